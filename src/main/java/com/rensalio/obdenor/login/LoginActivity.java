/*
 * Runs the login screen: a card with three tabbed pages for login, register and demo, plus overlay
 * views for a forgotten password and a finished registration, sending user input to LoginPresenter
 * and receiving its results through the LoginView callbacks here. injectDependencies builds the
 * component and fills the navigation starters, and createPresenter reads that same component, so
 * it needs injectDependencies to have run. onCreate installs every listener plus a one-shot layout
 * listener that measures the pages, reveals the home layout and selects the login page.
 * currentPage then drives the menu underline, page visibility, card height animation and the
 * connection-lost message; navigating to another screen finishes this activity.
 */
package com.rensalio.obdenor.login;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.activity.ParticlesSystemMvpActivity;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;
import com.rensalio.obdenor.intro.IntroActivity;
import com.rensalio.obdenor.model.bundler.DashboardBundler;
import com.rensalio.rensonshared.card.CardView;
import com.rensalio.rensonshared.card.CardViewListener;
import com.rensalio.rensonshared.card.WebPageFragment;
import com.rensalio.rensonshared.card.WebPageFragmentBuilder;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.dialog.ObdenorDialogFragment;
import com.rensalio.rensonshared.util.LocaleUtils;
import com.rensalio.rensonshared.widget.TogglePasswordVisibilityEditText;
import com.rensalio.ui.util.ResourcesUtils;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.Dashboard;

import javax.inject.Inject;

