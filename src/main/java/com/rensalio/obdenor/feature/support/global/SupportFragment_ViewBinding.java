/*
 * Connects SupportFragment to its inflated layout. It finds three required views, stores the error
 * row in the fragment's deviceFailureView, and routes clicks on each view to a fragment handler.
 * unbind undoes this, clearing the fragment field and the listeners so the views no longer hold
 * the fragment.
 */
package com.rensalio.obdenor.feature.support.global;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class SupportFragment_ViewBinding implements Unbinder {
  private SupportFragment target;

  private View viewDeviceFailure;

  private View viewLioPortal;

  private View viewSeeIntro;

  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, if this id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.view_device_failure, "field 'deviceFailureView' and method 'onDeviceFailure'");
    target.deviceFailureView = Utils.castView(view, R.id.view_device_failure, "field 'deviceFailureView'", SupportItemErrorsView.class);
    viewDeviceFailure = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceFailure();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_lio_portal, "method 'onLioPortal'");
    viewLioPortal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLioPortal();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_see_intro, "method 'onSeeIntro'");
    viewSeeIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSeeIntro();
      }
    });
  }

  @Override
  public void unbind() {
    SupportFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceFailureView = null;

    viewDeviceFailure.setOnClickListener(null);
    viewDeviceFailure = null;
    viewLioPortal.setOnClickListener(null);
    viewLioPortal = null;
    viewSeeIntro.setOnClickListener(null);
    viewSeeIntro = null;
  }
}
