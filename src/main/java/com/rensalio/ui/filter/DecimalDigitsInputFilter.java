/*
 * Limits a field to an optionally signed decimal number by matching the whole post-edit text
 * against a built pattern: an optional minus, integer digits, then optionally the separator and up
 * to decimalDigits fraction digits; empty text also matches. With a '.' separator and
 * decimalDigits 2, "12.34", "-.5" and "-" pass, but "12.345" is rejected.
 */
package com.rensalio.ui.filter;

import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter extends RegexInputFilter {

    /**
     * Uses the default locale's separator and places no limit on integer digits.
     */
    public DecimalDigitsInputFilter(int decimalDigits) {
        super("-?\\d*("
                + getDecimalSeparator(DecimalFormatSymbols.getInstance())
                + "\\d{0," + decimalDigits + "})?"
                + "|| "
                + getDecimalSeparator(DecimalFormatSymbols.getInstance()));
    }


    /**
     * maxLengthInt caps the digits before the separator; with 3, "123.4" passes but "1234" is
     * rejected.
     */
    public DecimalDigitsInputFilter(int maxLengthInt, int decimalDigits) {
        super("-?\\d{0," + maxLengthInt + "}("
                + getDecimalSeparator(DecimalFormatSymbols.getInstance())
                + "\\d{0," + decimalDigits + "})?"
                + "|| "
                + getDecimalSeparator(DecimalFormatSymbols.getInstance()));
    }

    public DecimalDigitsInputFilter(Locale locale, int decimalDigits) {
        super("-?\\d*("
                + getDecimalSeparator(DecimalFormatSymbols.getInstance(locale))
                + "\\d{0," + decimalDigits + "})?"
                + "|| "
                + getDecimalSeparator(DecimalFormatSymbols.getInstance(locale)));
    }

    public DecimalDigitsInputFilter(Locale locale, int maxLengthInt, int decimalDigits) {
        super("-?\\d{0," + maxLengthInt + "}("
                + getDecimalSeparator(DecimalFormatSymbols.getInstance(locale))
                + "\\d{0," + decimalDigits + "})?"
                + "|| "
                + getDecimalSeparator(DecimalFormatSymbols.getInstance(locale)));
    }

    /**
     * Quoting keeps a separator such as '.' literal, instead of matching any character.
     */
    private static String getDecimalSeparator(DecimalFormatSymbols symbols) {
        //here a '.' for Locale US
        return Pattern.quote(String.valueOf(symbols.getDecimalSeparator()));
    }
}
