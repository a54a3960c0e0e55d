/*
 * Looks up the loading fragment's root, spinner and message views by id and fails if any is
 * missing or of the wrong type. unbind clears all three fields and works only once; a second call
 * throws IllegalStateException.
 */
package com.rensalio.obdenor.feature.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class LoadingFragment_ViewBinding implements Unbinder {
  private LoadingFragment target;

  @UiThread
  public LoadingFragment_ViewBinding(LoadingFragment target, View source) {
    this.target = target;

    // The root is bound as a ViewGroup because the fragment colours its first child.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'rootView'", ViewGroup.class);
    target.spinnerImage = Utils.findRequiredViewAsType(source, R.id.image_spinner, "field 'spinnerImage'", ImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingFragment target = this.target;
    // Clearing target before the fields makes a second unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.spinnerImage = null;
    target.messageText = null;
  }
}
