/*
 * Wraps a plain FrameLayout in the pull-to-refresh base widget, so a vertical pull can start from
 * either edge at any moment, whatever the content shows.
 */
package com.rensalio.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.rensalio.ui.R;

public class PullToRefreshFrameLayout extends PullToRefreshBase<FrameLayout> {

	public PullToRefreshFrameLayout(final Context context) {
		super(context);
	}

	public PullToRefreshFrameLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshFrameLayout(final Context context, final Mode mode) {
		super(context, mode);
	}

	public PullToRefreshFrameLayout(final Context context, final Mode mode, final Class<? extends LoadingLayout> loadingLayoutClass) {
		super(context, mode, loadingLayoutClass);
	}

	@Override
	public Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	/**
	 * The fixed id lets view lookups and saved state find the inner view; every instance made here
	 * gets the same id.
	 */
	@Override
	protected FrameLayout createRefreshableView(final Context context, final AttributeSet attrs) {
		FrameLayout refreshableView = new FrameLayout(context, attrs);
		refreshableView.setId(R.id.framelayout);
		return refreshableView;
	}

	/**
	 * Both readiness checks return true because a FrameLayout does not scroll, so no scroll
	 * position can block a pull.
	 */
	@Override
	protected boolean isReadyForPullEnd() {
		return true;
	}

	@Override
	protected boolean isReadyForPullStart() {
		return true;
	}

}
