/*
 * Binds EditablePreferenceView's edit field and read-only layout on top of the base PreferenceView
 * binding. It looks up each view by id, casts it into the target's field, and wires clicks on the
 * layout to onEdit and editor actions on the field to onEditDone. unbind clears the fields and
 * listeners and then the base binding, and throws if called twice.
 */
package com.rensalio.rensonshared.widget;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;
import com.rensalio.ui.widget.keyboard.KeyboardEditText;

public class EditablePreferenceView_ViewBinding extends PreferenceView_ViewBinding {

    private EditablePreferenceView target;

    private View valueFieldView;
    private View nonEditableLayoutView;

    public EditablePreferenceView_ViewBinding(EditablePreferenceView target) {
        // Uses the view itself as the root that the ids are searched in.
        this(target, target);
    }

    public EditablePreferenceView_ViewBinding(final EditablePreferenceView target, View source) {
        // The base binding runs first, so its fields are set before this class adds its own.
        super(target, source);
        this.target = target;

        View view;
        
        // findRequiredView throws when the id is missing. The description string only appears in
        // that error message.
        view = Utils.findRequiredView(source, R.id.layout_non_editable, "field 'nonEditableLayout' and method 'onEdit'");
        target.nonEditableLayout = Utils.castView(view, R.id.layout_non_editable, "field 'nonEditableLayout'", ViewGroup.class);
        // The view is kept so unbind can remove its listener after the target field has been
        // cleared.
        nonEditableLayoutView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onEdit();
            }
        });
        
        view = Utils.findRequiredView(source, R.id.field_value, "field 'valueField' and method 'onEditDone'");
        target.valueField = Utils.castView(view, R.id.field_value, "field 'valueField'", KeyboardEditText.class);
        valueFieldView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The returned boolean tells the TextView whether the action was consumed. Only
                // Done yields true.
                return target.onEditDone(p1);
            }
        });
    }

    @Override
    public void unbind() {
        EditablePreferenceView target = this.target;
        // The target is nulled first, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.nonEditableLayout = null;
        target.valueField = null;

        // Listeners are detached so the views no longer call back into, or hold, the target.
        nonEditableLayoutView.setOnClickListener(null);
        nonEditableLayoutView = null;
        ((TextView) valueFieldView).setOnEditorActionListener(null);
        valueFieldView = null;

        // The base bindings are cleared last, mirroring the constructor order.
        super.unbind();
    }
}
