package com.ibm.cdb.topomgr;

/**
 * Thrown when a request to the topology manager has a parameter it cannot use, such as a filter
 * it cannot read.
 */
public class InvalidParameterException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what is wrong
     */
    public InvalidParameterException(String message) {
        super(message);
    }
}
