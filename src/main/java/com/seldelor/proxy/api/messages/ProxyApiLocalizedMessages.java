package com.seldelor.proxy.api.messages;

import java.util.ResourceBundle;

/**
 * The messages of the proxy API views.
 */
public class ProxyApiLocalizedMessages {

    private static final ResourceBundle bundle_ = ResourceBundle
            .getBundle("com.seldelor.proxy.api.messages.ProxyApiMessages");

    private ProxyApiLocalizedMessages() {
    }

    /**
     * @return the text of the message key
     */
    public static String getUIString(String key) {
        return bundle_.getString(key);
    }
}
