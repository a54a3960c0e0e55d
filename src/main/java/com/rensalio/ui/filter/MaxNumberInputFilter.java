/*
 * Caps a numeric field at max by parsing the text the edit would produce with numberFormat and
 * comparing the values as doubles. An edit is kept when the value is at most max, or when the text
 * cannot be parsed at all, such as an empty field.
 */
package com.rensalio.ui.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.NumberFormat;
import java.text.ParseException;

public class MaxNumberInputFilter implements InputFilter {

    private final Number max;
    private final NumberFormat numberFormat;

    public MaxNumberInputFilter(Number max, NumberFormat numberFormat) {
        this.max = max;
        this.numberFormat = numberFormat;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        String unchanged = dest.subSequence(0, dstart).toString();
        String incrementalStr = source.subSequence(start, end).toString();
        String changed = dest.subSequence(dend, dest.length()).toString();
        String text = unchanged + incrementalStr + changed;
        try {
            if (numberFormat.parse(text).doubleValue() <= max.doubleValue()) {
                return null;
            }
        } catch (ParseException e) {
            return null;
        }
        // A rejected insertion becomes empty. A rejected deletion returns the removed slice, so
        // with max 100, deleting "-" from "-500" restores it.
        return TextUtils.isEmpty(source) ? dest.subSequence(dstart, dend) : "";
    }
}
