/*
 * Binds the holder's ProfileItemView field and routes clicks on the holder's whole item view to
 * the holder's onClick. unbind undoes both and throws if called a second time.
 */
package com.rensalio.obdenor.feature.home.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ProfilesAdapter$ProfileItemViewHolder_ViewBinding implements Unbinder {
  private ProfilesAdapter.ProfileItemViewHolder target;

  private View viewSource;

  @UiThread
  public ProfilesAdapter$ProfileItemViewHolder_ViewBinding(
      final ProfilesAdapter.ProfileItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.profileItemView = Utils.findRequiredViewAsType(source, R.id.view_profile_item, "field 'profileItemView'", ProfileItemView.class);
    view = source;
    // The clicked view is kept so unbind can detach the listener; otherwise the item view would
    // still call into a holder whose fields have been nulled.
    viewSource = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilesAdapter.ProfileItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileItemView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
