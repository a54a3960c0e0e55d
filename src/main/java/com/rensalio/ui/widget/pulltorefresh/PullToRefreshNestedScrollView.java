/*
 * Wraps a NestedScrollView in the pull-to-refresh base widget and allows a vertical pull only
 * while the scroll view rests at its top or bottom edge. The base widget asks the two readiness
 * methods, which compare the inner view's scroll offset with its first child's height.
 */
package com.rensalio.ui.widget.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.rensalio.ui.R;

public class PullToRefreshNestedScrollView extends PullToRefreshBase<NestedScrollView> {

	public PullToRefreshNestedScrollView(final Context context) {
		super(context);
	}

	public PullToRefreshNestedScrollView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshNestedScrollView(final Context context, final Mode mode) {
		super(context, mode);
	}

	public PullToRefreshNestedScrollView(final Context context, final Mode mode, final Class<? extends LoadingLayout> loadingLayoutClass) {
		super(context, mode, loadingLayoutClass);
	}

	@Override
	public Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected NestedScrollView createRefreshableView(final Context context, final AttributeSet attrs) {
		NestedScrollView refreshableView = new NestedScrollView(context, attrs);
		refreshableView.setId(R.id.nestedscrollview);
		return refreshableView;
	}

	/**
	 * The bottom counts as reached once the offset covers the child's height minus this widget's
	 * height: a 1500 px child in a 600 px widget is ready at scrollY 900 or more. With no child
	 * the pull from the end is refused.
	 */
	@Override
	protected boolean isReadyForPullEnd() {
		View scrollViewChild = getRefreshableView().getChildAt(0);
		if (scrollViewChild != null) {
			return getRefreshableView().getScrollY() >= (scrollViewChild.getHeight() - getHeight());
		}
		return false;
	}

	/**
	 * Any scroll away from offset zero blocks the pull from the start.
	 */
	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

}
