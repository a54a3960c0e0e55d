/*
 * Accepts an edit only when all the resulting text is ASCII letters or digits, or empty.
 */
package com.rensalio.ui.filter;

public class AlphaNumericInputFilter extends RegexInputFilter {

    private static final String ALPHA_NUMERIC_PATTERN = "^[a-zA-Z\\d]*$";

    public AlphaNumericInputFilter() {
        super(ALPHA_NUMERIC_PATTERN);
    }
}
