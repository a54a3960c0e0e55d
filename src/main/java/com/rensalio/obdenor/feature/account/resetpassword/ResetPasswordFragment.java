/*
 * Shows a reset-password card for a fixed email address and lets the user send the reset mail.
 * injectDependencies builds the component from the application's library component and injects the
 * navigation starter. createPresenter then pulls the presenter from that same component, so it
 * dereferences null if injectDependencies has not run first. ResetPasswordFragmentBuilder fills
 * email from the arguments and the view binding fills the two TextViews. One status line reports
 * both outcomes, in red for errors and blue for success.
 */
package com.rensalio.obdenor.feature.account.resetpassword;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.feature.account.resetpassword.BaseResetPasswordFragment;

import javax.inject.Inject;

public class ResetPasswordFragment extends BaseResetPasswordFragment<ResetPasswordPresenter> {

    /**
     * Package-private so ResetPasswordFragmentBuilder.injectArguments can assign it; it stays null
     * until that runs.
     */
    String email;
    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;
    /**
     * Both TextViews are assigned by ResetPasswordFragment_ViewBinding and set back to null by its
     * unbind().
     */
    TextView emailText;
    TextView statusText;

    private ResetPasswordComponent resetPasswordComponent;

    public ResetPasswordFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailText.setText(email);
    }

    @Override
    protected void sendMail() {
        // Hides any earlier error or success message so only this attempt's result appears.
        // INVISIBLE rather than GONE keeps the line's layout space, so the card does not shift.
        statusText.setVisibility(View.INVISIBLE);
        presenter.sendMail(email);
    }

    @Override
    public ResetPasswordPresenter createPresenter() {
        return resetPasswordComponent.presenter();
    }

    @Override
    public String getCardTitle(Context context) {
        return context.getString(R.string.reset_password_title);
    }

    @Override
    public int getCardLayoutRes() {
        return R.layout.card_reset_password;
    }

    @Override
    public boolean hasInputFields() {
        return false;
    }

    @Override
    public void injectDependencies() {
        // No navigationModule is given, so build() falls back to a new NavigationModule.
        resetPasswordComponent = DaggerResetPasswordComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        resetPasswordComponent.inject(this);
    }

    @Override
    protected void showDialogFragment(Fragment fragment, DialogFragment dialogFragment, String tag) {
        fragmentTransactionStarter.showDialogFragment(fragment, dialogFragment, tag);
    }

    @Override
    protected void showLoadingDialog(Fragment fragment, int... messageIds) {
        LoadingDialogFragment.show(fragment, fragmentTransactionStarter, messageIds);
    }

    @Override
    public void showEmailError(int messageRes) {
        // Each outcome sets text, colour and visibility together, because the same statusText is
        // reused for both results.
        statusText.setText(messageRes);
        statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.red_obdenor));
        statusText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmailSent() {
        super.showEmailSent();
        statusText.setText(R.string.reset_password_sent);
        statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_obdenor));
        statusText.setVisibility(View.VISIBLE);
    }

}
