/*
 * Connects the shared reset-password logic to this app's library and UI handler. The reset request
 * is forwarded to ObdenorConsumerLib, and sendMail passes the injected UIHandler up to the base
 * class. Both fields are set by field injection after the no-argument constructor, so neither is
 * usable inside the constructor.
 */
package com.rensalio.obdenor.feature.account.resetpassword;

import com.rensalio.rensonshared.feature.account.resetpassword.BaseResetPasswordPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.PasswordResetCallback;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import javax.inject.Inject;

class ResetPasswordPresenter extends BaseResetPasswordPresenter {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;
    @Inject
    UIHandler uiHandler;

    @Inject
    ResetPasswordPresenter() {
    }

    @Override
    protected void requestUserPasswordReset(String email, PasswordResetCallback callback) {
        obdenorConsumerLib.requestUserPasswordReset(email, callback);
    }

    @Override
    public void sendMail(CharSequence emailHint) {
        super.sendMail(emailHint, uiHandler);
    }
}
