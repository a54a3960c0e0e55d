/*
 * Fragment for the shared account email screen, wired through its own component. createPresenter
 * reads the component that injectDependencies builds, so injectDependencies must run first. Both
 * dialog methods use fragmentTransactionStarter, which is only set once that injection is done.
 */
package com.rensalio.obdenor.feature.account.email;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.feature.account.email.BaseAccountEmailFragment;

import javax.inject.Inject;

public class AccountEmailFragment extends BaseAccountEmailFragment<AccountEmailPresenter> {

    private AccountEmailComponent accountEmailComponent;
    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    @Override
    public AccountEmailPresenter createPresenter() {
        return accountEmailComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // A new component is built on each call from the ObdenorConsumerLibComponent found through
        // the context. NavigationModule is left unset, so the builder creates a default one.
        accountEmailComponent = DaggerAccountEmailComponent
                .builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        accountEmailComponent.inject(this);
    }

    @Override
    protected void showDialogFragment(Fragment parent, DialogFragment dialogFragment, String tag) {
        fragmentTransactionStarter.showDialogFragment(parent, dialogFragment, tag);
    }

    @Override
    protected void showLoadingDialog(Fragment parent, int... messages) {
        // Loading dialogs go through the same starter as other dialogs, with the messages varargs
        // passed on unchanged.
        LoadingDialogFragment.show(parent, fragmentTransactionStarter, messages);
    }
}
