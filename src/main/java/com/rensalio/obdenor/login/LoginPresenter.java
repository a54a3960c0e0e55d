/*
 * Drives the login screen through ObdenorConsumerLib: sign-in, password reset, registration and
 * demo mode, with results reported to LoginView. Each library callback records its outcome in a
 * state field and posts a Runnable through the UIHandler. That Runnable reads the state and makes
 * the result's view calls. After a successful login it waits for a linked-device update or ten
 * seconds, then routes to the intro, the device search or device selection. Device selection comes
 * back through the SelectDeviceMvpPresenter methods, which load the dashboard; the dashboard
 * arrives through the DashboardErrorMvpPresenter methods.
 */
package com.rensalio.obdenor.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpPresenterUtils;
import com.rensalio.obdenor.feature.base.apierror.DashboardErrorMvpPresenter;
import com.rensalio.obdenor.feature.base.selectdevice.SelectDeviceMvpPresenter;
import com.rensalio.obdenor.feature.base.selectdevice.SelectDeviceMvpPresenterUtils;
import com.rensalio.obdenor.util.DemoUtils;
import com.rensalio.obdenor.util.SessionUtils;
import com.rensalio.rensonshared.feature.reachability.BaseReachabilityMvpPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.CreateUserCallback;
import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.DashboardCallback;
import com.obdenor.rensonlib.LinkedDevicesUpdatedCallback;
import com.obdenor.rensonlib.LoginConsumerCallback;
import com.obdenor.rensonlib.PasswordResetCallback;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.UserConsumerProfile;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

class LoginPresenter extends BaseReachabilityMvpPresenter<LoginView> implements DashboardErrorMvpPresenter<LoginView>, SelectDeviceMvpPresenter<LoginView> {
    /**
     * Inclusive lower and upper bounds on a registration password's length, both checked before
     * the pattern.
     */
    private static final int MINIMUM_PASSWORD_LENGTH = 8;
    private static final int MAXIMUM_PASSWORD_LENGTH = 128;
    /**
     * Ten seconds in milliseconds: the longest the login success path waits for a linked-device
     * update before routing anyway.
     */
    private static final long MAXIMUM_DELAY_AFTER_LOGIN_SUCCESS = TimeUnit.SECONDS.toMillis(10);
    /**
     * The lookahead alternatives require at least three of four classes: lowercase, uppercase,
     * digit, and non-alphanumeric. The body allows only letters, digits, the listed symbols, and a
     * dot not directly followed by @, for 8 to 128 characters. Example: "abcDEF12" passes (lower,
     * upper, digit), while "abcdefgh1" fails with only two classes and "Abc D1234" fails on the
     * space.
     */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile(
            "^((?=.*[a-z])(?=.*[A-Z])(?=.*\\d)" +
            "|(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9])" +
            "|(?=.*[a-z])(?=.*\\d)(?=.*[^A-Za-z0-9])" +
            "|(?=.*[A-Z])(?=.*\\d)(?=.*[^A-Za-z0-9]))" +
            "([A-Za-z\\d@#$%^&£*\\-_+=\\[\\]{}|\\\\:',?/`~\"();!]|\\.(?!@)){8,128}$");


    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    @Inject
    UIHandler uiHandler;


    @Inject
    LoginPresenter() {
        super(LoginView.class);
    }


    @Override
    public void dataLoaded(Dashboard dashboard) {
         // Receives the loaded dashboard and hands it to the view as is.
         getView().showDashboard(dashboard);
    }


    @Override
    public void getDashboard(DashboardCallback callback) {
        obdenorConsumerLib.getDashboard(callback);
    }


    /**
     * Nothing to do when selection starts: the logging-in indicator shown by login or
     * startDemoMode stays visible.
     */
    @Override
    public void deviceSelectionStarted() {}


    @Override
    public void deviceSelected(CloudDevice device) {
        ApiErrorMvpPresenterUtils.loadDashboardData(uiHandler, this);
    }


    @Override
    public void deviceSelectionFailed() {
        // A failed selection still loads the dashboard, so both selection outcomes lead to the
        // same next step.
        ApiErrorMvpPresenterUtils.loadDashboardData(uiHandler, this);
    }


    @Override
    public boolean selectLinkedDevice(CloudDevice device) {
        return obdenorConsumerLib.setLinkedDevice(device);
    }


