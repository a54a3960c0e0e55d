/*
 * Base activity for screens that sit behind a navigation drawer and show card fragments in a
 * container over their content. It receives callbacks from the MenuFragment in its layout and
 * turns menu selections into new-task activity launches. Two values travel between those launches
 * in intent extras: a flag that makes the next screen open its drawer briefly and then close it,
 * and the last known device error count, which seeds the Support indicator. Subclasses supply the
 * MenuOption to highlight.
 */
package com.rensalio.obdenor.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.account.AccountActivity;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;
import com.rensalio.obdenor.feature.settings.SettingsActivity;
import com.rensalio.obdenor.feature.support.SupportActivity;
import com.rensalio.obdenor.login.LoginActivity;
import com.rensalio.obdenor.toolbar.ToolbarActivity;
import com.rensalio.rensonshared.card.CardView;
import com.rensalio.rensonshared.card.CardViewListener;
import com.rensalio.rensonshared.menu.BaseMenuFragment;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.rensonshared.model.account.Account;
import com.rensalio.rensonshared.toolbar.NavigationType;
import com.obdenor.rensonlib.DeviceGenericError;

import java.util.Collection;

public abstract class MenuActivity extends ToolbarActivity implements
        CardViewListener, MenuFragment.MenuViewListener, FragmentManager.OnBackStackChangedListener {
    private static final String EXTRA_MENU_OPENED = "MenuActivity.extra.MENU_OPENED";
    private static final String EXTRA_NUMBER_OF_ERRORS = "MenuActivity.extra.NUMBER_OF_ERRORS";
    /**
     * Milliseconds the drawer stays open after a menu selection arrives here, before it slides
     * closed.
     */
    private static final long DELAY_MENU_CLOSE = 250;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_menu;
    }

    @BindView(R.id.drawer_main)
    DrawerLayout drawerLayout;
    @BindView(R.id.fragment_menu)
    View menuFragment;
    @BindView(R.id.view_card_container)
    View cardContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that the toolbar and the card container's clickability follow the top
        // fragment on each back stack change.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        if (getIntent().getBooleanExtra(EXTRA_MENU_OPENED, false)) {
            getIntent().removeExtra(EXTRA_MENU_OPENED);
            // Opened without animation so the screen appears with the drawer already showing, then
            // animated closed after the delay.
            drawerLayout.openDrawer(Gravity.START, false);
            drawerLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.closeDrawer(Gravity.START, true);
                }
            }, DELAY_MENU_CLOSE);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            // An empty back stack means no card is showing; back is then only logged and the
            // activity stays.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                Log.i("INFO", "back stack is empty");
            } else {
                Fragment fragment = getCurrentFragment();
                // A card on top is asked to close itself rather than being popped directly.
                if (fragment instanceof CardView) {
                    ((CardView) fragment).close();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    protected final void onNavigationIconClick(NavigationType navigationType) {
        switch (navigationType) {
            case MENU:
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
            case BACK:
                onBackPressed();
                break;
        }
    }

    @Override
    public final void closeCard() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void deviceErrorsChanged(Collection<DeviceGenericError> errors) {
        // Kept in the intent so that showActivity forwards the latest count to the next screen,
        // where getNumberOfErrors reads it back.
        getIntent().putExtra(EXTRA_NUMBER_OF_ERRORS, CollectionUtils.getSize(errors));
    }

    @Override
    public final void linkedDevicesEmpty() {
        // Only Home and Settings redirect to device search when no device is linked; other
        // subclasses ignore the event.
        if (this instanceof HomeActivity || this instanceof SettingsActivity) {
            showActivity(SearchDeviceActivity.class, new Intent()
                    .putExtra(SearchDeviceActivity.EXTRA_TASK_ROOT, true)
                    .getExtras());
        }
    }

    @Override
    public void linkedDevicesUpdated() {
    }

    @Override
    public final void onViewStateCreated(BaseMenuFragment fragment) {
        fragment.showSelection(getMenuOption());
        // The cast assumes the fragment reporting its view state is this app's MenuFragment.
        MenuFragment menuFragment = ((MenuFragment) fragment);
        menuFragment.monitorDeviceErrors(getNumberOfErrors());
        menuFragment.monitorLinkedDevices();
    }

    protected abstract MenuOption getMenuOption();

    @Override
    public void selectMenuOption(MenuOption menuOption) {
        // Options are matched by identity against the Menu constants; an option that is none of
        // the four does nothing.
        if (menuOption == Menu.HOME) {
            showActivity(HomeActivity.class);
        } else if (menuOption == Menu.RESUME_SETUP) {
            showActivity(SearchDeviceActivity.class, new Intent()
                    .putExtra(SearchDeviceActivity.EXTRA_TASK_ROOT, true)
                    .getExtras());
        } else if (menuOption == Menu.SETTINGS) {
            showActivity(SettingsActivity.class);
        } else if (menuOption == Menu.SUPPORT) {
            showActivity(SupportActivity.class);
        }
    }

    @Override
    public final void showAccountSettings(Account account) {
        Bundle results = new Bundle();
        results.putParcelable("AccountActivity.extra.ACCOUNT", account);
        showActivity(AccountActivity.class, results);
    }

    @Override
    public final void showLogin() {
        // New-task plus clear-task flags drop the whole menu task, so back from login cannot
        // return to a menu screen.
        activityIntentStarter.returnToActivity(this, LoginActivity.class,
                AnimationType.SLIDE, AnimationType.SLIDE,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void onBackStackChanged() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof MvpView) {
            super.refreshToolbar((MvpView) fragment);
        }
        // The container takes clicks only while a card is on top, so touches on it are consumed by
        // the card layer rather than reaching the content beneath.
        cardContainerView.setClickable(fragment instanceof CardView);
    }

    protected final void refreshAccount(Account account) {
        MenuFragment menuFragment = (MenuFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_menu);
        menuFragment.showAccount(account);
    }

    protected final <F extends Fragment & CardView> void showCardFragment(F fragment) {
        fragmentTransactionStarter.showFragment(this, cardContainerView.getId(), fragment,
                AnimationType.CARD, AnimationType.FADE);
    }

    private int getNumberOfErrors() {
        // Defaults to 0 when no count has been passed in.
        return getIntent().getIntExtra(EXTRA_NUMBER_OF_ERRORS, 0);
    }

    /**
     * Bundles are merged in order, so later keys overwrite earlier ones. The drawer flag and error
     * count are written last and override any passed values. The count forwarded is the latest
     * one reported to this activity.
     */
    private <A extends MenuActivity> void showActivity(Class<A> activityClass, Bundle... bundles) {
        Bundle arguments = new Bundle();
        for (Bundle bundle : bundles) {
            arguments.putAll(bundle);
        }
        arguments.putBoolean(EXTRA_MENU_OPENED, true);
        arguments.putInt(EXTRA_NUMBER_OF_ERRORS, getNumberOfErrors());
        // Clear-task means each launch from here replaces the task's back stack, leaving the new
        // screen alone in its task.
        activityIntentStarter.showActivity(this, activityClass, AnimationType.NONE,
                AnimationType.NONE, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                arguments);
    }
}
