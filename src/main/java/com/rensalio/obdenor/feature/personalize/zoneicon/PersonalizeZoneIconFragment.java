/*
 * Screen for choosing a personalized zone's icon; it reuses the shared zone-icon fragment and
 * routes its dialogs through an injected transaction starter. injectDependencies builds the
 * component and injects this fragment. createPresenter then draws the presenter from that same
 * component, so it must run after injectDependencies, or the component field is still null.
 */
package com.rensalio.obdenor.feature.personalize.zoneicon;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.configurezones.icon.ConfigureZoneIconFragment;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;

import javax.inject.Inject;

public class PersonalizeZoneIconFragment extends ConfigureZoneIconFragment<PersonalizeZoneIconView, PersonalizeZoneIconPresenter> implements PersonalizeZoneIconView {
    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    /**
     * Set from the fragment's arguments by the builder's injectArguments, and null until that
     * runs.
     */
    String zoneName;

    private PersonalizeZoneIconComponent personalizeZoneIconComponent;

    @Override
    public PersonalizeZoneIconPresenter createPresenter() {
        return personalizeZoneIconComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // No navigation module is passed, so the component builds with a default one.
        personalizeZoneIconComponent = DaggerPersonalizeZoneIconComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        personalizeZoneIconComponent.inject(this);
    }

    @Override
    protected void showDialogFragment(Fragment target, DialogFragment dialogFragment, String tag) {
        fragmentTransactionStarter.showDialogFragment(target, dialogFragment, tag);
    }

    @Override
    protected void showLoadingDialog(Fragment target, int... widthAndHeight) {
        LoadingDialogFragment.show(target, fragmentTransactionStarter, widthAndHeight);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_personalize_zone_icon;
    }

    @Override
    public String getZoneName() {
        // Returns the argument exactly as stored; a null zone name passed to the builder comes
        // back as null.
        return zoneName;
    }
}
