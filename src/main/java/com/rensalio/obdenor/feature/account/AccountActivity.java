package com.rensalio.obdenor.feature.account;

import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.account.email.AccountEmailFragmentBuilder;
import com.rensalio.obdenor.feature.account.global.AccountFragment;
import com.rensalio.obdenor.feature.account.global.AccountFragmentBuilder;
import com.rensalio.obdenor.feature.account.profile.ProfileFragment;
import com.rensalio.obdenor.feature.account.profile.ProfileFragmentBuilder;
import com.rensalio.obdenor.feature.account.resetpassword.ResetPasswordFragmentBuilder;
import com.rensalio.obdenor.menu.MenuActivity;
import com.rensalio.rensonshared.feature.account.email.BaseAccountEmailFragment;
import com.rensalio.rensonshared.feature.account.global.BaseAccountFragment;
import com.rensalio.rensonshared.feature.account.profile.BaseProfileFragment;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.rensonshared.model.account.Account;

/**
 * Hosts the account screens, reached from the menu header with the account as extra. The account
 * overview is the root; the e-mail and profile screens are shown over it and the reset-password
 * card on top. Each reports back through the listener interfaces this activity implements.
 */
public class AccountActivity extends MenuActivity implements BaseAccountFragment.AccountViewListener,
        BaseAccountEmailFragment.AccountEmailViewListener, BaseProfileFragment.ProfileViewListener {

    /**
     * The account is not one of the menu's options, so none is selected.
     */
    @Override
    protected MenuOption getMenuOption() {
        return null;
    }

    @Override
    public void onNewViewStateInstance() {
        final AccountFragment fragment = new AccountFragmentBuilder(
                getIntent().<Account>getParcelableExtra("AccountActivity.extra.ACCOUNT")).build();
        fragmentTransactionStarter.addFragment(this, getContainerViewId(), fragment);
        refreshToolbar(fragment);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Save is the profile screen's only action.
        final Fragment fragment = getCurrentFragment();
        if (menuItem.getItemId() == R.id.MENU_SAVE && fragment instanceof ProfileFragment) {
            ((ProfileFragment) fragment).updateProfile();
            return true;
        }
        return false;
    }

    @Override
    public void changeEmailAddress(Account account) {
        showFragment(new AccountEmailFragmentBuilder(account).build());
    }

    @Override
    public void loggedOut() {
        showLogin();
    }

    @Override
    public void resetPassword(String emailAddress) {
        showCardFragment(new ResetPasswordFragmentBuilder(emailAddress).build());
    }

    @Override
    public void showProfileInfo(Account account) {
        showFragment(new ProfileFragmentBuilder(account).build());
    }

    @Override
    public void emailAddressConfirmed(String emailAddress) {
        getSupportFragmentManager().popBackStackImmediate();
        final AccountFragment fragment = findFragment(AccountFragment.class);
        if (fragment != null) {
            fragment.account.setEmailAddress(emailAddress);
            accountChanged(fragment.account);
        }
    }

    @Override
    public void profileRefreshed(Account account) {
        accountChanged(account);
    }

    @Override
    public void profileUpdateFinished(Account account) {
        getSupportFragmentManager().popBackStackImmediate();
        accountChanged(account);
    }

    /**
     * The account overview and the menu header show the changed account.
     */
    private void accountChanged(Account account) {
        final AccountFragment fragment = findFragment(AccountFragment.class);
        if (fragment != null) fragment.refreshAccount(account);
        refreshAccount(account);
    }
}
