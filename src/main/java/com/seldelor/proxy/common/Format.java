package com.seldelor.proxy.common;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Fixed-point number formatting.
 */
public class Format {

    private Format() {
    }

    /**
     * @param value the number
     * @param width the width the text is right-aligned in
     * @param maxFraction the most digits after the point
     * @param minFraction the fewest digits after the point
     * @return the number in fixed-point notation, padded on the left with spaces to width
     */
    public static String f(double value, int width, int maxFraction, short minFraction) {
        DecimalFormat format = new DecimalFormat("0", new DecimalFormatSymbols(Locale.US));
        format.setMaximumFractionDigits(maxFraction);
        format.setMinimumFractionDigits(minFraction);
        StringBuffer text = new StringBuffer(format.format(value));
        while (text.length() < width) {
            text.insert(0, ' ');
        }
        return text.toString();
    }
}
