/*
 * A preference row that switches between a read-only display and an inline KeyboardEditText. A tap
 * on nonEditableLayout calls onEdit, which copies the shown value into the field, hides the
 * display, focuses the field and opens the soft keyboard. The IME Done action (through
 * stopEditing) or a keyboard dismissal ends editing in onValueChanged. That method notifies the
 * listener only when the text differs and then swaps visibility back. valueField and
 * nonEditableLayout are assigned by the binding class, and init uses valueField right after
 * super.init, so both must be bound by then.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.util.CalligraphyTypefaceUtils;
import com.rensalio.ui.widget.keyboard.KeyboardEditText;

public class EditablePreferenceView extends PreferenceView {

    /**
     * Assigned and cleared by the generated binding; it must not be used after unbind.
     */
    protected KeyboardEditText valueField;
    protected ViewGroup nonEditableLayout;
    private OnValueChangeListener onValueChangeListener;

    public EditablePreferenceView(Context context) {
        super(context);
    }

    public EditablePreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditablePreferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        // The layout must contain the layout_non_editable and field_value ids, because the binding
        // requires both views.
        return R.layout.view_editable_preference;
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EditablePreferenceView);
            // editTextColor styles only the edit field, not the read-only value text.
            ColorStateList textColor = a.getColorStateList(R.styleable.EditablePreferenceView_android_editTextColor);
            if (textColor != null) {
                valueField.setTextColor(textColor);
            }

            CharSequence hint = a.getText(R.styleable.EditablePreferenceView_android_hint);
            if (!TextUtils.isEmpty(hint)) {
                // The hint goes through setHint so the hint font is reapplied when the field is
                // already attached.
                setHint(hint);
            }

            ColorStateList hintTextColor = a.getColorStateList(R.styleable.EditablePreferenceView_android_textColorHint);
            if (hintTextColor != null) {
                valueField.setHintTextColor(hintTextColor);
            }

            // When inputType is absent, the field falls back to plain text input.
            valueField.setInputType(a.getInt(R.styleable.EditablePreferenceView_android_inputType, InputType.TYPE_CLASS_TEXT));

            a.recycle();
        }

        // Installed even when attrs is null, so dismissing the keyboard always commits the edit.
        valueField.setOnKeyboardDismissListener(new KeyboardDismissListener());
    }

    @Override
    public void setTitleText(CharSequence titleText) {
        super.setTitleText(titleText);

        // The title becomes the hint only while no hint is set. After setTitleText("Name") with no
        // hint, the hint is "Name", and a later title leaves it as "Name".
        if (TextUtils.isEmpty(valueField.getHint())) {
            setHint(titleText);
        }
    }

    void onEdit() {
        CharSequence text = valueText.getText();
        // The "no value" placeholder is turned into an empty string so the user starts from a
        // blank field, not from the placeholder text.
        if (text.equals(getContext().getText(R.string.preference_no_value))) {
            text = "";
        }

        valueField.setText(text);
        nonEditableLayout.setVisibility(INVISIBLE);
        valueField.setVisibility(VISIBLE);
        // The field is focused before the keyboard is requested, because showSoftInput acts on the
        // view that has input focus.
        valueField.requestFocus();
        // The cursor goes after the last character of the text just set.
        valueField.setSelection(text.length());
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(valueField, 0);
    }

    boolean onEditDone(int actionId) {
        // Only the Done action ends editing. Returning false for other actions leaves them to the
        // default editor handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            stopEditing();
            return true;
        }
        return false;
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    public void setHint(CharSequence hint) {
        valueField.setHint(hint);
        if (ViewCompat.isAttachedToWindow(valueField)) {
            CalligraphyTypefaceUtils.applyHintFontToTextView(valueField);
        }
    }

    public void setHint(@StringRes int hintRes) {
        valueField.setHint(hintRes);
        if (ViewCompat.isAttachedToWindow(valueField)) {
            CalligraphyTypefaceUtils.applyHintFontToTextView(valueField);
        }
    }

    public void setInputFilters(InputFilter[] inputFilters) {
        valueField.setFilters(inputFilters);
    }

    public boolean stopEditing() {
        // Returns true only when an edit was in progress. The value is committed first, then the
        // keyboard is hidden.
        if (valueField.getVisibility() == VISIBLE) {
            onValueChanged();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(valueField.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    private void onValueChanged() {
        // The comparison uses plain strings, so a difference only in spans raises no callback. The
        // listener receives the field's own Editable. Either way, the edit field is hidden
        // afterwards.
        if (onValueChangeListener != null && !valueField.getText().toString().equals(valueText.getText().toString())) {
            onValueChangeListener.onValueChanged(this, valueField.getText());
        }
        valueField.setVisibility(GONE);
        nonEditableLayout.setVisibility(VISIBLE);
    }

    /**
     * Treats closing the keyboard as finishing the edit, the same as the Done action.
     */
    private class KeyboardDismissListener implements KeyboardEditText.OnKeyboardDismissListener {

        @Override
        public void onKeyboardDismissed(KeyboardEditText view) {
            onValueChanged();
        }

    }

    public interface OnValueChangeListener {

        void onValueChanged(EditablePreferenceView preferenceView, CharSequence value);

    }

}
