package com.ibm.cdb.topomgr.extension.jaxb;

import java.util.List;

/**
 * Java content class for the display-name-rule complex type: the attributes that make the display name of an object of the class.
 */
public interface DisplayNameRule {

    /**
     * @return the live list of NameAttribute objects, the name-attribute elements
     */
    List getNameAttribute();
}
