/*
 * Connects DetailsFragment's view fields to views found by id in the inflated layout and routes
 * clicks on the close button to onCloseClick. The constructor does all the lookups at once. unbind
 * nulls those fields and removes the click listener, and it may run only once per binding. Each
 * lookup throws if its id is missing from the source view, naming the field or method in the
 * message.
 */
package com.rensalio.obdenor.feature.home.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.ui.widget.lockable.LockableScrollView;

public class DetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DetailsFragment target;

  /**
   * Kept so unbind can detach the listener from the close button.
   */
  private View view2131296324;

  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredView(source, R.id.view_root, "field 'rootView'");
    target.historyTabsView = Utils.findRequiredViewAsType(source, R.id.view_history_tabs, "field 'historyTabsView'", HistoryTabsView.class);
    target.slideText = Utils.findRequiredViewAsType(source, R.id.text_slide, "field 'slideText'", TextView.class);
    target.historyGraphsScroller = Utils.findRequiredViewAsType(source, R.id.scroller_history_graphs, "field 'historyGraphsScroller'", LockableScrollView.class);
    target.historyGraphsLayout = Utils.findRequiredViewAsType(source, R.id.layout_history_graphs, "field 'historyGraphsLayout'", HistoryGraphsLayout.class);
    target.historyAxisView = Utils.findRequiredViewAsType(source, R.id.view_history_axis, "field 'historyAxisView'", HistoryAxisView.class);
    // The description string names the method, not a field, because this view is only needed for
    // its click listener.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClick'");
    view2131296324 = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    DetailsFragment target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.historyTabsView = null;
    target.slideText = null;
    target.historyGraphsScroller = null;
    target.historyGraphsLayout = null;
    target.historyAxisView = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
