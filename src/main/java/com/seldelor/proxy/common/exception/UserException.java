package com.seldelor.proxy.common.exception;

/**
 * An error to be shown to the user.
 */
public class UserException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message the text shown to the user
     */
    public UserException(String message) {
        super(message);
    }
}
