/*
 * Binds the fragment's empty view, list container and errors recycler from the inflated layout,
 * and routes refresh button clicks to onRefreshDevice through a debouncing listener. unbind
 * reverses this by clearing those fields and the button's listener.
 */
package com.rensalio.obdenor.feature.support.errors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class DeviceErrorsFragment_ViewBinding implements Unbinder {
  private DeviceErrorsFragment target;

  /**
   * Keeps the refresh button so that unbind can detach its click listener.
   */
  private View view2131296341;

  @UiThread
  public DeviceErrorsFragment_ViewBinding(final DeviceErrorsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id.
    target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.nonEmptyView = Utils.findRequiredView(source, R.id.view_non_empty, "field 'nonEmptyView'");
    target.errorsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_errors, "field 'errorsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_refresh, "method 'onRefreshDevice'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefreshDevice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceErrorsFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.nonEmptyView = null;
    target.errorsRecycler = null;

    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
