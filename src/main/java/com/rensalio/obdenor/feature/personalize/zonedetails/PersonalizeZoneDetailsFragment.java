/*
 * Zone-details screen for the personalize flow, built on the shared ConfigureZoneDetailsFragment.
 * injectDependencies builds this fragment's own component and injects the transaction starter.
 * createPresenter reads from that component, so it fails with a null component if it runs first.
 * The fragment supplies the boost image, dialogs shown through the injected starter, and its
 * layout. It keeps the last shown name in zoneName, which survives recreation through the saved
 * state, so the activity can read the current name via getZoneName.
 */
package com.rensalio.obdenor.feature.personalize.zonedetails;

import android.graphics.drawable.Drawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.configurezones.details.ConfigureZoneDetailsFragment;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;

import javax.inject.Inject;

import butterknife.BindView;
import icepick.State;

@FragmentWithArgs
public class PersonalizeZoneDetailsFragment extends ConfigureZoneDetailsFragment<PersonalizeZoneDetailsView, PersonalizeZoneDetailsPresenter> implements PersonalizeZoneDetailsView {

    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;
    /**
     * Null until showName runs or saved state restores a value.
     */
    @State
    String zoneName;
    @BindView(R.id.image_boost)
    ImageView boostImage;

    private PersonalizeZoneDetailsComponent personalizeZoneDetailsComponent;

    @Override
    public PersonalizeZoneDetailsPresenter createPresenter() {
        return personalizeZoneDetailsComponent.presenter();
    }

    @Override
    protected View getBoostImageView() {
        return boostImage;
    }

    @Override
    public void injectDependencies() {
        // No navigation module is set, so the component's builder falls back to a new
        // NavigationModule.
        personalizeZoneDetailsComponent = DaggerPersonalizeZoneDetailsComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        personalizeZoneDetailsComponent.inject(this);
    }

    @Override
    protected void setBoostImage(Drawable drawable) {
        boostImage.setImageDrawable(drawable);
    }

    @Override
    protected void showDialogFragment(Fragment target, DialogFragment dialogFragment, String tag) {
        fragmentTransactionStarter.showDialogFragment(target, dialogFragment, tag);
    }

    @Override
    protected void showLoadingDialog(Fragment fragment, int... delays) {
        LoadingDialogFragment.show(fragment, fragmentTransactionStarter, delays);
    }

    @Override
    public void showName(String name) {
        // The parent displays the name first, then the name is remembered for getZoneName and for
        // saved state.
        super.showName(name);
        this.zoneName = name;
    }

    @Override
    public String getZoneName() {
        // Falls back to the room's name before any name has been shown. room is filled from the
        // fragment arguments by the args builder's injectArguments.
        return zoneName == null
                ? room.getName()
                : zoneName;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_personalize_zone_details;
    }

}
