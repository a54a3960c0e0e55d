/*
 * Binds a BaseProfileFragment's profile widgets from an inflated view hierarchy and later releases
 * them. The constructor finds each required view by id, casts it to its widget type, and stores it
 * in the fragment's fields. It also attaches a click listener to the title view that calls
 * onSelectTitle. unbind clears those same fields and detaches that listener. Binding must come
 * before unbinding, and unbind works only once: a second call finds the target already cleared and
 * throws.
 */
package com.rensalio.rensonshared.feature.account.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.widget.AutoCompletePreferenceView;
import com.rensalio.rensonshared.widget.EditablePreferenceView;
import com.rensalio.rensonshared.widget.PreferenceView;

/** {@link BaseProfileFragment} view binding. */
public class BaseProfileFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private BaseProfileFragment target;

    /**
     * Kept only so unbind can remove the click listener the constructor put on the title view.
     */
    private View titleClickView;

    public BaseProfileFragment_ViewBinding(final BaseProfileFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view_title; the description names the field and method that
        // need it so the error can say what was missing.
        view = Utils.findRequiredView(source, R.id.view_title, "field 'titleView' and method 'onSelectTitle'");
        target.titleView = Utils.castView(view, R.id.view_title, "field 'titleView'", PreferenceView.class);
        titleClickView = view;
        // The debouncing listener drops clicks that follow too quickly after a previous one, so a
        // fast double tap does not call onSelectTitle twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectTitle();
            }
        });
        target.nameView = Utils.findRequiredViewAsType(source, R.id.view_name, "field 'nameView'", PreferenceView.class);
        target.surnameView = Utils.findRequiredViewAsType(source, R.id.view_surname, "field 'surnameView'", PreferenceView.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.view_phone, "field 'phoneView'", PreferenceView.class);
        target.countryView = Utils.findRequiredViewAsType(source, R.id.view_country, "field 'countryView'", AutoCompletePreferenceView.class);
        target.postalCodeView = Utils.findRequiredViewAsType(source, R.id.view_postal_code, "field 'postalCodeView'", AutoCompletePreferenceView.class);
        target.cityView = Utils.findRequiredViewAsType(source, R.id.view_city, "field 'cityView'", AutoCompletePreferenceView.class);
        target.streetView = Utils.findRequiredViewAsType(source, R.id.view_street, "field 'streetView'", PreferenceView.class);
        target.streetNumberView = Utils.findRequiredViewAsType(source, R.id.view_street_number, "field 'streetNumberView'", PreferenceView.class);
        target.poBoxView = Utils.findRequiredViewAsType(source, R.id.view_po_box, "field 'poBoxView'", PreferenceView.class);
        // The same six ids are looked up again as EditablePreferenceView, so each of these widgets
        // is reachable both through its own field and through this array; title, country, postal
        // code and city are not in it.
        target.editablePreferenceViews = Utils.arrayOf(
                Utils.<EditablePreferenceView>findRequiredViewAsType(source, R.id.view_name, "field 'editablePreferenceViews'", EditablePreferenceView.class),
                Utils.<EditablePreferenceView>findRequiredViewAsType(source, R.id.view_surname, "field 'editablePreferenceViews'", EditablePreferenceView.class),
                Utils.<EditablePreferenceView>findRequiredViewAsType(source, R.id.view_phone, "field 'editablePreferenceViews'", EditablePreferenceView.class),
                Utils.<EditablePreferenceView>findRequiredViewAsType(source, R.id.view_street, "field 'editablePreferenceViews'", EditablePreferenceView.class),
                Utils.<EditablePreferenceView>findRequiredViewAsType(source, R.id.view_street_number, "field 'editablePreferenceViews'", EditablePreferenceView.class),
                Utils.<EditablePreferenceView>findRequiredViewAsType(source, R.id.view_po_box, "field 'editablePreferenceViews'", EditablePreferenceView.class)
        );
    }

    @Override
    public void unbind() {
        BaseProfileFragment target = this.target;
        // Second unbind fails loudly here instead of silently nulling fields on a fragment it no
        // longer owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.nameView = null;
        target.surnameView = null;
        target.phoneView = null;
        target.countryView = null;
        target.postalCodeView = null;
        target.cityView = null;
        target.streetView = null;
        target.streetNumberView = null;
        target.poBoxView = null;
        target.editablePreferenceViews = null;

        // Removing the listener drops the view's reference to the fragment, which the anonymous
        // listener holds.
        titleClickView.setOnClickListener(null);
        titleClickView = null;
    }
}
