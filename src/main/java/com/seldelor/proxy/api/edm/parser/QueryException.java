package com.seldelor.proxy.api.edm.parser;

/**
 * Thrown when a query cannot be parsed; the message tells why.
 */
public class QueryException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message why the query cannot be parsed
     */
    public QueryException(String message) {
        super(message);
    }
}
