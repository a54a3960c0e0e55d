/*
 * Binds the text_title view of a title row into the holder's titleText field on construction, and
 * clears that field again on unbind.
 */
package com.rensalio.rensonshared.feature.account.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class UserTitlesAdapter$UserTitleItemViewHolder_ViewBinding implements Unbinder {
  private UserTitlesAdapter.UserTitleItemViewHolder target;

  public UserTitlesAdapter$UserTitleItemViewHolder_ViewBinding(
      UserTitlesAdapter.UserTitleItemViewHolder target, View source) {
    this.target = target;

    // Throws, naming titleText in the message, if the row layout has no text_title view or it is
    // not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    UserTitlesAdapter.UserTitleItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the null check above.
    this.target = null;

    target.titleText = null;
  }
}
