package com.seldelor.platform.jini.messages;

import java.util.ResourceBundle;

/**
 * The messages of the Jini platform code.
 */
public class PlatformJiniLocalizedMessages {

    private static final ResourceBundle bundle_ = ResourceBundle
            .getBundle("com.seldelor.platform.jini.messages.PlatformJiniMessages");

    private PlatformJiniLocalizedMessages() {
    }

    /**
     * @return the text of the message key
     */
    public static String getString(String key) {
        return bundle_.getString(key);
    }
}
