/*
 * Binds the menu fragment's recycler and profile header from its inflated layout, and routes
 * debounced taps on the header to onUserProfile. unbind clears those fields and the click listener
 * so the fragment and its views can be released. It may run only once: a second call throws
 * IllegalStateException.
 */
package com.rensalio.rensonshared.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class BaseMenuFragment_ViewBinding implements Unbinder {
  private BaseMenuFragment target;

  private View view2131427701;

  public BaseMenuFragment_ViewBinding(final BaseMenuFragment target, View source) {
    this.target = target;

    View view;
    target.menuOptionsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_menu_options, "field 'menuOptionsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_user_profile, "field 'userProfileView' and method 'onUserProfile'");
    target.userProfileView = Utils.castView(view, R.id.view_user_profile, "field 'userProfileView'", UserProfileView.class);
    // Kept so unbind can remove the click listener from the same view.
    view2131427701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserProfile();
      }
    });
  }

  @Override
  public void unbind() {
    BaseMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuOptionsRecycler = null;
    target.userProfileView = null;

    view2131427701.setOnClickListener(null);
    view2131427701 = null;
  }
}
