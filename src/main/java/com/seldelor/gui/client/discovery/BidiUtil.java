package com.seldelor.gui.client.discovery;

import java.text.Bidi;

/**
 * Helpers for text that mixes left-to-right and right-to-left scripts.
 */
public class BidiUtil {

    private BidiUtil() {
    }

    /**
     * Turns text from its logical order into the order in which it is shown, taking the base
     * direction from its first strong character. Text with no right-to-left characters comes back
     * unchanged.
     * 
     * @return the text in display order
     */
    public static String normalizeContextual(String text) {
        if (text == null || !Bidi.requiresBidi(text.toCharArray(), 0, text.length())) {
            return text;
        }
        Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        int count = bidi.getRunCount();
        byte[] levels = new byte[count];
        String[] runs = new String[count];
        for (int i = 0; i < count; i++) {
            levels[i] = (byte) bidi.getRunLevel(i);
            String run = text.substring(bidi.getRunStart(i), bidi.getRunLimit(i));
            runs[i] = (levels[i] % 2 == 0) ? run : new StringBuffer(run).reverse().toString();
        }
        Bidi.reorderVisually(levels, 0, runs, 0, count);
        StringBuffer shown = new StringBuffer();
        for (int i = 0; i < count; i++) {
            shown.append(runs[i]);
        }
        return shown.toString();
    }
}
