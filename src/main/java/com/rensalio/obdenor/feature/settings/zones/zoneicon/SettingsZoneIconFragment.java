/*
 * Hosts the zone icon settings screen on top of ConfigureZoneIconFragment, supplying its layout,
 * presenter and dialog display. injectDependencies builds a component from the application's
 * ObdenorConsumerLibComponent and injects the transaction starter into this fragment.
 * createPresenter asks that same component, so it needs injectDependencies to have run first;
 * until then settingsZoneIconComponent is null. Both dialog methods go through
 * fragmentTransactionStarter, which is null before injection.
 */
package com.rensalio.obdenor.feature.settings.zones.zoneicon;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.configurezones.icon.ConfigureZoneIconFragment;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;

import javax.inject.Inject;

public class SettingsZoneIconFragment extends ConfigureZoneIconFragment<SettingsZoneIconView, SettingsZoneIconPresenter> implements SettingsZoneIconView {

    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;
    /**
     * Kept so that createPresenter can reuse the component built during injection.
     */
    private SettingsZoneIconComponent settingsZoneIconComponent;

    @Override
    public void injectDependencies() {
        // No navigation module is set, so build() supplies a default NavigationModule.
        settingsZoneIconComponent = DaggerSettingsZoneIconComponent.builder()
            .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
            .build();
        settingsZoneIconComponent.inject(this);
    }

    @Override
    public SettingsZoneIconPresenter createPresenter() {
        return settingsZoneIconComponent.presenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings_zone_icon;
    }

    @Override
    protected void showDialogFragment(Fragment parent, DialogFragment dialogFragment, String tag) {
        fragmentTransactionStarter.showDialogFragment(parent, dialogFragment, tag);
    }

    @Override
    protected void showLoadingDialog(Fragment parentFragment, int... type) {
        // Passes the type varargs through unchanged, together with the injected transaction
        // starter.
        LoadingDialogFragment.show(parentFragment, fragmentTransactionStarter, type);
    }
}