    @SuppressWarnings("WeakerAccess")
    void login(Context context, String email, String password) {
        // The indicator is shown before the library call. Each error branch of the runnable hides
        // it, and so do the intro and search-device success branches. The device-selection branch
        // leaves it showing.
        getView().showLoggingIn(true);

        obdenorConsumerLib.loginUser(email, password, new LoginConsumerCallback() {
            private static final int STATE_ERROR = 1;
            private static final int STATE_ERROR_INVALID_CREDENTIALS = 2;
            private static final int STATE_SUCCESS = 3;

            private String error;
            private int state;
            // Set the first time the runnable runs, so any later linked-device update no longer
            // reposts it.
            private boolean maximumDelayReached;

            // Shared by all three callbacks. After an error it runs as soon as the handler takes
            // it. After success it runs on the first linked-device update or when the delay
            // expires, whichever comes first.
            private final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    maximumDelayReached = true;

                    switch (state) {
                        case STATE_ERROR:
                            getView().showLoggingIn(false);
                            getView().loginFailed(error);
                            break;

                        case STATE_ERROR_INVALID_CREDENTIALS:
                            getView().showLoggingIn(false);
                            getView().loginFailed(R.string.login_login_error_invalid_credentials);
                            break;

                        case STATE_SUCCESS:
                            // Done on every success route, before choosing where to go next.
                            SessionUtils.getInstanceId(context, obdenorConsumerLib, uiHandler);

                            // Unless the intro is to be skipped, platform and app info are sent
                            // and the intro is shown; otherwise routing depends on linked devices.
                            if (!SessionUtils.shouldSkipIntro(context)) {
                                ConsumerApplication.sendPlatformAndAppInfo(context);

                                getView().showLoggingIn(false);
                                getView().showIntro();

                            } else {
                                // With no linked devices the user goes to device search. Otherwise
                                // the current linked device is selected, with this presenter as
                                // target, and its deviceSelected and deviceSelectionFailed both
                                // load the dashboard.
                                if (CollectionUtils.isEmpty(obdenorConsumerLib.getLinkedDevices())) {
                                    getView().showLoggingIn(false);
                                    getView().showSearchDevice();

                                } else {
                                    SelectDeviceMvpPresenterUtils.selectDevice(obdenorConsumerLib.getLinkedDevice(), uiHandler, LoginPresenter.this);
                                }
                            }

                            break;
                    }
                }
            };

            @Override
            public void onLoginSuccess(final UserConsumerProfile userConsumerProfile) {
                uiHandler.dLog(LoginPresenter.this, "userConsumerProfile = " + userConsumerProfile);
                state = STATE_SUCCESS;

                // Lets routing continue as soon as the library reports linked devices, instead of
                // always waiting the full delay.
                obdenorConsumerLib.setLinkedDevicesUpdatedCallback(new LinkedDevicesUpdatedCallback() {
                    @Override
                    public void onLinkedDevicesUpdated() {
                        uiHandler.dLog(LoginPresenter.this, "Linked devices updated!");

                        if (!maximumDelayReached) {
                            // Drops the pending delayed copy before posting, so only one copy is
                            // ever queued and the routing does not run twice.
                            uiHandler.removeCallbacks(runnable);
                            uiHandler.post(runnable);
                        }
                    }
                });

                // Fallback: if no linked-device update arrives within ten seconds, the runnable
                // runs anyway with the success state.
                uiHandler.postDelayed(runnable, MAXIMUM_DELAY_AFTER_LOGIN_SUCCESS);
            }

            @Override
            public void onLoginFailedInvalidCredentials() {
                uiHandler.dLog(LoginPresenter.this, "Invalid username/password combination!");
                state = STATE_ERROR_INVALID_CREDENTIALS;
                // Credential errors skip the wait and are reported on the next handler turn.
                uiHandler.post(runnable);
            }

            @Override
            public void onLoginError(String error) {
                uiHandler.eLog(LoginPresenter.this, error);
                this.error = error;
                state = STATE_ERROR;
                uiHandler.post(runnable);
            }
        });
    }


    @SuppressWarnings("WeakerAccess")
    void resetPassword(String email) {
        // The indicator is hidden at the start of the runnable, so every outcome turns it off.
        getView().showResettingPassword(true);

        obdenorConsumerLib.requestUserPasswordReset(email, new PasswordResetCallback() {
            // Here STATE_ERROR_INVALID_CREDENTIALS stands for an unknown email and maps to the
            // email-not-found message.
            private static final int STATE_ERROR = 1;
            private static final int STATE_ERROR_INVALID_CREDENTIALS = 2;
            private static final int STATE_SUCCESS = 3;

            private String error;
            private int state;

            private Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    getView().showResettingPassword(false);
                    switch (state) {
                        case STATE_ERROR:
                            getView().resetPasswordFailed(error);
                            break;

                        case STATE_ERROR_INVALID_CREDENTIALS:
                            getView().resetPasswordFailed(R.string.login_forgot_password_error_email_not_found);
                            break;

                        case STATE_SUCCESS:
                            getView().resetPasswordSucceed();
                            break;
                    }
                }
            };

            @Override
            public void onPasswordResetSuccess() {
                uiHandler.dLog(LoginPresenter.this, "Password reset success!");
                state = STATE_SUCCESS;
                uiHandler.post(runnable);
            }


            @Override
            public void onPasswordResetFailedInvalidEmail() {
                uiHandler.dLog(LoginPresenter.this, "Unknown email!");
                state = STATE_ERROR_INVALID_CREDENTIALS;
                uiHandler.post(runnable);
            }

            @Override
            public void onPasswordResetError(String error) {
                uiHandler.eLog(LoginPresenter.this, error);
                this.error = error;
                state = STATE_ERROR;
                uiHandler.post(runnable);
            }
        });
    }


    @SuppressWarnings("WeakerAccess")
    void register(String name, String surname, String email, String password, String confirmPassword, boolean acceptedTac, boolean acceptedPp) {
        // A failed check is already reported to the view inside validateRegistrationData, and then
        // nothing is sent to the library.
        if (validateRegistrationData(name, surname, email, password, confirmPassword, acceptedTac, acceptedPp)) {
            getView().showRegistering(true);

            obdenorConsumerLib.createNewUser(email, password, name, surname, new CreateUserCallback() {
                // onCreateUserSuccessContactCompanyAdministrator sets STATE_COMPANY_TAKEN, which
                // the runnable reports as a failed registration.
                private static final int STATE_COMPANY_TAKEN = 0;
                private static final int STATE_EMAIL_TAKEN = 1;
                private static final int STATE_ERROR = 2;
                private static final int STATE_SUCCESS = 3;

                private String error;
                private int state;

                private Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The indicator is hidden before any branch, so it goes off even when
                        // state matches no case.
                        getView().showRegistering(false);
                        switch (state) {
                            case STATE_COMPANY_TAKEN:
                                getView().registrationFailed(R.string.login_register_error_company_already_taken);
                                break;

                            case STATE_EMAIL_TAKEN:
                                getView().registrationFailed(R.string.login_register_error_email_already_taken);
                                break;

                            case STATE_ERROR:
                                getView().registrationFailed(error);
                                break;

                            case STATE_SUCCESS:
                                getView().registrationSucceed();
                                break;
                        }
                    }
                };

                @Override
                public void onCreateUserSuccess() {
                    uiHandler.dLog(LoginPresenter.this, "Successfully created user!");
                    state = STATE_SUCCESS;
                    uiHandler.post(runnable);
                }

                @Override
                public void onCreateUserFailedEmailAlreadyInUse() {
                    uiHandler.dLog(LoginPresenter.this, "Email already taken!");
                    state = STATE_EMAIL_TAKEN;
                    uiHandler.post(runnable);
                }

                @Override
                public void onCreateUserSuccessContactCompanyAdministrator() {
                    uiHandler.dLog(LoginPresenter.this, "Company already taken!");
                    state = STATE_COMPANY_TAKEN;
                    uiHandler.post(runnable);
                }

                @Override
                public void onCreateUserError(String error) {
                    uiHandler.eLog(LoginPresenter.this, error);
                    this.error = error;
                    state = STATE_ERROR;
                    uiHandler.post(runnable);
                }
            });
        }
    }


    @SuppressWarnings("WeakerAccess")
    void startDemoMode(Context context) {
        // Reuses the logging-in indicator. Demo mode is enabled and feedback sent before the demo
        // device is selected through this presenter's selection methods.
        getView().showLoggingIn(true);

        DemoUtils.enableDemoMode(context);
        obdenorConsumerLib.sendStartDemoFeedback();

        SelectDeviceMvpPresenterUtils.selectDemoDevice(uiHandler, this);
    }


    /**
     * The checks run in a fixed order and stop at the first failure, so the view gets one error at
     * a time. Example: an empty name plus a bad email reports only the name error.
     */
    private boolean validateRegistrationData(String name, String surname, String email, String password, String confirmPassword, boolean acceptedTac, boolean acceptedPp) {
        if (TextUtils.isEmpty(name)) {
            getView().registrationFailed(R.string.login_register_error_invalid_name);
            return false;
        }

        if (TextUtils.isEmpty(surname)) {
            getView().registrationFailed(R.string.login_register_error_invalid_surname);
            return false;
        }

        // The email must be non-empty and match Android's EMAIL_ADDRESS pattern; either failure
        // gives the same message.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getView().registrationFailed(R.string.login_register_error_invalid_email);
            return false;
        }

        // An empty password, an empty confirmation and a mismatch all give the mismatch error,
        // which is checked before length.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword) || !password.equals(confirmPassword)) {
            getView().registrationFailed(R.string.login_register_error_password_mismatch);
            return false;
        }

        // Length is checked before the pattern, so "Ab1" (length 3) gets the too-short error
        // rather than the pattern error.
        if (password.length() < MINIMUM_PASSWORD_LENGTH) {
            getView().registrationFailed(R.string.login_register_error_password_invalid_too_short);
            return false;
        }

        if (password.length() > MAXIMUM_PASSWORD_LENGTH) {
            getView().registrationFailed(R.string.login_register_error_password_invalid_too_long);
            return false;
        }

        if (!PASSWORD_PATTERN.matcher(password).matches()) {
            getView().registrationFailed(R.string.login_register_error_password_invalid_pattern);
            return false;
        }

        // The consent checks come last, terms before privacy, and only after every field is valid.
        if (!acceptedTac) {
            getView().registrationFailed(R.string.login_register_error_accept_tac);
            return false;
        }

        if (!acceptedPp) {
            getView().registrationFailed(R.string.login_register_error_accept_pp);
            return false;
        }

        return true;
    }
}
