/*
 * Binds one list row's holder to its item layout. The constructor looks up the required item view,
 * casts it into the holder's simpleItemView field and routes its clicks to onDeviceClick through a
 * debouncing listener. unbind() reverses both steps. The view reference is kept only so its click
 * listener can be removed there.
 */
package com.rensalio.obdenor.feature.searchdevice.multipledevices;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.SimpleItemView;

public class MultipleDevicesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MultipleDevicesAdapter.ItemViewHolder target;

  private View view2131296923;

  @UiThread
  public MultipleDevicesAdapter$ItemViewHolder_ViewBinding(
      final MultipleDevicesAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_simple_item, "field 'simpleItemView' and method 'onDeviceClick'");
    target.simpleItemView = Utils.castView(view, R.id.view_simple_item, "field 'simpleItemView'", SimpleItemView.class);
    // Stored so unbind can clear the click listener later, after the holder's field has already
    // been nulled.
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceClick();
      }
    });
  }

  @Override
  public void unbind() {
    MultipleDevicesAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleItemView = null;

    view2131296923.setOnClickListener(null);
    view2131296923 = null;
  }
}
