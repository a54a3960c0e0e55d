/*
 * Settings-screen variant of the shared zone-details fragment. It builds its own injection
 * component, takes its presenter from it, and routes boost imagery and dialogs through the
 * identify-zone row and the injected transaction starter. injectDependencies must run before
 * createPresenter, because the presenter comes from the component that method creates.
 */
package com.rensalio.obdenor.feature.settings.zones.zonedetails;

import android.graphics.drawable.Drawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.configurezones.details.ConfigureZoneDetailsFragment;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.widget.SimpleItemView;

import javax.inject.Inject;

public class SettingsZoneDetailsFragment
        extends ConfigureZoneDetailsFragment<SettingsZoneDetailsView, SettingsZoneDetailsPresenter>
        implements SettingsZoneDetailsView {

    /**
     * Set from the layout by the view binding and null both before binding and after unbind, so
     * the boost-image methods work only while the view exists.
     */
    SimpleItemView identifyZoneView;
    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    private SettingsZoneDetailsComponent settingsZoneDetailsComponent;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings_zone_details;
    }

    @Override
    public SettingsZoneDetailsPresenter createPresenter() {
        return settingsZoneDetailsComponent.presenter();
    }

    @Override
    protected View getBoostImageView() {
        return identifyZoneView.findViewById(R.id.image_right);
    }

    @Override
    public void injectDependencies() {
        // No NavigationModule is passed, so build() falls back to a default one. The parent
        // component comes from the application for this fragment's context.
        settingsZoneDetailsComponent = DaggerSettingsZoneDetailsComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        settingsZoneDetailsComponent.inject(this);
    }

    @Override
    protected void setBoostImage(Drawable drawable) {
        identifyZoneView.setRightImage(drawable);
    }

    @Override
    protected void showDialogFragment(Fragment targetFragment, DialogFragment dialogFragment, String tag) {
        fragmentTransactionStarter.showDialogFragment(targetFragment, dialogFragment, tag);
    }

    @Override
    protected void showLoadingDialog(Fragment targetFragment, int... messages) {
        // Uses the same injected starter as showDialogFragment, so it also needs inject(this) to
        // have run first.
        LoadingDialogFragment.show(targetFragment, fragmentTransactionStarter, messages);
    }
}
