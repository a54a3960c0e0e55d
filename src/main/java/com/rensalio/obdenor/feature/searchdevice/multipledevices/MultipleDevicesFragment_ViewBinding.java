/*
 * Binds the fragment's subtitle text, devices recycler and can't-find button from its view. The
 * two fields are assigned from required lookups, and the button's clicks call onCantFindDevice
 * through a debouncing listener. unbind() clears the fields, detaches the click listener and drops
 * the stored button reference.
 */
package com.rensalio.obdenor.feature.searchdevice.multipledevices;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class MultipleDevicesFragment_ViewBinding implements Unbinder {
  private MultipleDevicesFragment target;

  private View view2131296322;

  @UiThread
  public MultipleDevicesFragment_ViewBinding(final MultipleDevicesFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws at bind time, with the quoted field name in the
    // message.
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitleText'", TextView.class);
    target.devicesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view_devices, "field 'devicesRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_can_find_device, "method 'onCantFindDevice'");
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCantFindDevice();
      }
    });
  }

  @Override
  public void unbind() {
    MultipleDevicesFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleText = null;
    target.devicesRecycler = null;

    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
