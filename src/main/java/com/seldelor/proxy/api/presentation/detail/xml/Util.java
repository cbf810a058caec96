package com.seldelor.proxy.api.presentation.detail.xml;

import java.util.Locale;

/**
 * Helpers for the names shown in the detail view.
 */
public class Util {

    private Util() {
    }

    /**
     * Splits a bean attribute name into words, e.g. "buildLevel" gives "Build level".
     * 
     * @param attributeName the attribute name
     * @param locale the locale of the lower-casing, or null for the default
     * @return the name shown for the attribute
     */
    public static String convertAttributeNameToUserFriendly(String attributeName, Locale locale) {
        String words = attributeName.replaceAll("([a-z0-9])([A-Z])", "$1 $2");
        words = words.toLowerCase((locale == null) ? Locale.getDefault() : locale);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
