package com.seldelor.securitymgr.messages;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The messages of the security manager.
 */
public class SecuritymgrLocalizedMessages {

    private static final ResourceBundle bundle_ = ResourceBundle
            .getBundle("com.seldelor.securitymgr.messages.SecuritymgrMessages");

    private SecuritymgrLocalizedMessages() {
    }

    /**
     * @return the text of the message key
     */
    public static String getUIString(String key) {
        return bundle_.getString(key);
    }

    /**
     * @return the text of the message key with the arguments put in its place holders
     */
    public static String getFormattedUIString(String key, Object[] args) {
        return MessageFormat.format(getUIString(key), args);
    }
}
