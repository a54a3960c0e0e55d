/*
 * Rejects edits that leave any character of blocks, which is read as regex class syntax.
 */
package com.rensalio.ui.filter;

public class BlockedCharactersInputFilter extends RegexInputFilter {

    public BlockedCharactersInputFilter(String blocks) {
        super("^[^" + blocks + "]*$");
    }
}
