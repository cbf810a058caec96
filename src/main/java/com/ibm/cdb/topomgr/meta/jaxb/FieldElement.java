package com.ibm.cdb.topomgr.meta.jaxb;

import javax.xml.bind.Element;

/**
 * Java content class for the field element.
 */
public interface FieldElement extends Field, Element {
}
