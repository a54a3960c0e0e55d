/*
 * Shows the home dashboard: a flow graph with screen triggers, a status text, a tip message, a
 * collapsible zone list and a pollution-level background, all filled by a presenter through the
 * DashboardView callbacks. createPresenter relies on injectDependencies having built
 * dashboardComponent first, and onNewViewStateInstance starts the first device and dashboard
 * loads. Sizing needs real measurements, so the converter, graph and zone list are configured once
 * in a one-shot global layout listener, after the pull-to-refresh layer is inserted. zonesExpanded
 * and the selected device name survive recreation through saved state, and navigation reaches the
 * host through DashboardViewListener, swapped for a no-op listener while detached.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.LoadingFragment;
import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpViewStateFragment;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.rensalio.obdenor.feature.home.dashboard.graph.DashboardGraphView;
import com.rensalio.obdenor.feature.home.dashboard.graph.ScreenTriggerView;
import com.rensalio.obdenor.feature.home.dashboard.zones.DashboardZonesView;
import com.rensalio.obdenor.feature.home.tipmessage.TipMessageLayout;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.widget.SimpleSpinnerLayout;
import com.rensalio.ui.util.ResourcesUtils;
import com.rensalio.ui.util.ViewUtils;
import com.rensalio.ui.widget.GravityToast;
import com.rensalio.ui.widget.pulltorefresh.PullToRefreshFrameLayout;
import com.obdenor.rensonlib.ActionType;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.Message;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.ScreenTrigger;
import com.obdenor.rensonlib.Zone;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import icepick.State;

public class DashboardFragment
		extends ApiErrorMvpViewStateFragment<DashboardView, DashboardPresenter, DashboardViewState>
		implements DashboardView {
	/**
	 * Used both as the background crossfade length in ms (cast to int) and as the graph tint
	 * animation length.
	 */
	private static final long BACKGROUND_ANIMATION_DURATION = 500L;
	/**
	 * Fraction of the root view's height given to the flow chart; e.g. a 2000 px root gives a 700
	 * px chart.
	 */
	private static final float FLOW_CHART_HEIGHT = 0.35f;
	/**
	 * Cap on screen trigger width as a fraction of the root width; e.g. a 1080 px root allows 432
	 * px.
	 */
	private static final float MAX_SCREEN_TRIGGER_WIDTH = 0.4f;
	/**
	 * Length of the zone expand and collapse animation, and also the delay before an expanded zone
	 * list is snapped shut after a zone is opened.
	 */
	private static final long ZONES_ANIMATION_DURATION = 300L;
	
	@SuppressWarnings("FieldCanBeLocal")
	@State boolean loadingZones;
	/**
	 * Selected device, kept in the saved instance state
	 */
	@State String selectedDeviceName;

	/**
	 * True while the zone list is expanded or animating either way: it is set when an expand
	 * animation starts and cleared only when a collapse animation ends. Restored from saved state,
	 * it makes setupDashboardZonesView reopen the list.
	 */
	@SuppressWarnings("FieldCanBeLocal")
	@State boolean zonesExpanded;
	/**
	 * Current zones size
	 */
	@SuppressWarnings("FieldCanBeLocal")
	@State int zonesSize;

	/**
	 * Shared with the graph view in setupDashboardGraphView; showDashboard and showApiError feed
	 * it points and the current time, and notifyDataChanged redraws from it.
	 */
	@SuppressWarnings("NullableProblems")
	@NonNull private FlowGraphConverter flowGraphConverter = new FlowGraphConverter();

	/**
	 * Created in code by setupPtrFrameLayout rather than found in the layout; it holds the
	 * dashboard text and the tip message container.
	 */
	private PullToRefreshFrameLayout ptrFrameLayout;
	private TextView dashboardText;
	private FrameLayout tipMessageContainerView;

	/**
	 * Initial dashboard from the fragment arguments, set by
	 * DashboardFragmentBuilder.injectArguments; it stays null when none was given and is passed as
	 * is to the presenter's first load.
	 */
	Dashboard dashboard;
	@Inject FragmentTransactionStarter fragmentTransactionStarter;

	/**
	 * These views are used from onViewCreated on, so they must be bound by then.
	 */
	ViewGroup rootView;
	DashboardGraphView dashboardGraphView;
	DashboardZonesView dashboardZonesView;

	private DashboardComponent dashboardComponent;
	/**
	 * Never null: the static no-op listener stands in before onAttach and after onDetach, so
	 * callbacks arriving while detached are dropped.
	 */
	@NonNull private DashboardViewListener dashboardViewListener = dummyListener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host context must implement DashboardViewListener, otherwise this cast throws
		// ClassCastException.
		dashboardViewListener = (DashboardViewListener) context;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The pull-to-refresh layer is added right away, while sizing steps wait for the first
		// layout pass, when the root and its children have been measured.
		setupPtrFrameLayout();
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Drops the host reference so later presenter callbacks cannot reach a detached activity.
		dashboardViewListener = dummyListener;
	}

	@Override
	public DashboardPresenter createPresenter() {
		return dashboardComponent.presenter();
	}

	@Override
	public DashboardViewState createViewState() {
		return new DashboardViewState();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_dashboard;
	}

	@Override
	public void injectDependencies() {
		dashboardComponent = DaggerDashboardComponent
				.builder()
				.obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
				.build();
		dashboardComponent.inject(this);
	}

	@Override
	public void onNewViewStateInstance() {
		// Runs only when no earlier view state exists; the argument dashboard may be null here.
		presenter.loadDevices();
		presenter.loadDashboard(dashboard);
	}

	@Override
	public String getSelectedDeviceName() {
		return selectedDeviceName;
	}

	/**
	 * Resets the screen to a neutral state: gray background and graph tint, the error text in
	 * place of the dashboard text, no tip message, no graph points or triggers, and no zones,
	 * which also collapses an expanded zone list. The error is stored in the view state first.
	 */
	@Override
	public void showApiError(@NonNull final String error) {
		//noinspection ConstantConditions
		viewState.setDashboardError(error);
		setCurrentTime(System.currentTimeMillis());
		setBackgroundGradient(ResourcesUtils.getDrawable(getContext(), R.drawable.background_gradient_gray), true);
		dashboardText.setText(error);
		showMessage(null, PollutionLevel.UNKNOWN);
		flowGraphConverter.setGraphPoints(Collections.emptyList());
		dashboardGraphView.setScreenTriggers(Collections.<ScreenTrigger>emptyList());
		dashboardGraphView.setTintColor(ContextCompat.getColor(getContext(), R.color.gray_gradient_bottom), true, BACKGROUND_ANIMATION_DURATION);
		dashboardGraphView.notifyDataChanged();
		setDashboardZones(null);
	}

	/**
	 * Same sequence as showApiError with real data; the view state is updated first, so zone and
	 * tip-message navigation later read this dashboard from it.
	 */
	@SuppressWarnings("ConstantConditions")
	@Override
	public void showDashboard(@NonNull Dashboard dashboard) {
		//noinspection ConstantConditions
		viewState.setDashboard(dashboard);
		setCurrentTime(System.currentTimeMillis());
		setBackgroundGradient(DataMappingUtils.getDashboardGradientForPollutionLevel(getContext(), dashboard.getPollutionLevel()), true);
		dashboardText.setText(dashboard.getText());
		showMessage(dashboard.getMessage(), dashboard.getPollutionLevel());
		flowGraphConverter.setGraphPoints(dashboard.getData());
		dashboardGraphView.setScreenTriggers(dashboard.getTriggers());
		dashboardGraphView.setTintColor(DataMappingUtils.getDashboardColorForPollutionLevel(getContext(), dashboard.getPollutionLevel()), true, BACKGROUND_ANIMATION_DURATION);
		dashboardGraphView.setUnit(dashboard.getUnit());
		dashboardGraphView.notifyDataChanged();
		setDashboardZones(dashboard.getZones());
	}

	@Override
	public void showDevices(@NonNull Collection<CloudDevice> devices, @Nullable CloudDevice selectedDevice) {
		// Only the device's information string is kept, for getSelectedDeviceName and saved state;
		// a null selection clears it.
		selectedDeviceName = selectedDevice == null ? null : selectedDevice.getInformation();
		dashboardZonesView.setLinkedDevice(selectedDevice);
		dashboardViewListener.devicesChanged(devices, selectedDevice);
	}

	@Override
	public void showDeviceSelected(@Nullable CloudDevice selectedDevice) {

	}

	@Override
	public void showDeviceSelectionFailed() {

	}

	@Override
	public void showLoadingApiData(boolean loadingApiData) {
		// A pull-to-refresh in progress has its own spinner, so the loading overlay is toggled
		// only when not refreshing. E.g. loading=false while refreshing ends the pull-to-refresh
		// instead, and loading=true while refreshing changes nothing.
		if (loadingApiData && !ptrFrameLayout.isRefreshing()) {
			showLoading(true);
		} else if (!ptrFrameLayout.isRefreshing()) {
			showLoading(false);
		} else if (!loadingApiData) {
			showRefreshing(false);
		}
	}

	@Override
	public void showRefreshing(boolean refreshing) {
		// Starts the refresh animation only if it is not already running; stopping always calls
		// onRefreshComplete.
		if (refreshing && !ptrFrameLayout.isRefreshing()) {
			ptrFrameLayout.setRefreshing();
		} else if (!refreshing) {
			ptrFrameLayout.onRefreshComplete();
		}
	}

	@Override
	public void showReorderingError() {
		GravityToast.makeCenteredText(getContext(), R.string.error_change_order, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showReorderingZones(boolean reorderingZones) {
		// Reuses the full loading overlay while the new zone order is being saved.
		showLoading(reorderingZones);
	}

	/**
	 * Refresh requested by the host without the pull gesture (flag false). Until the presenter
	 * exists, the call reschedules itself every 100 ms with no limit on retries.
	 */
	public void refreshDashboard() {
		if (presenter == null) {
			// Presenter not created yet, retry shortly
			new UIHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshDashboard();
				}
			}, 100);
		} else {
			presenter.refreshDashboard(false);
		}
	}

	public void refreshDevices() {
		presenter.loadDevices();
	}

	public void selectDevice(CloudDevice device) {
		presenter.selectDevice(device);
	}

	/**
	 * Returns the signed change from the zone view's current height to its target. Expanding
	 * targets the space left under the text and tip message, capped by the zone view's measured
	 * size; collapsing targets the header height. E.g. root 1800, text 200, tip 100, content 1200,
	 * current 150: min(1500, 1200) - 150 = 1050; collapsing from 1200 with a 150 header gives
	 * -1050.
	 */
	private int calculateHeightToAnimate(boolean expand) {
		return (expand
				? Math.min(rootView.getHeight() - dashboardText.getHeight() - tipMessageContainerView.getHeight(), ViewUtils.getViewSize(dashboardZonesView).getHeight())
				: dashboardZonesView.getHeaderHeight()) - dashboardZonesView.getLayoutParams().height;
	}

	/**
	 * The instant path applies the collapse animation's end state at once: flag cleared, graph
	 * fully opaque, view collapsed, height back to the header.
	 */
	private void collapseZones(boolean animate) {
		if (animate) {
			new ZonesAnimation().startCollapseAnimation();
		} else {
			zonesExpanded = false;
			dashboardGraphView.setAlpha(1f);
			dashboardZonesView.setExpanded(false);
			dashboardZonesView.getLayoutParams().height += calculateHeightToAnimate(false);
			dashboardZonesView.requestLayout();
		}
	}

	/**
	 * Instant counterpart of the expand animation: the graph is hidden completely and the zone
	 * view jumps to its expanded height.
	 */
	private void expandZones(boolean animate) {
		if (animate) {
			new ZonesAnimation().startExpandAnimation();
		} else {
			zonesExpanded = true;
			dashboardGraphView.setAlpha(0f);
			dashboardZonesView.setExpanded(true);
			dashboardZonesView.getLayoutParams().height += calculateHeightToAnimate(true);
			dashboardZonesView.requestLayout();
		}
	}

	/**
	 * Navigates with the dashboard held in the view state. An expanded zone list is then snapped
	 * shut, without animation, one zone-animation length later.
	 */
	private void openZoneDetails(String zoneName) {
		//noinspection ConstantConditions
		dashboardViewListener.openZoneDetails(viewState.dashboard, zoneName);

		if (zonesExpanded) {
			new UIHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					collapseZones(false);
				}
			}, ZONES_ANIMATION_DURATION);
		}
	}

	/**
	 * Same as openZoneDetails but opens the zone page; reached from zone clicks, zone image clicks
	 * and tip message actions.
	 */
	private void openZonePage(String zoneName) {
		//noinspection ConstantConditions
		dashboardViewListener.openZonePage(viewState.dashboard, zoneName);

		if (zonesExpanded) {
			new UIHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					collapseZones(false);
				}
			}, ZONES_ANIMATION_DURATION);
		}
	}

	@SuppressWarnings({"ConstantConditions", "deprecation"})
	private void setBackgroundGradient(Drawable background, boolean transition) {
		View contentView = getActivity().findViewById(android.R.id.content);
		if (!transition || contentView.getBackground() == null) {
			contentView.setBackground(background);
		} else {
			Drawable currentBackground = contentView.getBackground();
			// Once a previous transition ends, its last layer is what is visible, so the new fade
			// starts from that layer rather than nesting TransitionDrawables layer inside layer.
			if (currentBackground instanceof TransitionDrawable) {
				TransitionDrawable previousTransition = (TransitionDrawable) currentBackground;
				currentBackground = previousTransition.getDrawable(previousTransition.getNumberOfLayers() - 1);
			}
			TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] {currentBackground, background});
			contentView.setBackground(transitionDrawable);
			transitionDrawable.startTransition((int) BACKGROUND_ANIMATION_DURATION);
		}
	}

	/**
	 * One timestamp sets both the graph's right edge and the current-value marker.
	 */
	private void setCurrentTime(long time) {
		flowGraphConverter.setMaxTime(time);
		flowGraphConverter.setCurrentValueTimestamp(time);
	}

	private void setDashboardZones(Collection<Zone> dashboardZones) {
		// Collapse starts before the new zones are set, while expansion is restarted after them,
		// so its target height is measured from the new list. The two branches exclude each other,
		// since one needs empty zones and the other needs non-empty zones.
		if (zonesExpanded && CollectionUtils.isEmpty(dashboardZones)) {
			collapseZones(true);
		}
		dashboardZonesView.setZones(dashboardZones);
		if (zonesExpanded && !CollectionUtils.isEmpty(dashboardZones)) {
			expandZones(true);
		}
		zonesSize = CollectionUtils.getSize(dashboardZones);
	}

	private void setupDashboardGraphView() {
		//noinspection ConstantConditions
		((ViewGroup.MarginLayoutParams) dashboardGraphView.getLayoutParams()).bottomMargin = dashboardZonesView.getHeaderHeight();
		dashboardGraphView.setMaxScreenTriggerWidth((int) (rootView.getWidth() * MAX_SCREEN_TRIGGER_WIDTH));
		// With no dashboard yet, the graph starts gray without animation, matching the error
		// state's tint.
		if (viewState.dashboard == null) {
			dashboardGraphView.setTintColor(ContextCompat.getColor(getContext(), R.color.gray_gradient_bottom), false, 0);
		}
		dashboardGraphView.setScreenTriggerListener(new ScreenTriggerListener());
		dashboardGraphView.setFlowGraphConverter(flowGraphConverter);
		dashboardGraphView.notifyDataChanged();
	}

	private void setupDashboardZonesView() {
		//noinspection ConstantConditions
		dashboardZonesView.getLayoutParams().height = dashboardZonesView.getHeaderHeight();
		if (zonesExpanded) {
			dashboardZonesView.getLayoutParams().height += calculateHeightToAnimate(true);
		}
		dashboardZonesView.setExpanded(zonesExpanded);
		dashboardZonesView.setAlpha(1f);
		dashboardZonesView.setZonesViewListener(new ZonesListener());
	}

	private void setupFlowGraphConverter() {
		// Chart width comes from the graph view and chart height is FLOW_CHART_HEIGHT of the root;
		// the top margin leaves room for twice the house icon's height.
		flowGraphConverter.setChartSize(dashboardGraphView.getChartWidth(), (int) (rootView.getHeight() * FLOW_CHART_HEIGHT));
		Drawable mainDrawable = ResourcesUtils.getDrawable(getContext(), R.drawable.ic_zone_house);
		//noinspection ConstantConditions
		flowGraphConverter.setTopMargin(2 * mainDrawable.getIntrinsicHeight());
		flowGraphConverter.setHistoryTimeSpan(HistoryTimeSpan.DAY);
		// The first resource value is the initial upper bound of the vertical range, and every
		// value, converted to a double, is handed over as a maximum candidate.
		int[] verticalRange = getResources().getIntArray(R.array.dashboard_max_ranges);
		flowGraphConverter.setVerticalRange(0, verticalRange[0]);
		List<Double> verticalMaxCandidates = new ArrayList<>();
		for (int item : verticalRange) {
			verticalMaxCandidates.add((double) item);
		}
		flowGraphConverter.setVerticalMaxCandidates(verticalMaxCandidates);
	}

	private void setupPtrFrameLayout() {
		// Subclassed so the loading indicator is a SimpleSpinnerLayout in the layout's filtered
		// scroll direction.
		ptrFrameLayout = new PullToRefreshFrameLayout(getContext()) {
			@Override
			protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
				PullToRefreshBase.Orientation scrollDirection = getFilteredPullToRefreshScrollDirection();
				return new SimpleSpinnerLayout(context, mode, scrollDirection, attrs);
			}
		};
		// The dashboard text and tip message container are inflated inside the pull-to-refresh
		// layer, so they are looked up on it.
		LayoutInflater.from(getContext()).inflate(R.layout.fragment_dashboard_ptr, ptrFrameLayout);
		dashboardText = (TextView) ptrFrameLayout.findViewById(R.id.text_dashboard);
		tipMessageContainerView = (FrameLayout) ptrFrameLayout.findViewById(R.id.view_tip_message_container);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.ABOVE, dashboardGraphView.getId());
		// Added as the root's second child, filling the space above the graph view.
		rootView.addView(ptrFrameLayout, 1, layoutParams);
		ptrFrameLayout.setOnRefreshListener(new PullToRefreshListener());
	}

	private void showLoading(boolean show) {
		if (show) {
			LoadingFragment.show(this, R.id.view_card_container);
		} else {
			LoadingFragment.hide(this);
		}
	}

	/**
	 * Only the first call builds and attaches the TipMessageLayout, which accepts only URL and
	 * zone-screen actions. Later calls reset and reuse that same child, and a null message is
	 * passed through as is, as showApiError does.
	 */
	private void showMessage(Message message, PollutionLevel pollutionLevel) {
		TipMessageLayout tipMessageLayout;
		if (tipMessageContainerView.getChildCount() > 0) {
			tipMessageLayout = (TipMessageLayout) tipMessageContainerView.getChildAt(0);
			tipMessageLayout.reset();
		} else {
			tipMessageLayout = new TipMessageLayout(getContext());
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			tipMessageLayout.setLayoutParams(layoutParams);
			tipMessageLayout.setAllowedActionTypes(ActionType.OPEN_URL, ActionType.OPEN_ZONE_SCREEN);
			tipMessageLayout.setTipMessageViewListener(new TipMessageListener());
			tipMessageContainerView.addView(tipMessageLayout);
		}

		tipMessageLayout.setPollutionLevel(pollutionLevel);
		tipMessageLayout.setMessage(message);
	}

	private class PullToRefreshListener implements PullToRefreshBase.OnRefreshListener<FrameLayout> {
		@Override
		public void onRefresh(PullToRefreshBase<FrameLayout> refreshView) {
			// Only user pulls reach the presenter, with the pull flag true; refreshes started from
			// code through setRefreshing are in the manual refreshing state and are ignored here.
			if (refreshView.getState() != PullToRefreshBase.State.MANUAL_REFRESHING) {
				presenter.refreshDashboard(true);
			}
		}
	}

	private class ZonesListener implements DashboardZonesView.ZonesViewListener {
		@Override
		public void onHeaderClick(DashboardZonesView zonesView) {
			// Header clicks toggle the list with animation.
			if (zonesExpanded) {
				collapseZones(true);
			} else {
				expandZones(true);
			}
		}

		@Override
		public void onZoneItemClick(Zone zone) {
			openZonePage(zone.getZone());
		}

		/**
		 * Image clicks open the same zone page as item clicks.
		 */
		@SuppressWarnings("deprecation")
		@Override
		public void onZoneImageClick(Zone zone) {
			openZonePage(zone.getZone());
		}

		@Override
		public void onZonesReordered(Collection<Zone> zones) {
			// The presenter saves the new order; its progress shows through showReorderingZones.
			presenter.saveZonesOrder(zones);
		}
	}

	private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
		@SuppressLint("NewApi")
		@Override
		public void onGlobalLayout() {
			// Removed first so the setup runs only on the first layout pass. The converter is
			// configured before the graph view receives it and redraws from it.
			rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			setupFlowGraphConverter();
			setupDashboardGraphView();
			setupDashboardZonesView();
		}
	}

	/**
	 * Animates the zone view's height from its current value by the delta from
	 * calculateHeightToAnimate, fading the graph out on expand and back in on collapse. A new
	 * instance is created for each toggle.
	 */
	private class ZonesAnimation extends Animation implements Animation.AnimationListener {
		private int startHeight;
		private int heightToAnimate;
		private boolean expand;

		private ZonesAnimation() {
			setAnimationListener(this);
			setDuration(ZONES_ANIMATION_DURATION);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			super.applyTransformation(interpolatedTime, t);
			if (!expand) {
				// max and min keep alpha moving one way only, so a graph already partly faded by
				// an interrupted animation never jumps back.
				dashboardGraphView.setAlpha(Math.max(dashboardGraphView.getAlpha(), interpolatedTime));
			} else {
				dashboardGraphView.setAlpha(Math.min(dashboardGraphView.getAlpha(), 1 - interpolatedTime));
			}
			// E.g. start 150, delta 1050, halfway (0.5) gives 150 + 525 = 675 px.
			dashboardZonesView.getLayoutParams().height = startHeight + (Math.round(interpolatedTime * heightToAnimate));
			dashboardZonesView.requestLayout();
		}

		/**
		 * Expanding marks the list expanded at the start, while collapsing clears the mark only at
		 * the end, so zonesExpanded reads true during both animations.
		 */
		@Override
		public void onAnimationStart(Animation animation) {
			if (expand) {
				zonesExpanded = true;
				dashboardZonesView.setExpanded(true);
			}
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if (!expand) {
				zonesExpanded = false;
				dashboardZonesView.setExpanded(false);
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		private void startCollapseAnimation() {
			start(false);
		}

		private void startExpandAnimation() {
			start(true);
		}

		private void start(boolean expand) {
			this.expand = expand;
			// Start height and delta are taken at start, so a toggle in mid-animation continues
			// from wherever the view currently is.
			startHeight = dashboardZonesView.getLayoutParams().height;
			heightToAnimate = calculateHeightToAnimate(expand);
			dashboardZonesView.startAnimation(this);
		}
	}

	/**
	 * Open URL and zone actions of tip message's action button
	 */
	private class TipMessageListener implements TipMessageLayout.TipMessageViewListener {
		@Override
		public void onTipMessageClick(TipMessageLayout tipMessageLayout, Message message) {
			// A click with no message is ignored, and action types other than the two handled
			// below do nothing.
			if (message == null) {
				return;
			}

			switch (message.getAction()) {
				case OPEN_URL:
					dashboardViewListener.openWebPage(message.getUrl());
					break;

				case OPEN_ZONE_SCREEN:
					openZonePage(message.getZone());
					break;
			}
		}
	}

	private class ScreenTriggerListener implements ScreenTriggerView.ScreenTriggerListener {
		@Override
		public void onScreenTriggerAnimatingChanged(ScreenTriggerView screenTriggerView, boolean animating) {

		}

		@Override
		public void onScreenTriggerClick(ScreenTriggerView screenTriggerView, ScreenTrigger screenTrigger) {
			// Tapping a trigger opens the details of its zone.
			openZoneDetails(screenTrigger.getZone());
		}

		@Override
		public void onScreenTriggerCollapsed(ScreenTriggerView screenTriggerView, ScreenTrigger screenTrigger) {

		}
	}

	/**
	 * Implemented by the host context; device list updates and all navigation leave the fragment
	 * through it.
	 */
	public interface DashboardViewListener {
		void devicesChanged(Collection<CloudDevice> devices, @Nullable CloudDevice selectedDevice);

		void openWebPage(String url);

		void openZoneDetails(Dashboard dashboard, String zone);

		void openZonePage(Dashboard dashboard, String zone);
	}

	/**
	 * No-op listener used before attach and after detach.
	 */
	private static DashboardViewListener dummyListener = new DashboardViewListener() {
		@Override
		public void devicesChanged(Collection<CloudDevice> devices, @Nullable CloudDevice selectedDevice) {

		}

		@Override
		public void openWebPage(String url) {

		}

		@Override
		public void openZoneDetails(Dashboard dashboard, String zone) {

		}

		@Override
		public void openZonePage(Dashboard dashboard, String zone) {

		}
	};
}
