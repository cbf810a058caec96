package com.ibm.cdb.topomgr.extension.jaxb;

/**
 * Java content class for the attribute complex type: an attribute of an extension class.
 */
public interface Attribute {

    /**
     * @return the name of the attribute
     */
    String getName();

    /**
     * @param value the name of the attribute
     */
    void setName(String value);

    /**
     * @return the type of the attribute
     */
    String getType();

    /**
     * @param value the type of the attribute
     */
    void setType(String value);
}
