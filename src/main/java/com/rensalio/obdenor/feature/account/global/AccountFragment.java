/*
 * Connects the shared account screen to this app. It builds an AccountComponent from the
 * application's ObdenorConsumerLibComponent, fills fragmentTransactionStarter from it, and sends
 * dialog display through that starter.
 */
package com.rensalio.obdenor.feature.account.global;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.feature.account.global.BaseAccountFragment;

import javax.inject.Inject;

public class AccountFragment extends BaseAccountFragment<AccountView, AccountPresenter> implements AccountView {

    private AccountComponent accountComponent;
    @Inject FragmentTransactionStarter fragmentTransactionStarter;

    @Override
    public AccountPresenter createPresenter() {
        // Each call returns a new presenter, because the component's presenter factory constructs
        // one on every request.
        return accountComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // createPresenter and both dialog methods read state set here, so they fail with
        // NullPointerException if this has not run first.
        accountComponent = DaggerAccountComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        accountComponent.inject(this);
    }

    @Override protected void showDialogFragment(Fragment targetFragment, DialogFragment dialogFragment, String tag) {
        fragmentTransactionStarter.showDialogFragment(targetFragment, dialogFragment, tag);
    }

    @Override
    protected void showLoadingDialog(Fragment targetFragment, int... buttonIds) {
        // The loading dialog is shown through the same injected starter as other dialogs, with
        // buttonIds passed through unchanged.
        LoadingDialogFragment.show(targetFragment, fragmentTransactionStarter, buttonIds);
    }
}
