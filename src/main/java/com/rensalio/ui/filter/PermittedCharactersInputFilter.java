/*
 * Accepts edits only if every resulting character appears in permitted, read as regex class
 * syntax.
 */
package com.rensalio.ui.filter;

public class PermittedCharactersInputFilter extends RegexInputFilter {

    public PermittedCharactersInputFilter(String permitted) {
        super("[" + permitted + "]*$");
    }
}
