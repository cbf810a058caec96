package com.ibm.cdb.topomgr.extension.jaxb;

import javax.xml.bind.Element;

/**
 * Java content class for the model-extension-meta element, the root of a model extension document.
 */
public interface ModelExtensionMetaElement extends ModelExtensionMeta, Element {
}
