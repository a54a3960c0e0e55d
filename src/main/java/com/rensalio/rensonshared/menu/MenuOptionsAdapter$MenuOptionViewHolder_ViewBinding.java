/*
 * Binds a menu list item's MenuOptionView and makes the whole item view clickable, forwarding
 * debounced clicks to the holder's onClick. unbind nulls the bound field, removes the click
 * listener and rejects a second call with IllegalStateException.
 */
package com.rensalio.rensonshared.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class MenuOptionsAdapter$MenuOptionViewHolder_ViewBinding implements Unbinder {
  private MenuOptionsAdapter.MenuOptionViewHolder target;

  private View viewSource;

  @UiThread
  public MenuOptionsAdapter$MenuOptionViewHolder_ViewBinding(final MenuOptionsAdapter.MenuOptionViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.menuOptionView = Utils.findRequiredViewAsType(source, R.id.view_menu_option, "field 'menuOptionView'", MenuOptionView.class);
    // The click target is the item's root view itself rather than a child, which matches the
    // holder's OnClick that has no id.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuOptionsAdapter.MenuOptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuOptionView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
