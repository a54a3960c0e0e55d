/*
 * A support row that adds an error-count text to the shared SupportItemView layout. init looks up
 * that text after the superclass init has run, and the fragment updates it through
 * setNumberOfErrors.
 */
package com.rensalio.obdenor.feature.support.global;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.feature.support.global.SupportItemView;

public class SupportItemErrorsView extends SupportItemView {

    private TextView numberOfErrorsText;

    public SupportItemErrorsView(Context context) {
        super(context);
    }

    public SupportItemErrorsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportItemErrorsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        numberOfErrorsText = (TextView) findViewById(R.id.text_number_of_errors);
    }

    void setNumberOfErrors(int numberOfErrors) {
        // Example: 3 shows "3". A count of 0 or below still sets the text but hides it with GONE,
        // so it takes no space in the row.
        numberOfErrorsText.setText(String.valueOf(numberOfErrors));
        numberOfErrorsText.setVisibility(numberOfErrors > 0 ? VISIBLE : GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_support_item_errors;
    }

}
