/*
 * An edit text for decimal numbers in which one DecimalFormat, configured from XML attributes or
 * setters, both formats the values shown and parses the text back. Typing is limited to digits and
 * the locale's decimal separator, and input filters add limits on decimals and on the min and max
 * values. Each decimals setter reformats any current value, so the text always follows the latest
 * settings.
 */
package com.rensalio.ui.widget.numeric;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.rensalio.ui.R;
import com.rensalio.ui.filter.DecimalDigitsInputFilter;
import com.rensalio.ui.filter.MaxNumberInputFilter;
import com.rensalio.ui.filter.MinNumberInputFilter;
import com.rensalio.ui.util.InputFilterUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

public class NumericEditText extends AppCompatEditText {
    /**
     * Read once from the default locale when the class loads, so it matches the symbols of the
     * no-argument DecimalFormat below.
     */
    private static final char SEPARATOR;
    static {
        SEPARATOR = DecimalFormatSymbols.getInstance().getDecimalSeparator();
    }

    private final DecimalFormat decimalFormat = new DecimalFormat();

    public NumericEditText(Context context) {
        super(context);
        init(null);
    }

    public NumericEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NumericEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public int getMaximumNumberOfDecimals() {
        return decimalFormat.getMaximumFractionDigits();
    }

    public Number getNumericValue() {
        try {
            // Empty or non-numeric text throws ParseException, which comes back as null.
            return decimalFormat.parse(getText().toString());
        } catch (ParseException ex) {
            return null;
        }
    }

    public void setMaxNumberOfDecimals(int maxNumberOfDecimals) {
        decimalFormat.setMaximumFractionDigits(maxNumberOfDecimals);
        // The filter uses the format's max, which DecimalFormat may have changed; e.g. with a dot
        // separator, max 2 turns "3.14159" into "3.14" under HALF_UP.
        InputFilterUtils.addInputFilter(this, new DecimalDigitsInputFilter(decimalFormat.getMaximumFractionDigits()));
        Number currentNumericValue = getNumericValue();
        if (currentNumericValue != null) {
            setNumericValue(currentNumericValue);
        }
    }

    public void setMaxValue(double maxValue) {
        // Sharing the format lets the filter parse with the same symbols as the field.
        InputFilterUtils.addInputFilter(this, new MaxNumberInputFilter(maxValue, decimalFormat));
    }

    public void setMinNumberOfDecimals(int minNumberOfDecimals) {
        decimalFormat.setMinimumFractionDigits(minNumberOfDecimals);
        // Setting a min above the max raises the max too, so the filter reads the max back; min 2
        // turns "5" into "5.00".
        InputFilterUtils.addInputFilter(this, new DecimalDigitsInputFilter(decimalFormat.getMaximumFractionDigits()));
        Number currentNumericValue = getNumericValue();
        if (currentNumericValue != null) {
            setNumericValue(currentNumericValue);
        }
    }

    public void setMinValue(double minValue) {
        InputFilterUtils.addInputFilter(this, new MinNumberInputFilter(minValue, decimalFormat));
    }

    public void setNumericValue(Number value) {
        // Null clears the text instead of showing a formatted value.
        setText(value == null ? "" : decimalFormat.format(value));
    }

    private void init(AttributeSet attrs) {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // No minus sign or grouping character can be typed.
        setKeyListener(DigitsKeyListener.getInstance("0123456789" + SEPARATOR));

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NumericEditText);

            // Attributes that are not set fall back to the format's current values.
            int maxNumberOfDecimals = a.getInt(R.styleable.NumericEditText_maxNumberOfDecimals, decimalFormat.getMaximumFractionDigits());
            decimalFormat.setMaximumFractionDigits(maxNumberOfDecimals);
            int minNumberOfDecimals = a.getInt(R.styleable.NumericEditText_minNumberOfDecimals, decimalFormat.getMinimumFractionDigits());
            decimalFormat.setMinimumFractionDigits(minNumberOfDecimals);
            // The attribute is an ordinal index into RoundingMode.values().
            int roundingMode = a.getInt(R.styleable.NumericEditText_roundingMode, RoundingMode.HALF_UP.ordinal());
            decimalFormat.setRoundingMode(RoundingMode.values()[roundingMode]);
            boolean separatorAlwaysShown = a.getBoolean(R.styleable.NumericEditText_separatorAlwaysShown, decimalFormat.isDecimalSeparatorAlwaysShown());
            decimalFormat.setDecimalSeparatorAlwaysShown(separatorAlwaysShown);

            a.recycle();
        }

        // Runs after the attributes so the filter uses the configured max; setFilters replaces the
        // whole array, dropping filters set by earlier XML attributes, while later setters add
        // through InputFilterUtils.
        setFilters(new InputFilter[]{new DecimalDigitsInputFilter(decimalFormat.getMaximumFractionDigits())});
    }
}
