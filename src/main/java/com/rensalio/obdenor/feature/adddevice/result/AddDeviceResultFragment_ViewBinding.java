/*
 * Looks up the result fragment's views by id and connects the continue, retry and reasons clicks
 * to the fragment's handler methods through debouncing click listeners. The constructor keeps the
 * clicked views so unbind can remove their listeners later. unbind clears every bound field and
 * works only once; a second call throws IllegalStateException.
 */
package com.rensalio.obdenor.feature.adddevice.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class AddDeviceResultFragment_ViewBinding implements Unbinder {
  private AddDeviceResultFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View continueView;

  private View retryView;

  private View reasonsView;

  @UiThread
  public AddDeviceResultFragment_ViewBinding(final AddDeviceResultFragment target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing from the layout or has the wrong type, and the
    // message names the field involved.
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitleText'", TextView.class);
    target.resultImage = Utils.findRequiredViewAsType(source, R.id.image_result, "field 'resultImage'", ImageView.class);
    View view;
    // The continue button is both a bound field and a click target, so it is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'continueButton' and method 'onContinue'");
    target.continueButton = Utils.castView(view, R.id.button_continue, "field 'continueButton'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinue();
      }
    });
    target.failedView = Utils.findRequiredView(source, R.id.view_failed, "field 'failedView'");
    view = Utils.findRequiredView(source, R.id.button_failed, "field 'failedButton' and method 'onRetry'");
    target.failedButton = Utils.castView(view, R.id.button_failed, "field 'failedButton'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRetry();
      }
    });
    // The reasons item is only a click target and is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.view_simple_item, "method 'onReasons'");
    reasonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReasons();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceResultFragment target = this.target;
    // Clearing target first makes a repeated unbind fail instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleText = null;
    target.resultImage = null;
    target.continueButton = null;
    target.failedView = null;
    target.failedButton = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    continueView.setOnClickListener(null);
    continueView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    reasonsView.setOnClickListener(null);
    reasonsView = null;
  }
}
