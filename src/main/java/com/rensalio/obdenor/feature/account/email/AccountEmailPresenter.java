/*
 * Supplies the pieces of the shared email confirmation flow that depend on the Obdenor library:
 * the UIHandler used during confirmation and the library call that updates the address. Instances
 * come from AccountEmailPresenter_Factory, which runs member injection before returning them.
 */
package com.rensalio.obdenor.feature.account.email;

import com.rensalio.rensonshared.feature.account.email.BaseAccountEmailPresenter;
import com.rensalio.rensonshared.model.account.Account;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.UpdateUserCallback;
import com.obdenor.rensonlib.UserMgtApiUserProfileCallback;

import javax.inject.Inject;

/**
 * Connects the shared email flow to the injected ObdenorConsumerLib and UIHandler; both stay null
 * until member injection runs.
 */
class AccountEmailPresenter extends BaseAccountEmailPresenter {

    @Inject
    UIHandler uiHandler;
    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    /**
     * No-argument constructor that the factory calls directly. The factory then sets both fields
     * through the members injector.
     */
    @Inject
    AccountEmailPresenter() {
    }

    @Override
    protected void confirmEmailAddress(Account account, CharSequence emailAddress) {
        // Forwards to the base class's three-argument overload and adds the injected uiHandler.
        super.confirmEmailAddress(account, emailAddress, uiHandler);
    }

    @Override
    protected void updateUserEmail(String emailAddress,
                                   UserMgtApiUserProfileCallback userProfileCallback,
                                   UpdateUserCallback updateUserCallback) {
        // Hands the address and updateUserCallback to the injected library.
        obdenorConsumerLib.updateUserEmail(emailAddress, updateUserCallback);
    }
}
