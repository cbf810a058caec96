package com.seldelor.platform.logger;

import java.util.logging.Level;

/**
 * A named logger. The work is handed to java.util.logging; trace and fatal map to its FINEST and
 * SEVERE levels.
 */
public class Logger {

    private java.util.logging.Logger log_;

    Logger(java.util.logging.Logger log) {
        log_ = log;
    }

    /**
     * Logs a message at trace level.
     */
    public void trace(Object message) {
        log(Level.FINEST, message, null);
    }

    /**
     * Logs a message at debug level.
     */
    public void debug(Object message) {
        log(Level.FINE, message, null);
    }

    /**
     * Logs a message at debug level with its cause.
     */
    public void debug(Object message, Throwable t) {
        log(Level.FINE, message, t);
    }

    /**
     * Logs a message at info level.
     */
    public void info(Object message) {
        log(Level.INFO, message, null);
    }

    /**
     * Logs a message at info level with its cause.
     */
    public void info(Object message, Throwable t) {
        log(Level.INFO, message, t);
    }

    /**
     * Logs a message at error level.
     */
    public void error(Object message) {
        log(Level.WARNING, message, null);
    }

    /**
     * Logs a message at error level with its cause.
     */
    public void error(Object message, Throwable t) {
        log(Level.WARNING, message, t);
    }

    /**
     * Logs a message at fatal level.
     */
    public void fatal(Object message) {
        log(Level.SEVERE, message, null);
    }

    private void log(Level level, Object message, Throwable t) {
        if (log_.isLoggable(level)) {
            if (t == null && message instanceof Throwable) {
                t = (Throwable) message;
            }
            log_.log(level, String.valueOf(message), t);
        }
    }
}
