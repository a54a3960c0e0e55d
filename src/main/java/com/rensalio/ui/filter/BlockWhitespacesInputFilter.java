/*
 * Rejects any edit that would leave a whitespace character anywhere in the field's text.
 */
package com.rensalio.ui.filter;

public class BlockWhitespacesInputFilter extends RegexInputFilter {

    private static final String NO_WHITESPACES_PATTERN = "^\\S*$";

    public BlockWhitespacesInputFilter() {
        super(NO_WHITESPACES_PATTERN);
    }
}
