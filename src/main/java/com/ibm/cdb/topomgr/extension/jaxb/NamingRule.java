package com.ibm.cdb.topomgr.extension.jaxb;

import java.util.List;

/**
 * Java content class for the naming-rule complex type: the attributes that name an object of the class.
 */
public interface NamingRule {

    /**
     * @return the live list of NameAttribute objects, the name-attribute elements
     */
    List getNameAttribute();
}
