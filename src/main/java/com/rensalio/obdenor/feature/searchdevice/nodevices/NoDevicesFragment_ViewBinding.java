/*
 * Attaches click handlers to four views of the fragment's layout and removes them again on unbind.
 * The three reason views call onReasonClick with the clicked view, and the try-again button calls
 * onTryAgain. Each handler is a DebouncingOnClickListener, so rapid repeat taps are collapsed. The
 * views are held in fields only so that unbind can clear their listeners.
 */
package com.rensalio.obdenor.feature.searchdevice.nodevices;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class NoDevicesFragment_ViewBinding implements Unbinder {
  private NoDevicesFragment target;

  private View view2131296885;

  private View view2131296953;

  private View view2131296944;

  private View view2131296344;

  public NoDevicesFragment_ViewBinding(final NoDevicesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.view_network_cable, "method 'onReasonClick'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_wifi_dongle, "method 'onReasonClick'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_troubleshooter, "method 'onReasonClick'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_try_again, "method 'onTryAgain'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice is an error. target is cleared first, so a second call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners keeps the anonymous listeners, which hold the fragment, from
    // outliving it through the views.
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
