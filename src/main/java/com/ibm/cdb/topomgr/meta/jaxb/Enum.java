package com.ibm.cdb.topomgr.meta.jaxb;

/**
 * Java content class for the enum complex type: an enumerated value of a field and the text shown for it.
 */
public interface Enum {

    /**
     * @return the value
     */
    String getValue();

    /**
     * @param value the value
     */
    void setValue(String value);

    /**
     * @return the text shown for the value
     */
    String getDisplayString();

    /**
     * @param value the text shown for the value
     */
    void setDisplayString(String value);
}
