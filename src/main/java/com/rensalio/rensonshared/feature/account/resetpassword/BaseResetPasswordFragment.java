/*
 * Base card fragment for a password-reset screen: the send button triggers the subclass's
 * sendMail, and the presenter's reachability monitoring runs only while the fragment is resumed
 * and not hidden. The ResetPasswordView callbacks become a loading dialog while sending, a
 * disabled send button after success, a centered toast for send errors and a non-cancelable
 * connection-lost dialog. Subclasses decide how the mail is sent and how the dialogs are shown.
 */
package com.rensalio.rensonshared.feature.account.resetpassword;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.card.BaseMvpCardFragment;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.dialog.ObdenorDialogFragment;
import com.rensalio.ui.widget.GravityToast;

public abstract class BaseResetPasswordFragment<P extends BaseResetPasswordPresenter> extends BaseMvpCardFragment<ResetPasswordView, P> implements ResetPasswordView {

    /**
     * Tag used to look the connection-lost dialog up among child fragments, so it can be dismissed
     * later and is never stacked twice.
     */
    private static final String TAG_INTERNET_UNREACHABLE_DIALOG = "internet_unreachable_dialog";

    private Button sendButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendButton = (Button) view.findViewById(R.id.button_send);
        // A debouncing listener keeps a burst of quick taps from calling sendMail repeatedly.
        sendButton.setOnClickListener(new SendClickListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.startMonitoringInternetReachability(getContext());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // A hidden fragment can stay resumed, so hiding stops monitoring and showing it again
            // restarts it, mirroring onPause and onResume.
            presenter.stopMonitoringInternetReachability();
        } else {
            presenter.startMonitoringInternetReachability(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopMonitoringInternetReachability();
    }

    @Override
    public final void showInternetReachable(boolean reachable) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_INTERNET_UNREACHABLE_DIALOG);
        // Checking the existing dialog makes both branches idempotent: two unreachable reports in
        // a row show one dialog, and a reachable report with no dialog does nothing.
        if (reachable && fragment instanceof ObdenorDialogFragment) {
            ((ObdenorDialogFragment) fragment).dismiss();
        } else if (!reachable && !(fragment instanceof ObdenorDialogFragment)) {
            ObdenorDialogFragment dialog = ObdenorDialogFragment.newInstance(R.string.error_connection_lost, getString(R.string.error_connection_lost_reset_password), R.string.ok);
            // Not cancelable, so back press or an outside touch doesn't dismiss it while the
            // connection is down.
            dialog.setCancelable(false);
            showDialogFragment(this, dialog, TAG_INTERNET_UNREACHABLE_DIALOG);
        }
    }

    @Override
    public void showEmailSent() {
        // Disabling the button after a successful send blocks further reset mails from this
        // screen.
        sendButton.setEnabled(false);
    }

    @Override
    public void showSendError(String error) {
        GravityToast.makeCenteredText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showSending(boolean sending) {
        if (sending) {
            showLoadingDialog(this, R.string.reset_password_sending);
        } else {
            LoadingDialogFragment.hide(this);
        }
    }

    @Override
    public void onCardAction() {
        // no-op
    }

    @Override
    public int getCardActionRes() {
        return 0;
    }

    /**
     * Called on each debounced tap of the send button.
     */
    protected abstract void sendMail();

    protected abstract void showDialogFragment(Fragment parent, DialogFragment fragment, String tag);

    protected abstract void showLoadingDialog(Fragment parent, int... messageIds);

    private class SendClickListener extends DebouncingOnClickListener {

        @Override
        public void doClick(View v) {
            sendMail();
        }
    }
}