public class LoginActivity extends ParticlesSystemMvpActivity<LoginView, LoginPresenter> implements
        LoginView,
        CardViewListener,
        WebPageFragment.WebPageViewListener {

    /**
     * Used both to show the connection-lost dialog and to look it up later, so
     * showInternetReachable can dismiss it or avoid showing a second one.
     */
    private static final String TAG_INTERNET_UNREACHABLE_DIALOG = "internet_unreachable_dialog";

    /**
     * Page indices compared against currentPage; setPage accepts values from 0 up to PAGES_COUNT
     * inclusive.
     */
    private static final int PAGE_LOGIN = 0;
    private static final int PAGE_REGISTER = 1;
    private static final int PAGE_DEMO = 2;
    private static final int PAGES_COUNT = 3;

    /**
     * Duration in milliseconds of the card height animation between pages.
     */
    private static final int ANIMATION_DURATION = 300;

    @Inject ActivityIntentStarter activityIntentStarter;
    @Inject FragmentTransactionStarter fragmentTransactionStarter;

    private LoginActivityComponent loginActivityComponent;

    FrameLayout cardContainerView;

    View menuLoginButton;
    View menuRegisterButton;
    View menuDemoButton;
    View menuLoginLine;
    View menuRegisterLine;
    View menuDemoLine;

    View pagesHolder;
    View pageLogin;
    View pageRegister;
    View pageDemo;

    TextView loginPageInvalidCredentialsLabel;
    EditText loginPageEmailText;
    TogglePasswordVisibilityEditText loginPagePwdText;
    Button loginPageLoginButton;
    Button loginPageForgotPasswordLabel;

    EditText registerPageNameText;
    EditText registerPageSurnameText;
    EditText registerPageEmailText;
    TogglePasswordVisibilityEditText registerPagePwdText;
    TogglePasswordVisibilityEditText registerPagePwd2Text;
    CheckBox registerPageTacCheckbox;
    CheckBox registerPagePpCheckbox;
    TextView registerPageErrorLabel;
    Button registerPageRegisterButton;

    Button demoPageDemoButton;

    View layoutHome;
    View layoutForgotPassword;
    View layoutRegistered;

    TextView forgotPasswordMessageLabel;
    EditText forgotPasswordEmailText;
    Button forgotPasswordSendButton;
    ImageView forgotPasswordBackButton;

    TextView registeredViewEmailLabel;
    Button registeredLoginButton;

    /**
     * Heights of each page, measured once at first layout; they stay 0 until then, and
     * animatePageHeight uses them as animation targets.
     */
    private int pageLoginHeight = 0;
    private int pageRegisterHeight = 0;
    private int pageDemoHeight = 0;

    /**
     * Starts at 0, which equals PAGE_LOGIN, before the first setPage call.
     */
    private int currentPage;


    @Override
    protected int getDefaultBackgroundResId() {
        return R.drawable.background_gradient_blue;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listeners go in first so the layout listener is registered before the first layout pass,
        // where the pages are measured.
        initListeners();

        //Margin the card holder by the status bar height.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) cardContainerView.getLayoutParams();
        lp.topMargin = ResourcesUtils.getStatusBarHeight(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the stop call in onPause, so reachability is only monitored while the
        // activity is resumed.
        presenter.startMonitoringInternetReachability(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopMonitoringInternetReachability();
    }

    @Override
    public void onCardAction(int action, String data) {
        //Do nothing
    }

    @Override
    public LoginPresenter createPresenter() {
        // Relies on loginActivityComponent, which is only set in injectDependencies.
        return loginActivityComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // The navigation module is not set, so build creates a default one; inject then fills
        // activityIntentStarter and fragmentTransactionStarter.
        loginActivityComponent = DaggerLoginActivityComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(this))
                .build();
        loginActivityComponent.inject(this);
    }

    //Classical method to control when the back button is pressed.
    @Override
    public void onBackPressed() {

        // Checked in order: an open forgot-password view closes first, then the registered view
        // returns to login, then an open card closes itself, and only otherwise does the default
        // back action run.
        if (layoutForgotPassword.getVisibility() == View.VISIBLE)
            showForgotPasswordView(false);
        else if (layoutRegistered.getVisibility() == View.VISIBLE)
            loginFromRegistered();
        else {
            Fragment currentFragment = fragmentTransactionStarter.getCurrentFragment(this);
            if (currentFragment instanceof CardView)
                ((CardView) currentFragment).close();
            else
                super.onBackPressed();
        }
    }

    /**
     * Both overloads ignore the message and continue to the home screen with a null dashboard.
     */
    @Override
    public void showApiError(String message) {
        showDashboard(null);
    }

    @Override
    public void showApiError(int messageResId) {
        showDashboard(null);
    }

    @Override
    public void showDashboard(Dashboard dashboard) {
        // Hides the loading dialog before leaving, then packs the dashboard into the intent extras
        // and opens HomeActivity, which also finishes this activity.
        showLoggingIn(false);
        showActivity(HomeActivity.class, new DashboardBundler()
                .putObject(new Intent(), "MainActivity.extra.DASHBOARD", dashboard)
                .getExtras());
    }

    @Override
    public void showLoadingApiData(boolean isLoading) {
        //Do nothing
    }

    @Override
    public void showInternetReachable(boolean isReachable) {
        // Only one branch acts: a visible dialog is dismissed when reachability returns, and a new
        // one is shown only when offline and none is showing; the other two combinations do
        // nothing.
        Fragment f = getSupportFragmentManager().findFragmentByTag(TAG_INTERNET_UNREACHABLE_DIALOG);
        if (isReachable && (f instanceof ObdenorDialogFragment)) {
            ((ObdenorDialogFragment) f).dismiss();
        } else if (!isReachable && !(f instanceof ObdenorDialogFragment)) {
            int msgId = 0;
            // The message depends on the page: on the login page with the forgot-password view
            // open it uses the reset-password text; for example, currentPage 1 while offline gives
            // the register text.
            switch (currentPage) {
                case PAGE_LOGIN:
                    msgId = layoutForgotPassword.getVisibility() == View.VISIBLE ?
                            R.string.error_connection_lost_reset_password :
                            R.string.error_connection_lost_login;
                    break;
                case PAGE_REGISTER:
                    msgId = R.string.error_connection_lost_register;
                    break;
                default:
                    //We do nothing for the demo page.
                    return;
            }

            ObdenorDialogFragment dialog = ObdenorDialogFragment.newInstance(
                    R.string.error_connection_lost,
                    getString(msgId),
                    R.string.ok);
            // Non-cancelable, so back presses and outside touches do not close it.
            dialog.setCancelable(false);
            dialog.setThemeResId(R.style.ThemeOverlay_AppCompat_Dialog);

            fragmentTransactionStarter.showDialogFragment(this, dialog, TAG_INTERNET_UNREACHABLE_DIALOG);
        }
    }

    @Override
    public void showIntro() {
        showActivity(IntroActivity.class);
    }

    @Override
    public void showSearchDevice() {
        // The extra marks the search screen as the root of its task.
        showActivity(SearchDeviceActivity.class, new Intent()
                .putExtra(SearchDeviceActivity.EXTRA_TASK_ROOT, true)
                .getExtras());
    }

    @Override
    public void showDeviceSelected(CloudDevice device) {
    }

    @Override
    public void showDeviceSelectionFailed() {
    }

    @Override
    public void loginFailed(int messageResId) {
        // Resolves the resource and delegates to the string overload, so both paths update the
        // same label.
        loginFailed(getString(messageResId));
    }

    @Override
    public void loginFailed(String message) {
        // The label is shown by alpha rather than visibility, and the login text watcher sets it
        // back to 0 on the next edit.
        loginPageInvalidCredentialsLabel.setText(message);

        loginPageInvalidCredentialsLabel.setAlpha(1f);

        // Re-enables the button that login disabled, allowing another attempt.
        loginPageLoginButton.setEnabled(true);
    }

    @Override
    public void showLoggingIn(boolean show) {
        // Logging in, resetting the password and registering all share the one loading dialog.
        showLoadingDialog(show);
    }

    @Override
    public void resetPasswordSucceed() {
        // Success shows black text and failure red text in the same label; both re-enable the
        // inputs that sendResetPasswordMail disabled.
        forgotPasswordMessageLabel.setText(getString(R.string.login_forgot_password_message_reset_send));
        forgotPasswordMessageLabel.setTextColor(Color.BLACK);
        forgotPasswordMessageLabel.setAlpha(1f);

        forgotPasswordSendButton.setEnabled(true);
        forgotPasswordEmailText.setEnabled(true);
    }

    @Override
    public void resetPasswordFailed(int messageResId) {
        resetPasswordFailed(getString(messageResId));
    }

    @Override
    public void resetPasswordFailed(String message) {
        forgotPasswordMessageLabel.setText(message);
        forgotPasswordMessageLabel.setTextColor(Color.RED);
        forgotPasswordMessageLabel.setAlpha(1f);

        forgotPasswordSendButton.setEnabled(true);
        forgotPasswordEmailText.setEnabled(true);
    }

    @Override
    public void showResettingPassword(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public void registrationSucceed() {
        // Re-enables the button disabled by register before switching to the registered view.
        registerPageRegisterButton.setEnabled(true);
        showRegistrationSucceedView();
    }

    @Override
    public void registrationFailed(int messageResId) {
        registrationFailed(getString(messageResId));
    }

    @Override
    public void registrationFailed(String message) {
        registerPageErrorLabel.setText(message);

        registerPageErrorLabel.setAlpha(1f);

        registerPageRegisterButton.setEnabled(true);
    }

    @Override
    public void showRegistering(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public void closeCard() {
        // Pops the top back-stack entry to close the current card.
        getSupportFragmentManager().popBackStack();
    }


    void showPrivacyStatement() {
        // Builds a lowercase language tag from the locale, for example a locale string "en_US"
        // becomes "en-us", and inserts it into the privacy URL.
        openUrl(R.string.login_register_disclaimer_pp, getString(R.string.url_privacy,
                LocaleUtils.getLocale(this, true).toString().replaceAll("_", "-").toLowerCase()));
    }

    void showTermsAndConditions() {
        openUrl(R.string.login_register_disclaimer_tac, getString(R.string.url_eula));
    }


    private void initListeners() {
        initListenersMenu();
        initListenersLoginPage();
        initListenersRegisterPage();
        initListenersDemoPage();
        initListenersForgotPasswordView();
        initListenersRegisteredView();

        //Compute the different page heights as they are differents and the different components may change the height.
        pagesHolder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                pagesHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                pageLoginHeight = pageLogin.getMeasuredHeight();
                pageRegisterHeight = pageRegister.getMeasuredHeight();
                pageDemoHeight = pageDemo.getMeasuredHeight();


                // The home layout is revealed and the login page selected only if all three pages
                // measured a positive height.
                if (pageLoginHeight > 0 && pageRegisterHeight > 0 && pageDemoHeight > 0) {
                    //Once we measured the heights of all the pages, then we can start showing the UI
                    layoutHome.setVisibility(View.VISIBLE);
                    layoutForgotPassword.setVisibility(View.GONE);
                    layoutRegistered.setVisibility(View.GONE);

                    //Click on the login menu button
                    setPage(PAGE_LOGIN);
                }
            }
        });
    }

    private void initListenersMenu() {
        // One debounced listener serves all three menu buttons and picks the page by comparing the
        // clicked view.
        DebouncingOnClickListener menuClickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (v == menuLoginButton)
                    setPage(PAGE_LOGIN);
                else if (v == menuRegisterButton)
                    setPage(PAGE_REGISTER);
                else if (v == menuDemoButton)
                    setPage(PAGE_DEMO);
            }
        };

        menuLoginButton.setOnClickListener(menuClickListener);
        menuRegisterButton.setOnClickListener(menuClickListener);
        menuDemoButton.setOnClickListener(menuClickListener);
    }

    private void initListenersLoginPage() {
        loginPageLoginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                login();
            }
        });

        // Shared by the email and password fields, so editing either hides the invalid-credentials
        // label.
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                loginPageInvalidCredentialsLabel.setAlpha(0f);
            }
        };
        loginPageEmailText.addTextChangedListener(tw);
        loginPagePwdText.addTextChangedListener(tw);

        loginPageForgotPasswordLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgotPasswordView(true);
            }
        });
    }

    private void initListenersRegisterPage() {
        // Attached to all five register fields, so any edit hides the error label.
        TextWatcher nameSurnameEmailTw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                registerPageErrorLabel.setAlpha(0f);
            }
        };
        registerPageNameText.addTextChangedListener(nameSurnameEmailTw);
        registerPageSurnameText.addTextChangedListener(nameSurnameEmailTw);
        registerPageEmailText.addTextChangedListener(nameSurnameEmailTw);
        registerPagePwdText.addTextChangedListener(nameSurnameEmailTw);
        registerPagePwd2Text.addTextChangedListener(nameSurnameEmailTw);


        // Keeps both password fields in the same visibility state whichever one is toggled.
        TogglePasswordVisibilityEditText.PasswordVisibilityChangedListener pwdsVisibilityChangedListener = new TogglePasswordVisibilityEditText.PasswordVisibilityChangedListener() {
            @Override
            public void onPasswordVisibilityChanged(TogglePasswordVisibilityEditText editText, boolean newVisibility) {
                registerPagePwdText.setPasswordVisible(newVisibility);
                registerPagePwd2Text.setPasswordVisible(newVisibility);
            }
        };
        registerPagePwdText.setPasswordVisibilityChangedListener(pwdsVisibilityChangedListener);
        registerPagePwd2Text.setPasswordVisibilityChangedListener(pwdsVisibilityChangedListener);

        // Checking or unchecking either consent box also hides the error label.
        View.OnClickListener cbsClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                registerPageErrorLabel.setAlpha(0f);
            }
        };
        registerPageTacCheckbox.setOnClickListener(cbsClickListener);
        registerPagePpCheckbox.setOnClickListener(cbsClickListener);


        registerPageRegisterButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                register();
            }
        });
    }

    private void initListenersDemoPage() {
        demoPageDemoButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Demo mode is handed to the presenter with this activity as context.
                presenter.startDemoMode(LoginActivity.this);
            }
        });
    }

    private void initListenersForgotPasswordView() {
        //Listener to hide the message label when editing the email field.
        forgotPasswordEmailText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                forgotPasswordMessageLabel.setAlpha(0f);
            }
        });

        //Listener to send the reset password.
        forgotPasswordSendButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                sendResetPasswordMail();
            }
        });

        //Listener to go back to the login page.
        forgotPasswordBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgotPasswordView(false);
            }
        });
    }

    private void initListenersRegisteredView() {
        registeredLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFromRegistered();
            }
        });
    }

    private void setPage(int page) {
        // Out-of-range values leave the current page unchanged; otherwise the underline,
        // visibility and height are updated in that order.
        if (page >= 0 && page <= PAGES_COUNT) {
            this.currentPage = page;

            updatePagesButtonsState();
            updatePagesVisibility();
            animatePageHeight();
        }
    }

    private void updatePagesButtonsState() {
        menuLoginLine.setAlpha(currentPage == PAGE_LOGIN ? 1f : 0f);
        menuRegisterLine.setAlpha(currentPage == PAGE_REGISTER ? 1f : 0f);
        menuDemoLine.setAlpha(currentPage == PAGE_DEMO ? 1f : 0f);
    }

    private void updatePagesVisibility() {
        pageLogin.setVisibility(currentPage == PAGE_LOGIN ? View.VISIBLE : View.GONE);
        pageRegister.setVisibility(currentPage == PAGE_REGISTER ? View.VISIBLE : View.GONE);
        pageDemo.setVisibility(currentPage == PAGE_DEMO ? View.VISIBLE : View.GONE);
    }

    private void animatePageHeight() {
        // Animates from the holder's current layout height to the target page's measured height
        // plus the holder's top and bottom padding; for example, a login page of 400 with 16
        // padding on each side gives 432.
        int startHeight = pagesHolder.getLayoutParams().height;
        int paddingHeight = pagesHolder.getPaddingTop() + pagesHolder.getPaddingBottom();
        // Any page that is neither login nor register uses the demo page height.
        int endHeight = paddingHeight + (currentPage == PAGE_LOGIN ? pageLoginHeight : (currentPage == PAGE_REGISTER ? pageRegisterHeight : pageDemoHeight));

        ValueAnimator va = ValueAnimator.ofInt(startHeight, endHeight);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                // Each frame writes the new height and reapplies the params so the holder is laid
                // out again at that size.
                ViewGroup.LayoutParams layoutParams = pagesHolder.getLayoutParams();
                layoutParams.height = value;
                pagesHolder.setLayoutParams(layoutParams);
            }
        });
        va.setDuration(ANIMATION_DURATION);
        va.start();
    }

    private void showForgotPasswordView(boolean show) {
        //Hide the title and switch to the forgot password view.
        layoutHome.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutForgotPassword.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showRegistrationSucceedView() {
        // Copies the email typed on the register page so the registered view shows the address
        // just used.
        registeredViewEmailLabel.setText(registerPageEmailText.getText());

        //Hide the title and switch to the registered view.
        layoutHome.setVisibility(View.GONE);
        layoutRegistered.setVisibility(View.VISIBLE);
    }


    private void login() {

        // Disabled until loginFailed re-enables it, so a second login cannot start while one is in
        // progress.
        loginPageLoginButton.setEnabled(false);

        String email = loginPageEmailText.getText().toString().trim();
        // The password is trimmed as well as the email before being sent.
        String password = loginPagePwdText.getText().toString().trim();

        presenter.login(this, email, password);
    }

    private void sendResetPasswordMail() {
        // Both stay disabled until resetPasswordSucceed or resetPasswordFailed re-enables them.
        forgotPasswordSendButton.setEnabled(false);
        forgotPasswordEmailText.setEnabled(false);

        String email = forgotPasswordEmailText.getText().toString().trim();

        presenter.resetPassword(email);
    }

    private void register() {
        // Re-enabled by registrationSucceed or registrationFailed; all five text values are
        // trimmed and both consent states are passed along.
        registerPageRegisterButton.setEnabled(false);

        presenter.register(
                registerPageNameText.getText().toString().trim(),
                registerPageSurnameText.getText().toString().trim(),
                registerPageEmailText.getText().toString().trim(),
                registerPagePwdText.getText().toString().trim(),
                registerPagePwd2Text.getText().toString().trim(),
                registerPageTacCheckbox.isChecked(),
                registerPagePpCheckbox.isChecked()
        );
    }

    /**
     * Used by both the back button and the registered view's login button to return to the login
     * tab.
     */
    private void loginFromRegistered() {
        //Click on the login menu button
        setPage(PAGE_LOGIN);

        //Hide the title and switch to the menu view.
        layoutHome.setVisibility(View.VISIBLE);
        layoutRegistered.setVisibility(View.GONE);
    }

    private void openUrl(int titleResId, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // When no installed app can open the URL, it is shown in an in-app web card in the card
        // container instead.
        if (i.resolveActivity(getPackageManager()) == null) {
            Fragment f = new WebPageFragmentBuilder(ResourcesUtils.getString(this, titleResId), url).build(); //Instantiate a new instance of Webpage Card
            fragmentTransactionStarter.showFragment(this, R.id.view_card_container, f, AnimationType.CARD, AnimationType.FADE);
        } else {
            startActivity(i);
        }
    }

    private void showLoadingDialog(boolean show) {
        // Showing goes through the fragment starter, while hiding needs only this activity.
        if (show)
            LoadingDialogFragment.show(this, fragmentTransactionStarter);
        else
            LoadingDialogFragment.hide(this);
    }

    private <A extends Activity> void showActivity(Class<A> acClass, Bundle... extras) {
        // The varargs extras are forwarded as given, and finish removes this activity once the
        // next screen has been started.
        activityIntentStarter.showActivity(this, acClass, AnimationType.FADE, AnimationType.FADE, extras);
        finish();
    }

}
