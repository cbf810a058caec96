package com.ibm.cdb.topomgr.extension.jaxb;

import java.util.List;

/**
 * Java content class for the ext-class complex type: an extension class, its attributes and its naming and display-name rules.
 */
public interface ExtClass {

    /**
     * @return the name of the class
     */
    String getName();

    /**
     * @param value the name of the class
     */
    void setName(String value);

    /**
     * @return the live list of Attribute objects, the attribute elements
     */
    List getAttribute();

    /**
     * @return the naming rule, or null
     */
    NamingRule getNamingRule();

    /**
     * @param value the naming rule, or null
     */
    void setNamingRule(NamingRule value);

    /**
     * @return the display-name rule, or null
     */
    DisplayNameRule getDisplayNameRule();

    /**
     * @param value the display-name rule, or null
     */
    void setDisplayNameRule(DisplayNameRule value);
}
