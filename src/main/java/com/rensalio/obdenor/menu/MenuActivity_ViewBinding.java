/*
 * Binds MenuActivity's drawer, menu fragment view and card container from a root view, by default
 * the window's decor view, and sets them to null again on unbind. A missing view fails at binding
 * time through the required lookups.
 */
package com.rensalio.obdenor.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class MenuActivity_ViewBinding implements Unbinder {
  private MenuActivity target;

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_main, "field 'drawerLayout'", DrawerLayout.class);
    target.menuFragment = Utils.findRequiredView(source, R.id.fragment_menu, "field 'menuFragment'");
    target.cardContainerView = Utils.findRequiredView(source, R.id.view_card_container, "field 'cardContainerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.menuFragment = null;
    target.cardContainerView = null;
  }
}
