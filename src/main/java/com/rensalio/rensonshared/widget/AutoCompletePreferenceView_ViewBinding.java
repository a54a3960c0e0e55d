/*
 * Connects an AutoCompletePreferenceView to its views by looking up the non-editable layout and
 * the value field by id under source and storing them in the view's fields. Taps on the layout are
 * routed to onEdit and editor actions on the field to onEditDone. unbind undoes all of this and
 * may run only once.
 */
package com.rensalio.rensonshared.widget;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;
import com.rensalio.ui.widget.keyboard.KeyboardAutoCompleteTextView;

public class AutoCompletePreferenceView_ViewBinding extends PreferenceView_ViewBinding {

    private AutoCompletePreferenceView target;
    private View view2131427486;
    private View view2131427438;

    public AutoCompletePreferenceView_ViewBinding(AutoCompletePreferenceView target) {
        // Uses the preference view itself as the root to search for its child views.
        this(target, target);
    }

    public AutoCompletePreferenceView_ViewBinding(final AutoCompletePreferenceView target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Fails with the quoted description if the id is absent, so both views must be present in
        // the layout.
        view = Utils.findRequiredView(source, R.id.layout_non_editable, "field 'nonEditableLayout' and method 'onEdit'");
        target.nonEditableLayout = Utils.castView(view, R.id.layout_non_editable, "field 'nonEditableLayout'", ViewGroup.class);
        view2131427486 = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.field_value, "field 'valueField' and method 'onEditDone'");
        target.valueField = Utils.castView(view, R.id.field_value, "field 'valueField'", KeyboardAutoCompleteTextView.class);
        view2131427438 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Passing onEditDone's result back means only the Done action counts as handled.
                return target.onEditDone(actionId);
            }
        });
    }

    @Override
    public void unbind() {
        AutoCompletePreferenceView target = this.target;
        // A second call finds target null and throws, so unbind must be called exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nonEditableLayout = null;
        target.valueField = null;

        // The listeners are cleared so the views no longer call into the unbound target.
        view2131427486.setOnClickListener(null);
        view2131427486 = null;
        ((TextView) view2131427438).setOnEditorActionListener(null);
        view2131427438 = null;

        super.unbind();
    }
}
