/*
 * Connects the troubleshooterRecycler field to the R.id.recycler_troubleshooter view inside the
 * fragment's layout, and clears the field again in unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.rensalio.obdenor.feature.searchdevice;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class SearchDeviceTroubleshooterFragment_ViewBinding implements Unbinder {
  private SearchDeviceTroubleshooterFragment target;

  @UiThread
  public SearchDeviceTroubleshooterFragment_ViewBinding(SearchDeviceTroubleshooterFragment target,
      View source) {
    this.target = target;

    // Fails if the view is absent or not a RecyclerView, naming the field in the message.
    target.troubleshooterRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_troubleshooter, "field 'troubleshooterRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchDeviceTroubleshooterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.troubleshooterRecycler = null;
  }
}
