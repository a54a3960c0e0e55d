/*
 * Shows a dialog with a title and a NumberPicker, and hands the chosen number to an optional
 * listener when OK is pressed. The range, start value, wrap flag and title come from the fragment
 * arguments, which onCreate copies into fields through NumberPickerFragmentBuilder. The title and
 * picker views are assigned from outside by NumberPickerFragment_ViewBinding, which also calls
 * onCancel and onOk from the buttons. onContentViewCreated then configures the picker from the
 * copied fields.
 */
package com.rensalio.rensonshared.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rensalio.mvp.fragment.dialog.BaseDialogFragment;
import com.rensalio.rensonshared.R;

public class NumberPickerFragment extends BaseDialogFragment {

    private static final int MINIMUM_WIDTH_DP = 256;

    /**
     * Package-private so NumberPickerFragment_ViewBinding can assign them.
     */
    TextView titleText;
    NumberPicker numberPicker;

    /**
     * Package-private so NumberPickerFragmentBuilder.injectArguments can fill them from the
     * arguments.
     */
    int titleResId;
    boolean wrapSelectorWheel;
    int initialValue;
    int minValue;
    int maxValue;

    private NumberPickerViewListener numberPickerViewListener;
    private NumberPicker.Formatter numberPickerFormatter;

    public NumberPickerFragment() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws IllegalStateException when there are no arguments or any of the five keys is
        // missing, so instances must be built with NumberPickerFragmentBuilder or be given
        // matching arguments.
        NumberPickerFragmentBuilder.injectArguments(this);
    }

    @Override public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The width is the larger of 256dp and half the screen width: at density 2 on a
            // 1080px-wide screen, 512 < 540, so 540 is used; on a 720px screen, 360 < 512, so 512
            // stays.
            int minWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MINIMUM_WIDTH_DP, displayMetrics);
            if (displayMetrics.widthPixels / 2 > minWidth) {
                minWidth = displayMetrics.widthPixels / 2;
            }
            window.setLayout(minWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override public int getLayoutRes() {
        return R.layout.dialog_number_picker;
    }

    @Override public void onContentViewCreated(View view, Bundle savedInstanceState) {
        titleText.setText(titleResId);
        numberPicker.setFormatter(numberPickerFormatter);
        numberPicker.setMaxValue(maxValue);
        numberPicker.setMinValue(minValue);
        numberPicker.setWrapSelectorWheel(wrapSelectorWheel);
        // Set last so that NumberPicker clamps or wraps the initial value against the final range
        // and wrap setting.
        numberPicker.setValue(initialValue);
    }

    @Override public void onDialogCreated(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @SuppressWarnings("WeakerAccess")
    void onCancel() {
        dismiss();
    }

    @SuppressWarnings("WeakerAccess")
    void onOk() {
        // Clearing focus first commits any text typed into the picker's input field before
        // getValue reads it.
        numberPicker.clearFocus();
        dismiss();

        if (numberPickerViewListener != null) {
            numberPickerViewListener.selectNumber(numberPicker.getValue());
        }
    }

    /**
     * Works before or after the view exists, because onContentViewCreated also applies the stored
     * formatter.
     */
    public void setNumberPickerFormatter(NumberPicker.Formatter numberPickerFormatter) {
        this.numberPickerFormatter = numberPickerFormatter;
        if (numberPicker != null) {
            numberPicker.setFormatter(this.numberPickerFormatter);
        }
    }

    public void setNumberPickerViewListener(NumberPickerViewListener numberPickerViewListener) {
        this.numberPickerViewListener = numberPickerViewListener;
    }

    public interface NumberPickerViewListener {
        void selectNumber(int number);
    }

}
