/*
 * A read-only text view that shows numbers through its own DecimalFormat, configured from XML
 * attributes or setters. setNumericValue formats into the text and getNumericValue parses it back,
 * so changing the decimal limits parses and reformats any current value. Unlike the edit text, it
 * has no input filters or key listener.
 */
package com.rensalio.ui.widget.numeric;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.rensalio.ui.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;

public class NumericTextView extends AppCompatTextView {
    /**
     * Sole source of the number settings; it both formats and parses the text.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat();

    public NumericTextView(Context context) {
        super(context);
        init(null);
    }

    public NumericTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NumericTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public Number getNumericValue() {
        try {
            // Empty or non-numeric text gives null instead of an exception.
            return decimalFormat.parse(getText().toString());
        } catch (ParseException ex) {
            return null;
        }
    }

    public void setMaxNumberOfDecimals(int maxNumberOfDecimals) {
        // A max below the current min lowers the min as well; with a dot separator, max 1 shows
        // "2.46" as "2.5" under HALF_UP.
        decimalFormat.setMaximumFractionDigits(maxNumberOfDecimals);
        Number currentNumericValue = getNumericValue();
        if (currentNumericValue != null) {
            setNumericValue(currentNumericValue);
        }
    }

    public void setMinNumberOfDecimals(int minNumberOfDecimals) {
        // A min above the current max raises the max, so min 3 shows "7" as "7.000".
        decimalFormat.setMinimumFractionDigits(minNumberOfDecimals);
        Number currentNumericValue = getNumericValue();
        if (currentNumericValue != null) {
            setNumericValue(currentNumericValue);
        }
    }

    public void setNumericValue(Number value) {
        // Null shows an empty text.
        setText(value == null ? "" : decimalFormat.format(value));
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NumericTextView);

            // Attributes that are not set keep the format's current values.
            int maxNumberOfDecimals = a.getInt(R.styleable.NumericTextView_maxNumberOfDecimals, decimalFormat.getMaximumFractionDigits());
            decimalFormat.setMaximumFractionDigits(maxNumberOfDecimals);
            int minNumberOfDecimals = a.getInt(R.styleable.NumericTextView_minNumberOfDecimals, decimalFormat.getMinimumFractionDigits());
            decimalFormat.setMinimumFractionDigits(minNumberOfDecimals);
            // The rounding attribute is read as an ordinal of RoundingMode, and HALF_UP is the
            // default.
            int roundingMode = a.getInt(R.styleable.NumericTextView_roundingMode, RoundingMode.HALF_UP.ordinal());
            decimalFormat.setRoundingMode(RoundingMode.values()[roundingMode]);
            boolean separatorAlwaysShown = a.getBoolean(R.styleable.NumericTextView_separatorAlwaysShown, decimalFormat.isDecimalSeparatorAlwaysShown());
            decimalFormat.setDecimalSeparatorAlwaysShown(separatorAlwaysShown);

            a.recycle();
        }
    }
}
