/*
 * Connects a VentilationSetupFragment to its layout. The constructor looks up each required view
 * under source, stores it in the fragment's fields and attaches debounced click listeners that
 * call the fragment's handler methods. The clickable views are also kept in this object's own
 * fields so that unbind can later remove their listeners and clear the fragment's references.
 * unbind may run only once after construction, because a second call throws.
 */
package com.rensalio.obdenor.feature.settings.ventilation.setup;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.PreferenceView;
import com.rensalio.rensonshared.widget.SliderPreferenceView;
import com.rensalio.rensonshared.widget.TogglePreferenceView;

public class VentilationSetupFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a null value here means the bindings are already cleared.
     */
    private VentilationSetupFragment target;

    /**
     * Each of these six fields holds a view that received a click listener, so that unbind can
     * detach it. view2131296803, the add-schedule view, is stored nowhere else.
     */
    private View view2131296863;
    private View view2131296921;
    private View view2131296904;
    private View view2131296922;
    private View view2131296916;
    private View view2131296803;

    public VentilationSetupFragment_ViewBinding(final VentilationSetupFragment target, View source) {
        this.target = target;

        // view is reused as a scratch variable for each view that needs both a fragment field and
        // a click listener.
        View view;
        target.demandControlPreferenceView = Utils.findRequiredViewAsType(source, R.id.view_demand_control_preference, "field 'demandControlPreferenceView'", TogglePreferenceView.class);
        target.demandControlDisabledView = Utils.findRequiredView(source, R.id.view_demand_control_disabled, "field 'demandControlDisabledView'");
        target.schedulesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_schedules, "field 'schedulesRecycler'", RecyclerView.class);
        target.demandControlEnabledView = Utils.findRequiredView(source, R.id.view_demand_control_enabled, "field 'demandControlEnabledView'");
        // The description names both the field and the handler, so a failed lookup reports which
        // binding it was meant for.
        view = Utils.findRequiredView(source, R.id.view_indoor_temperature_threshold, "field 'indoorTemperatureThresholdView' and method 'onIndoorTemperatureThreshold'");
        // castView checks that the found view really is a PreferenceView before storing it in the
        // typed field.
        target.indoorTemperatureThresholdView = Utils.castView(view, R.id.view_indoor_temperature_threshold, "field 'indoorTemperatureThresholdView'", PreferenceView.class);
        view2131296863 = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a double tap calls onIndoorTemperatureThreshold once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIndoorTemperatureThreshold();
            }
        });
        target.silentSettingsPreferenceView = Utils.findRequiredViewAsType(source, R.id.view_silent_settings_preference, "field 'silentSettingsPreferenceView'", TogglePreferenceView.class);
        view = Utils.findRequiredView(source, R.id.view_silent_settings_start, "field 'silentSettingsStartView' and method 'onSilentSettingsStart'");
        target.silentSettingsStartView = Utils.castView(view, R.id.view_silent_settings_start, "field 'silentSettingsStartView'", PreferenceView.class);
        view2131296921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSilentSettingsStart();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_silent_settings_stop, "field 'silentSettingsStopView' and method 'onSilentSettingsStop'");
        target.silentSettingsStopView = Utils.castView(view, R.id.view_silent_settings_stop, "field 'silentSettingsStopView'", PreferenceView.class);
        view2131296922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSilentSettingsStop();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_reduction_level, "field 'reductionLevelView' and method 'onReductionLevel'");
        target.reductionLevelView = Utils.castView(view, R.id.view_reduction_level, "field 'reductionLevelView'", PreferenceView.class);
        view2131296904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReductionLevel();
            }
        });
        target.minimumVentilationLevelView = Utils.findRequiredViewAsType(source, R.id.view_minimum_ventilation_level, "field 'minimumVentilationLevelView'", SliderPreferenceView.class);
        view = Utils.findRequiredView(source, R.id.view_sensor_setup, "field 'sensorSetupView' and method 'onSensorSetup'");
        // sensorSetupView is a plain View field, so no cast is needed here.
        target.sensorSetupView = view;
        view2131296916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSensorSetup();
            }
        });
        // This view binds only a handler and no fragment field, so view2131296803 is its only
        // reference.
        view = Utils.findRequiredView(source, R.id.view_add_schedule, "method 'onAddSchedule'");
        view2131296803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddSchedule();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets this.target be cleared first while the fragment's fields are
        // still reset through the local.
        VentilationSetupFragment target = this.target;
        // A second call fails here because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.demandControlPreferenceView = null;
        target.demandControlDisabledView = null;
        target.schedulesRecycler = null;
        target.demandControlEnabledView = null;
        target.indoorTemperatureThresholdView = null;
        target.silentSettingsPreferenceView = null;
        target.silentSettingsStartView = null;
        target.silentSettingsStopView = null;
        target.reductionLevelView = null;
        target.minimumVentilationLevelView = null;
        target.sensorSetupView = null;

        // Each anonymous listener captures the final target parameter, so removing the listeners
        // breaks the link from the views back to the fragment.
        view2131296863.setOnClickListener(null);
        view2131296863 = null;
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
        view2131296922.setOnClickListener(null);
        view2131296922 = null;
        view2131296904.setOnClickListener(null);
        view2131296904 = null;
        view2131296916.setOnClickListener(null);
        view2131296916 = null;
        view2131296803.setOnClickListener(null);
        view2131296803 = null;
    }
}
