/*
 * Binds the fragment's two TextViews to R.id.text_email and R.id.text_status inside the given root
 * view, and clears them again in unbind(). findRequiredViewAsType throws if a view is missing or
 * is not a TextView.
 */
package com.rensalio.obdenor.feature.account.resetpassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
    this.target = target;

    target.emailText = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'emailText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'statusText'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // unbind() works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailText = null;
    target.statusText = null;
  }
}
