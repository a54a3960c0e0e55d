/*
 * Validates each edit by rebuilding the text it would produce from dest's prefix, the inserted
 * source slice and dest's suffix. The edit is accepted only when that whole string matches a
 * pattern compiled once, at construction.
 */
package com.rensalio.ui.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class RegexInputFilter implements InputFilter {

    private final Pattern pattern;

    public RegexInputFilter(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        String unchanged = dest.subSequence(0, dstart).toString();
        String incrementalStr = source.subSequence(start, end).toString();
        String changed = dest.subSequence(dend, dest.length()).toString();
        String text = unchanged + incrementalStr + changed;
        if (pattern.matcher(text).matches()) {
            return null;
        }
        // Returning the replaced slice cancels the edit; for a pure insertion that slice is empty,
        // so nothing is typed.
        return dest.subSequence(dstart, dend);
    }
}
