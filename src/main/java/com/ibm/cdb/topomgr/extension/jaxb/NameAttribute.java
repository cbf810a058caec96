package com.ibm.cdb.topomgr.extension.jaxb;

/**
 * Java content class for the name-attribute complex type: an attribute used by a rule.
 */
public interface NameAttribute {

    /**
     * @return the name of the attribute
     */
    String getName();

    /**
     * @param value the name of the attribute
     */
    void setName(String value);
}
