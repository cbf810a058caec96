package com.seldelor.platform.model;

/**
 * Thrown when an attribute that has no value is read.
 */
public class AttributeNotSetException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param attribute the name of the attribute
     */
    public AttributeNotSetException(String attribute) {
        super(attribute + " is not set");
    }
}
