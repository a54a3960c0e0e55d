/*
 * Checks an entered email, then has a subclass request a password reset and maps the asynchronous
 * outcome onto the ResetPasswordView. sendMail validates the trimmed text, turns on the sending
 * state and hands a ResetPasswordCallback to requestUserPasswordReset. The callback records
 * success or an error message and posts its runnable through the UIHandler, which turns the
 * sending state off and picks what to show.
 */
package com.rensalio.rensonshared.feature.account.resetpassword;

import android.util.Patterns;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.feature.reachability.BaseReachabilityMvpPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.ui.util.TextUtils;
import com.obdenor.rensonlib.PasswordResetCallback;

public abstract class BaseResetPasswordPresenter extends BaseReachabilityMvpPresenter<ResetPasswordView> {

    protected BaseResetPasswordPresenter() {
        super(ResetPasswordView.class);
    }

    public abstract void sendMail(CharSequence email);

    protected final void sendMail(CharSequence email, UIHandler uiHandler) {
        if (checkInput(email)) {
            getView().showSending(true);
            requestUserPasswordReset(TextUtils.getTrimmed(email).toString(), new ResetPasswordCallback(uiHandler));
        }
    }

    protected abstract void requestUserPasswordReset(String email, PasswordResetCallback callback);

    private boolean checkInput(CharSequence email) {
        // Whitespace-only input such as "   " fails here, before the pattern check runs.
        if (android.text.TextUtils.getTrimmedLength(email) == 0) {
            getView().showEmailError(R.string.reset_password_empty);
            return false;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(TextUtils.getTrimmed(email)).matches()) {
            getView().showEmailError(R.string.reset_password_invalid);
            return false;
        }
        return true;
    }

    private class ResetPasswordCallback extends PasswordResetCallback {
        private final UIHandler uiHandler;
        /**
         * success and error are set by the callback methods before posting, then read by the
         * runnable on the UIHandler side.
         */
        private boolean success;
        private String error;

        private ResetPasswordCallback(UIHandler uiHandler) {
            this.uiHandler = uiHandler;
        }

        @Override
        public void onPasswordResetError(String message) {
            uiHandler.eLog(BaseResetPasswordPresenter.this, message);
            error = message;
            uiHandler.post(runnable);
        }

        @Override
        public void onPasswordResetFailedInvalidEmail() {
            uiHandler.dLog(BaseResetPasswordPresenter.this, "Email unknown!");
            uiHandler.post(runnable);
        }

        @Override
        public void onPasswordResetSuccess() {
            uiHandler.dLog(BaseResetPasswordPresenter.this, "Password reset sent!");
            success = true;
            uiHandler.post(runnable);
        }

        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getView().showSending(false);
                // Success wins. With no message, as on the invalid-email path, the generic
                // reset_password_unknown error shows. Otherwise the received message goes to
                // showSendError.
                if (success) {
                    getView().showEmailSent();
                } else if (error == null) {
                    getView().showEmailError(R.string.reset_password_unknown);
                } else {
                    getView().showSendError(error);
                }
            }
        };
    }
}
