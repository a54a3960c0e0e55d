/*
 * Shows a preference as a read-only row that turns into an autocomplete text field when tapped,
 * and turns back into the row when editing ends. A tap on nonEditableLayout calls onEdit, which
 * copies the shown value into valueField, swaps the two views' visibility and opens the soft
 * keyboard. Editing ends on the IME Done action, on stopEditing, when the keyboard is dismissed,
 * or when an item is picked from the dropdown. Typed text and picked items take separate paths:
 * with forceSelection off only typed text reaches the listener, and with it on only picked items
 * do.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.util.CalligraphyTypefaceUtils;
import com.rensalio.ui.widget.keyboard.KeyboardAutoCompleteTextView;

public class AutoCompletePreferenceView extends PreferenceView {

    protected ViewGroup nonEditableLayout;
    protected KeyboardAutoCompleteTextView valueField;

    private OnValueChangeListener onValueChangeListener;
    /**
     * When true, only items picked from the dropdown are reported, and free text typed into the
     * field is never passed to the listener.
     */
    private boolean forceSelection;

    /**
     * Value that picked items are compared against, so picking an equal item sends no event.
     */
    private Object selection;

    public AutoCompletePreferenceView(Context context) {
        super(context);
    }

    public AutoCompletePreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompletePreferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_auto_complete_preference;
    }

    @Override
    protected void init(AttributeSet attrs) {
        // Runs first because the code below configures valueField, which must already be bound
        // when super.init returns.
        super.init(attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AutoCompletePreferenceView);

            forceSelection = a.getBoolean(R.styleable.AutoCompletePreferenceView_forceSelection, false);

            ColorStateList textColors = a.getColorStateList(R.styleable.AutoCompletePreferenceView_android_editTextColor);
            if (textColors != null) valueField.setTextColor(textColors);

            if (a.hasValue(R.styleable.AutoCompletePreferenceView_android_hint))
                valueField.setHint(a.getText(R.styleable.AutoCompletePreferenceView_android_hint));

            textColors = a.getColorStateList(R.styleable.AutoCompletePreferenceView_android_textColorHint);
            if (textColors != null) valueField.setHintTextColor(textColors);

            // Without an inputType attribute the field falls back to plain text input.
            valueField.setInputType(a.getInt(R.styleable.AutoCompletePreferenceView_android_inputType, EditorInfo.TYPE_CLASS_TEXT));

            a.recycle();
        }
        // Runs even without attributes, so the dropdown offset and both listeners are always
        // installed.
        setupValueField();
    }

    @Override
    public void setTitleText(CharSequence titleText) {
        super.setTitleText(titleText);
        // The title doubles as the hint only while no hint is set, so an explicit hint is kept.
        if (TextUtils.isEmpty(valueField.getHint())) {
            valueField.setHint(titleText);
            // The hint font is applied here only when the field is already attached to a window;
            // otherwise this method applies nothing.
            if (ViewCompat.isAttachedToWindow(valueField)) {
                CalligraphyTypefaceUtils.applyHintFontToTextView(valueField);
            }
        }
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return valueField;
    }

    public void setForceSelection(boolean forceSelection) {
        this.forceSelection = forceSelection;
        // reset the text
        valueField.setText(valueField.getText());
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    /**
     * Called through the binding when the read-only row is tapped. The placeholder shown for an
     * empty value becomes an empty field, so the user never edits the placeholder text itself.
     */
    void onEdit() {
        CharSequence currentValue = valueText.getText();
        if (valueText.getText().equals(this.getContext().getText(R.string.preference_no_value))) {
            currentValue = "";
        }
        valueField.setText(currentValue.toString());
        // INVISIBLE rather than GONE keeps the row's space, so the field appears in place without
        // the layout shifting.
        nonEditableLayout.setVisibility(View.INVISIBLE);
        valueField.setVisibility(View.VISIBLE);
        valueField.requestFocus();
        // Puts the cursor at the end of the copied value, e.g. after the fifth character for a
        // five-character value.
        valueField.setSelection(currentValue.length());

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(valueField, 0);
    }

    /**
     * Wired to the field's editor actions by the binding; it returns true only for Done, so every
     * other action goes on to default handling.
     */
    boolean onEditDone(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            stopEditing();
            return true;
        }
        return false;
    }

    /**
     * Only stores the value that picked items are compared against; it does not change the shown
     * text.
     */
    public void setSelection(Object selection) {
        this.selection = selection;
    }

    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        this.valueField.setAdapter(adapter);
    }

    public void setHint(CharSequence hint) {
        this.valueField.setHint(hint);
    }

    public void setHint(int resId) {
        this.valueField.setHint(resId);
    }

    public void setInputFilters(InputFilter[] filters) {
        this.valueField.setFilters(filters);
    }

    public void setInputType(int inputType) {
        this.valueField.setInputType(inputType);
    }

    /**
     * Returns true only if the field was in edit mode; then the typed text goes through the text
     * path and the keyboard is hidden. When the row is already read-only, nothing happens.
     */
    public boolean stopEditing() {
        if (valueField.getVisibility() == View.VISIBLE) {
            onValueChanged(valueField.getText());
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(valueField.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    private void onValueChanged(CharSequence value) {
        // Compares as strings, so typing back the same text as the shown value sends no event.
        if (!forceSelection && onValueChangeListener != null && !value.toString().equals(valueText.getText().toString())) {
            onValueChangeListener.onValueChanged(this, value);
        }
        // Edit mode ends whether or not the listener was told.
        valueField.setVisibility(View.GONE);
        nonEditableLayout.setVisibility(View.VISIBLE);
    }

    private void onValueChanged(Object value) {
        // Uses equals on the picked item, so the adapter item must be non-null, and an item equal
        // to the stored selection is not reported.
        if (forceSelection && onValueChangeListener != null && !value.equals(selection)) {
            onValueChangeListener.onValueChanged(this, value);
        }
        valueField.setVisibility(View.GONE);
        nonEditableLayout.setVisibility(View.VISIBLE);
    }

    private void setupValueField() {
        valueField.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Drops the dropdown one density-independent pixel below the field; the cast truncates, so
        // at density 1.5 this is 1 pixel and at 2.0 it is 2.
        valueField.setDropDownVerticalOffset((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        // Item picks arrive as Object and so go through the Object overload of onValueChanged.
        valueField.setOnItemClickListener(new ValueSelectedListener());
        valueField.setOnKeyboardDismissListener(new KeyboardDismissListener());
    }

    public interface OnValueChangeListener {

        /**
         * Receives typed text, but only when forceSelection is off.
         */
        void onValueChanged(AutoCompletePreferenceView preferenceView, CharSequence value);

        /**
         * Receives the picked adapter item, but only when forceSelection is on.
         */
        void onValueChanged(AutoCompletePreferenceView preferenceView, Object selection);
    }

    private class KeyboardDismissListener implements KeyboardAutoCompleteTextView.OnKeyboardDismissListener {

        @Override
        public void onKeyboardDismissed(KeyboardAutoCompleteTextView textView) {
            // getText returns an Editable, so this resolves to the CharSequence overload and
            // commits typed text even when the keyboard closes without Done.
            onValueChanged(valueField.getText());
        }
    }

    private class ValueSelectedListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // getItemAtPosition is typed Object, so this takes the selection path, not the text
            // path.
            onValueChanged(adapterView.getItemAtPosition(position));

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(valueField.getWindowToken(), 0);
        }
    }
}
