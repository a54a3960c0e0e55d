/*
 * Runs the personalize setup flow as a stack of fragments. It starts with the zones list, pushes a
 * zone-details fragment when a zone is edited and an icon fragment when the icon is changed, and
 * pops back as each step finishes. The activity is the listener for all of these fragments, so
 * they navigate only through its callbacks. A back press on the details screen is first offered to
 * that fragment to end editing. Finishing setup opens the home screen in a fresh task.
 */
package com.rensalio.obdenor.feature.personalize;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.activity.ParticlesSystemMenuActivity;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.obdenor.feature.base.availability.AvailabilityViewListener;
import com.rensalio.obdenor.feature.base.configurezones.details.ConfigureZoneDetailsFragment;
import com.rensalio.obdenor.feature.base.configurezones.global.ConfigureZonesFragment;
import com.rensalio.obdenor.feature.base.configurezones.icon.ConfigureZoneIconFragment;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.personalize.zonedetails.PersonalizeZoneDetailsFragment;
import com.rensalio.obdenor.feature.personalize.zonedetails.PersonalizeZoneDetailsFragmentBuilder;
import com.rensalio.obdenor.feature.personalize.zoneicon.PersonalizeZoneIconFragmentBuilder;
import com.rensalio.obdenor.feature.personalize.zones.PersonalizeZonesFragment;
import com.rensalio.obdenor.feature.personalize.zones.PersonalizeZonesFragmentBuilder;
import com.rensalio.obdenor.menu.Menu;
import com.rensalio.rensonshared.model.MenuOption;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.DeviceAvailability;

public class PersonalizeActivity extends ParticlesSystemMenuActivity implements AvailabilityViewListener,
        ConfigureZoneDetailsFragment.ConfigureZoneDetailsViewListener,
        ConfigureZoneIconFragment.ConfigureZoneIconViewListener,
        ConfigureZonesFragment.ConfigureZonesViewListener,
        PersonalizeZonesFragment.PersonalizeZonesViewListener {

    /**
     * Availability changes are accepted but have no effect on this screen.
     */
    @Override
    public void deviceAvailabilityChanged(AvailabilityMvpView availabilityMvpView, DeviceAvailability availability) {
        // Ignore
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof PersonalizeZoneDetailsFragment) {
            PersonalizeZoneDetailsFragment fragment = (PersonalizeZoneDetailsFragment) currentFragment;
            // When stopEditing returns true, the press is used up and the details screen stays.
            // When it returns false, the details fragment is popped at once. Every other fragment
            // gets the default back handling.
            if (!fragment.stopEditing()) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected MenuOption getMenuOption() {
        return Menu.RESUME_SETUP;
    }

    @Override
    public void onNewViewStateInstance() {
        // This runs for a fresh view state only. It adds the zones list as the first fragment,
        // then builds the toolbar from that same fragment.
        PersonalizeZonesFragment fragment = new PersonalizeZonesFragmentBuilder().build();
        fragmentTransactionStarter.addFragment(this, getContainerViewId(), fragment);
        super.refreshToolbar(fragment);
    }

    @Override
    public void changeZoneIcon(ConstellationRoomInfo room) {
        // The cast requires the details fragment to be on top when this callback fires, or a
        // ClassCastException is thrown. getZoneName passes the last shown name, falling back to
        // the room's own name.
        Fragment fragment = new PersonalizeZoneIconFragmentBuilder(
                room,
                ((PersonalizeZoneDetailsFragment) getCurrentFragment()).getZoneName()).build();
        showFragment(fragment);
    }

    @Override
    public void zoneIconUpdated(ConstellationRoomInfo room) {
        // The icon screen is popped first so the details fragment below it is current again. The
        // fragment is then found and refreshed with the updated room. If none is found, nothing is
        // refreshed.
        getSupportFragmentManager().popBackStackImmediate();
        ConfigureZoneDetailsFragment fragment = findFragment(ConfigureZoneDetailsFragment.class);
        if (fragment != null) {
            fragment.refreshRoom(room);
        }
    }

    @Override
    public void editZone(ConstellationRoomInfo room, boolean boosting) {
        // The boosting flag and the room travel to the details fragment as arguments.
        Fragment fragment = new PersonalizeZoneDetailsFragmentBuilder(boosting, room).build();
        showFragment(fragment);
    }

    @Override
    public void finishSetup() {
        // NEW_TASK with CLEAR_TASK removes the setup activities, so back from home cannot return
        // here. Both transitions fade.
        activityIntentStarter.showActivity(this, HomeActivity.class, AnimationType.FADE, AnimationType.FADE, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    protected int getDefaultBackgroundResId() {
        return R.drawable.background_gradient_blue;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves menu item clicks unconsumed.
        return false;
    }

}
