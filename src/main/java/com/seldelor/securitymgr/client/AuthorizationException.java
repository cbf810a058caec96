package com.seldelor.securitymgr.client;

/**
 * Thrown when the session may not do what it asks.
 */
public class AuthorizationException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what was refused
     */
    public AuthorizationException(String message) {
        super(message);
    }
}
