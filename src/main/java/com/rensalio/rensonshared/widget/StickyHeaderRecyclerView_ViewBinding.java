/*
 * Butterknife binding that looks up the header card, the RecyclerView, the edit-mode ScrollView
 * and the edit-mode item container by id in the source view and stores them in the target's
 * fields. headerContent is not bound here; init or setHeaderContent sets it. The one-argument
 * constructor searches the target view itself. unbind clears all four fields and throws
 * IllegalStateException if called a second time.
 */
package com.rensalio.rensonshared.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class StickyHeaderRecyclerView_ViewBinding implements Unbinder {
    private StickyHeaderRecyclerView target;

    @UiThread
    public StickyHeaderRecyclerView_ViewBinding(StickyHeaderRecyclerView target) {
        this(target, target);
    }

    @UiThread
    public StickyHeaderRecyclerView_ViewBinding(StickyHeaderRecyclerView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the inflated
        // layout must contain all four views.
        target.headerCard = Utils.findRequiredViewAsType(source, R.id.view_header, "field 'headerCard'", CardView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.editModeScroller = Utils.findRequiredViewAsType(source, R.id.scroller_edit_mode, "field 'editModeScroller'", ScrollView.class);
        target.editModeItemsContainer = Utils.findRequiredViewAsType(source, R.id.container_edit_mode_items, "field 'editModeItemsContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickyHeaderRecyclerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerCard = null;
        target.recyclerView = null;
        target.editModeScroller = null;
        target.editModeItemsContainer = null;
    }
}
