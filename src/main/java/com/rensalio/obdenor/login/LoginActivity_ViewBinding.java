/*
 * Binds the login screen's views to LoginActivity fields and wires two click handlers.
 * Construction looks up each view by resource id inside a root view and assigns it to the matching
 * field. When only the activity is given, that root is the activity's window decor view. The
 * required lookups throw if a view is missing or has the wrong type. unbind reverses this: it
 * nulls every field, detaches both click listeners and clears the target, so it may succeed only
 * once per binding.
 */
package com.rensalio.obdenor.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.TogglePasswordVisibilityEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released,
   * which unbind uses to reject a second call.
   */
  private LoginActivity target;

  /**
   * Kept so unbind can remove the privacy label's click listener, since the activity has no field
   * holding this label.
   */
  private View pagePrivacyLabelView;

  private View pageTermsLabelView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for both clickable labels; each one is stored in its own field before the next lookup
    // overwrites this variable.
    View view;
    // The string argument names the field in the exception thrown when the id is absent, and the
    // class argument makes the lookup fail if the view is not that type.
    target.cardContainerView = Utils.findRequiredViewAsType(source, R.id.view_card_container, "field 'cardContainerView'", FrameLayout.class);
    target.layoutHome = Utils.findRequiredView(source, R.id.layout_home, "field 'layoutHome'");
    target.layoutForgotPassword = Utils.findRequiredView(source, R.id.layout_forgot_password, "field 'layoutForgotPassword'");
    target.layoutRegistered = Utils.findRequiredView(source, R.id.layout_registered, "field 'layoutRegistered'");
    target.menuLoginButton = Utils.findRequiredView(source, R.id.login_page_button, "field 'menuLoginButton'");
    target.menuRegisterButton = Utils.findRequiredView(source, R.id.register_page_button, "field 'menuRegisterButton'");
    target.menuDemoButton = Utils.findRequiredView(source, R.id.demo_page_button, "field 'menuDemoButton'");
    target.menuLoginLine = Utils.findRequiredView(source, R.id.login_button_line, "field 'menuLoginLine'");
    target.menuRegisterLine = Utils.findRequiredView(source, R.id.register_button_line, "field 'menuRegisterLine'");
    target.menuDemoLine = Utils.findRequiredView(source, R.id.demo_button_line, "field 'menuDemoLine'");
    target.pagesHolder = Utils.findRequiredView(source, R.id.bottom_view_holder, "field 'pagesHolder'");
    target.pageLogin = Utils.findRequiredView(source, R.id.login_page_login, "field 'pageLogin'");
    target.pageRegister = Utils.findRequiredView(source, R.id.login_page_register, "field 'pageRegister'");
    target.pageDemo = Utils.findRequiredView(source, R.id.login_page_demo, "field 'pageDemo'");
    target.loginPageEmailText = Utils.findRequiredViewAsType(source, R.id.login_page_login_email_text, "field 'loginPageEmailText'", EditText.class);
    // The login password, the register password and its confirmation all use the shared
    // toggle-visibility edit text, so the layout must declare that widget for these ids.
    target.loginPagePwdText = Utils.findRequiredViewAsType(source, R.id.login_page_login_pwd_text, "field 'loginPagePwdText'", TogglePasswordVisibilityEditText.class);
    target.loginPageInvalidCredentialsLabel = Utils.findRequiredViewAsType(source, R.id.login_page_login_invalid_label, "field 'loginPageInvalidCredentialsLabel'", TextView.class);
    target.loginPageForgotPasswordLabel = Utils.findRequiredViewAsType(source, R.id.login_page_login_forgot_pwd_label, "field 'loginPageForgotPasswordLabel'", Button.class);
    target.loginPageLoginButton = Utils.findRequiredViewAsType(source, R.id.login_page_login_login_button, "field 'loginPageLoginButton'", Button.class);
    target.registerPageNameText = Utils.findRequiredViewAsType(source, R.id.login_page_register_name_text, "field 'registerPageNameText'", EditText.class);
    target.registerPageSurnameText = Utils.findRequiredViewAsType(source, R.id.login_page_register_surname_text, "field 'registerPageSurnameText'", EditText.class);
    target.registerPageEmailText = Utils.findRequiredViewAsType(source, R.id.login_page_register_email_text, "field 'registerPageEmailText'", EditText.class);
    target.registerPagePwdText = Utils.findRequiredViewAsType(source, R.id.login_page_register_pwd_text, "field 'registerPagePwdText'", TogglePasswordVisibilityEditText.class);
    target.registerPagePwd2Text = Utils.findRequiredViewAsType(source, R.id.login_page_register_pwd2_text, "field 'registerPagePwd2Text'", TogglePasswordVisibilityEditText.class);
    // Both consent boxes are read by the activity; their labels are separate views bound only for
    // clicks below.
    target.registerPageTacCheckbox = Utils.findRequiredViewAsType(source, R.id.login_page_register_tac_checkbox, "field 'registerPageTacCheckbox'", CheckBox.class);
    target.registerPagePpCheckbox = Utils.findRequiredViewAsType(source, R.id.login_page_register_pp_checkbox, "field 'registerPagePpCheckbox'", CheckBox.class);
    target.registerPageErrorLabel = Utils.findRequiredViewAsType(source, R.id.login_page_register_error_label, "field 'registerPageErrorLabel'", TextView.class);
    target.registerPageRegisterButton = Utils.findRequiredViewAsType(source, R.id.login_page_register_register_button, "field 'registerPageRegisterButton'", Button.class);
    target.demoPageDemoButton = Utils.findRequiredViewAsType(source, R.id.login_page_demo_start_button, "field 'demoPageDemoButton'", Button.class);
    target.forgotPasswordEmailText = Utils.findRequiredViewAsType(source, R.id.login_forgot_password_email_text, "field 'forgotPasswordEmailText'", EditText.class);
    target.forgotPasswordMessageLabel = Utils.findRequiredViewAsType(source, R.id.login_forgot_password_message_label, "field 'forgotPasswordMessageLabel'", TextView.class);
    target.forgotPasswordSendButton = Utils.findRequiredViewAsType(source, R.id.login_forgot_password_send_button, "field 'forgotPasswordSendButton'", Button.class);
    target.forgotPasswordBackButton = Utils.findRequiredViewAsType(source, R.id.login_forgot_password_back_button, "field 'forgotPasswordBackButton'", ImageView.class);
    target.registeredViewEmailLabel = Utils.findRequiredViewAsType(source, R.id.layout_registered_email_address, "field 'registeredViewEmailLabel'", TextView.class);
    target.registeredLoginButton = Utils.findRequiredViewAsType(source, R.id.layout_registered_login_button, "field 'registeredLoginButton'", Button.class);
    // The privacy label gets no activity field; it is looked up only to attach the click handler
    // that calls showPrivacyStatement.
    view = Utils.findRequiredView(source, R.id.login_page_register_pp_label, "method 'showPrivacyStatement'");
    pagePrivacyLabelView = view;
    // DebouncingOnClickListener suppresses clicks that come in quick succession, so a rapid double
    // tap opens the privacy statement only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPrivacyStatement();
      }
    });
    // Same pattern for the terms label: stored for unbind, then wired to showTermsAndConditions.
    view = Utils.findRequiredView(source, R.id.login_page_register_tac_label, "method 'showTermsAndConditions'");
    pageTermsLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTermsAndConditions();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is used because the field is cleared right after, yet the old target's fields
    // still need nulling.
    LoginActivity target = this.target;
    // The first unbind sets target to null, so any second call throws here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the view hierarchy; code that
    // reads these fields after unbind will see null.
    target.cardContainerView = null;
    target.layoutHome = null;
    target.layoutForgotPassword = null;
    target.layoutRegistered = null;
    target.menuLoginButton = null;
    target.menuRegisterButton = null;
    target.menuDemoButton = null;
    target.menuLoginLine = null;
    target.menuRegisterLine = null;
    target.menuDemoLine = null;
    target.pagesHolder = null;
    target.pageLogin = null;
    target.pageRegister = null;
    target.pageDemo = null;
    target.loginPageEmailText = null;
    target.loginPagePwdText = null;
    target.loginPageInvalidCredentialsLabel = null;
    target.loginPageForgotPasswordLabel = null;
    target.loginPageLoginButton = null;
    target.registerPageNameText = null;
    target.registerPageSurnameText = null;
    target.registerPageEmailText = null;
    target.registerPagePwdText = null;
    target.registerPagePwd2Text = null;
    target.registerPageTacCheckbox = null;
    target.registerPagePpCheckbox = null;
    target.registerPageErrorLabel = null;
    target.registerPageRegisterButton = null;
    target.demoPageDemoButton = null;
    target.forgotPasswordEmailText = null;
    target.forgotPasswordMessageLabel = null;
    target.forgotPasswordSendButton = null;
    target.forgotPasswordBackButton = null;
    target.registeredViewEmailLabel = null;
    target.registeredLoginButton = null;

    // Removing the listeners drops the anonymous listeners, each of which refers to the activity,
    // before the stored label views are released.
    pagePrivacyLabelView.setOnClickListener(null);
    pagePrivacyLabelView = null;
    pageTermsLabelView.setOnClickListener(null);
    pageTermsLabelView = null;
  }
}
