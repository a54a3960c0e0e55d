/*
 * Password-reset screen contract: email validation errors, sending progress, success and send
 * failures, plus reachability.
 */
package com.rensalio.rensonshared.feature.account.resetpassword;

import com.rensalio.rensonshared.feature.reachability.ReachabilityMvpView;

public interface ResetPasswordView extends ReachabilityMvpView {

    void showEmailError(int messageRes);

    void showEmailSent();

    void showSendError(String message);

    void showSending(boolean sending);
}
