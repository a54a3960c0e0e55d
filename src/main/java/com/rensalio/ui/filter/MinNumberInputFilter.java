/*
 * Keeps a numeric field at or above min by parsing the text the edit would produce with
 * numberFormat and comparing the values as doubles. An edit is kept when the value reaches min, or
 * when the text cannot be parsed at all, such as an empty field.
 */
package com.rensalio.ui.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.NumberFormat;
import java.text.ParseException;

public class MinNumberInputFilter implements InputFilter {

    private final Number min;
    private final NumberFormat numberFormat;

    public MinNumberInputFilter(Number min, NumberFormat numberFormat) {
        this.min = min;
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
            if (numberFormat.parse(text).doubleValue() >= min.doubleValue()) {
                return null;
            }
        } catch (ParseException e) {
            return null;
        }
        // Rejected typing is dropped. A rejected deletion puts the removed slice back, so with min
        // 10, deleting "5" from "15" leaves "15".
        return TextUtils.isEmpty(source) ? dest.subSequence(dstart, dend) : "";
    }
}
