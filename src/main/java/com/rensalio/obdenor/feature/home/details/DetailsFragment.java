/*
 * Shows a zone's history graphs with time-span tabs, an axis and a draggable value marker, using
 * the MVP view-state pattern. injectDependencies builds the component that supplies the presenter
 * and the transaction starter. After the root view's first layout, a one-shot listener sizes the
 * shared FlowGraphConverter, wires the axis, graphs and tabs to it, and loads the pollution level.
 * Drag events from the axis and from the graphs all go through startTrackingTouch,
 * timestampChanged and stopTrackingTouch, which clamp the chosen timestamp and push it to the
 * converter and to both views. The hosting context must implement DetailsViewListener to receive
 * close requests.
 */
package com.rensalio.obdenor.feature.home.details;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpViewStateFragment;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.rensalio.obdenor.feature.home.details.graph.HistoryGraphView;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.ui.widget.lockable.LockableScrollView;
import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneHistory;

import javax.inject.Inject;

public class DetailsFragment extends ApiErrorMvpViewStateFragment<DetailsView, DetailsPresenter, DetailsViewState>
        implements DetailsView {

    /**
     * Used while the fragment is detached, so close requests never reach a null listener.
     */
    private static DetailsViewListener dummyListener = new DetailsViewListener() {
        @Override
        public void closeDetails() {
            // dummy
        }
    };

    /**
     * Fraction of the root view height given to the chart. For example, a 2000px root gives a
     * chart height of 300px.
     */
    private static final float PROFILE_CHART_HEIGHT = .15F;

    private DetailsComponent detailsComponent;

    long currentValueTimestamp;

    /**
     * Shared by the axis and the graphs, so the axis and graphs both use this converter's chart
     * size, time span and current timestamp.
     */
    private FlowGraphConverter flowGraphConverter = new FlowGraphConverter();
    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;
    HistoryAxisView historyAxisView;
    HistoryGraphsLayout historyGraphsLayout;
    LockableScrollView historyGraphsScroller;
    HistoryTabsView historyTabsView;

    String historyTimeSpanEnumName;
    boolean movableValueVisible;
    String pollutionLevelEnumName;

    View rootView;
    TextView slideText;

    private DetailsViewListener detailsViewListener = dummyListener;

    ZoneHistory zoneHistory;
    String zoneId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement DetailsViewListener.
        detailsViewListener = (DetailsViewListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup waits for layout, because the chart size depends on the root view's measured
        // height and the axis width.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
    }

    @Override
    public void onDestroyView() {
        // Clears the listeners before the views are destroyed, so they no longer hold this
        // fragment's inner listener objects.
        historyGraphsLayout.setHistoryGraphViewListener(null);
        historyAxisView.setHistoryAxisViewListener(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        detailsViewListener = dummyListener;
    }

    @Override
    public DetailsPresenter createPresenter() {
        return detailsComponent.presenter();
    }

    @Override
    public DetailsViewState createViewState() {
        return new DetailsViewState();
    }

    @Override
    public void injectDependencies() {
        detailsComponent = DaggerDetailsComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        detailsComponent.inject(this);
    }

    /**
     * Runs when there is no saved view state. If a history and a span name are already held, it
     * passes them back to the presenter. Otherwise it loads the day span for zoneId.
     */
    @Override
    public void onNewViewStateInstance() {
        if (zoneHistory != null && historyTimeSpanEnumName != null) {
            presenter.loadZoneHistory(zoneHistory, HistoryTimeSpan.valueOf(historyTimeSpanEnumName));
        } else {
            presenter.loadZoneHistory(zoneId, HistoryTimeSpan.DAY);
        }
    }

    @Override
    public void showApiError(String apiError) {
        super.showApiError(apiError);
        // Applies the span held in the view state again after the error display, which also resets
        // the axis.
        showHistoryTimeSpan(viewState.historyTimeSpan);
    }

    @Override
    public void showHistoryTimeSpan(HistoryTimeSpan historyTimeSpan) {
        // the month span is not shown
        if (historyTimeSpan == HistoryTimeSpan.MONTH) {
            return;
        }

        viewState.setHistoryTimeSpan(historyTimeSpan);

        historyTabsView.setHistoryTimeSpan(historyTimeSpan);

        // The max time and the marker both move to now. A minimum of 0 marks the minimum as
        // unknown, so the next timestampChanged recomputes it from the graph.
        long currentTimestamp = System.currentTimeMillis();
        flowGraphConverter.setMaxTime(currentTimestamp);
        flowGraphConverter.setCurrentValueTimestamp(currentTimestamp);
        flowGraphConverter.setHistoryTimeSpan(historyTimeSpan);
        flowGraphConverter.setMinimumValueTimestamp(0); // reset value

        historyAxisView.setVisibility(View.VISIBLE);
        historyAxisView.notifyDataChanged();
        historyAxisView.resetLabelsAndTexts();
        historyAxisView.startAnimation();
    }

    @Override
    public void showLoadingApiData(boolean active) {
        if (active) {
            LoadingDialogFragment.show(this, fragmentTransactionStarter, R.string.zones_loading_details);
        } else {
            LoadingDialogFragment.hide(this);
        }
    }

    @Override
    public void showPollutionLevel(PollutionLevel pollutionLevel) {
        historyTabsView.setPollutionLevel(pollutionLevel);
    }

    @Override
    public void showZoneHistory(ZoneHistory zoneHistory) {
        viewState.setZoneHistory(zoneHistory);

        historyGraphsLayout.setZoneHistory(zoneHistory);
        historyGraphsLayout.resetHistoryGraphs();
    }

    void onCloseClick() {
        detailsViewListener.closeDetails();
    }

    /**
     * Looks up zoneId in the new dashboard and hides the marker either way. If the zone is found,
     * it reloads the pollution level and the history for the current span. If not, the zone has
     * left the dashboard and the details are closed.
     */
    public void refreshZone(Dashboard dashboard) {
        movableValueVisible = false;
        historyGraphsLayout.setMovableValueVisible(false);

        for (Zone zone : dashboard.getZones()) {
            if (zone.getZone().equals(zoneId)) {
                pollutionLevelEnumName = zone.getPollutionLevel().name();
                presenter.loadPollutionLevel(zone.getPollutionLevel());
                presenter.loadZoneHistory(zoneId, viewState.historyTimeSpan);
                return;
            }
        }

        detailsViewListener.closeDetails();
    }

    private void setupFlowGraphConverter() {
        // The chart width comes from the axis, and the height is the PROFILE_CHART_HEIGHT share of
        // the root view. Both are read only after layout.
        flowGraphConverter.setChartSize(historyAxisView.getAxisWidth(), (int) (rootView.getHeight() * PROFILE_CHART_HEIGHT));
        flowGraphConverter.setCurrentValueTimestamp(currentValueTimestamp);
    }

    private void setupHistoryAxisView() {
        historyAxisView.setFlowGraphConverter(flowGraphConverter);
        historyAxisView.setHistoryAxisViewListener(new HistoryAxisListener());
    }

    private void setupHistoryGraphsLayout() {
        historyGraphsLayout.setHistoryGraphViewListener(new HistoryGraphListener());
        historyGraphsLayout.setFlowGraphConverter(flowGraphConverter);
        historyGraphsLayout.setChartSize(flowGraphConverter.getChartSize());
        historyGraphsLayout.setHistoryTimeSpan(flowGraphConverter.getHistoryTimeSpan());
        historyGraphsLayout.setCurrentValueTimestamp(flowGraphConverter.getCurrentValueTimestamp());
        historyGraphsLayout.setMovableValueVisible(movableValueVisible);
    }

    private void setupHistoryTabsView() {
        historyTabsView.setHistoryTabsViewListener(new HistoryTabsListener());
    }

    /**
     * Stops the axis animation and locks the scroller so that vertical scrolling cannot take over
     * the drag. The marker is then shown at the converter's current timestamp.
     */
    private void startTrackingTouch() {
        historyAxisView.cancelAnimation();

        movableValueVisible = true;
        slideText.setVisibility(View.VISIBLE);
        historyGraphsScroller.setScrollable(false);

        historyGraphsLayout.setCurrentValueTimestamp(flowGraphConverter.getCurrentValueTimestamp());
        historyGraphsLayout.setMovableValueVisible(true);
    }

    /**
     * Only the hint and scrolling are restored, and the marker stays visible at its last
     * timestamp.
     */
    private void stopTrackingTouch() {
        slideText.setVisibility(View.GONE);
        historyGraphsScroller.setScrollable(true);
    }

    /**
     * The minimum is computed lazily from the graph's minimum-value point on the first call after
     * a reset. When checkTimestamp is true, the timestamp is clamped to the range from the minimum
     * to maxTime. For example, with a minimum of 1000 and a max of 5000, 6000 becomes 5000 and 500
     * becomes 1000. The result is then stored and sent to the converter, the graphs and the axis.
     * When checkTimestamp is false, only the lazy minimum is updated.
     */
    private void timestampChanged(long timestamp, boolean checkTimestamp) {
        long minimumValueTimestamp = flowGraphConverter.getMinimumValueTimestamp();
        if (minimumValueTimestamp == 0) {
            minimumValueTimestamp = flowGraphConverter.getTimestampAtX(historyGraphsLayout.getMinimumValuePointX());
            flowGraphConverter.setMinimumValueTimestamp(minimumValueTimestamp);
        }

        if (checkTimestamp) {
            timestamp = Math.min(timestamp, flowGraphConverter.getMaxTime());
            timestamp = Math.max(timestamp, minimumValueTimestamp);

            currentValueTimestamp = timestamp;
            flowGraphConverter.setCurrentValueTimestamp(timestamp);
            historyGraphsLayout.setCurrentValueTimestamp(timestamp);
            historyAxisView.setCurrentValueTimestamp(timestamp);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_details;
    }

    private class HistoryAxisListener implements HistoryAxisView.HistoryAxisViewListener {

        @Override
        public void onStartTrackingTouch(HistoryAxisView historyAxisView) {
            DetailsFragment.this.startTrackingTouch();
        }

        @Override
        public void onStopTrackingTouch(HistoryAxisView historyAxisView) {
            DetailsFragment.this.stopTrackingTouch();
        }

        @Override
        public void onTimestampChanged(HistoryAxisView historyAxisView, long timestamp, boolean checkTimestamp) {
            DetailsFragment.this.timestampChanged(timestamp, checkTimestamp);
        }
    }

    private class HistoryTabsListener implements HistoryTabsView.HistoryTabsViewListener {

        @Override
        public void onHistoryTimeSpanChanged(HistoryTabsView viewTabsView, HistoryTimeSpan historyTimeSpan) {
            // A new span hides the marker before the history for that span is requested.
            movableValueVisible = false;
            historyGraphsLayout.setMovableValueVisible(false);

            presenter.loadZoneHistory(zoneId, historyTimeSpan);
        }
    }

    private class HistoryGraphListener implements HistoryGraphView.HistoryGraphViewListener {

        @Override
        public void onStartTrackingTouch(HistoryGraphView historyGraphView) {
            DetailsFragment.this.startTrackingTouch();
        }

        @Override
        public void onStopTrackingTouch(HistoryGraphView historyGraphView) {
            DetailsFragment.this.stopTrackingTouch();
        }

        @Override
        public void onTimestampChanged(HistoryGraphView historyGraphView, long timestamp, boolean checkTimestamp) {
            DetailsFragment.this.timestampChanged(timestamp, checkTimestamp);
        }
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // Nothing is set up while rootView is unset.
            if (rootView == null) {
                return;
            }

            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                // The listener removes itself first, so setup runs only once, on the first layout
                // with a live observer.
                viewTreeObserver.removeOnGlobalLayoutListener(this);

                setupFlowGraphConverter();
                setupHistoryAxisView();
                setupHistoryGraphsLayout();
                setupHistoryTabsView();

                // pollutionLevelEnumName must hold a PollutionLevel name by this point, because
                // valueOf throws on anything else.
                presenter.loadPollutionLevel(PollutionLevel.valueOf(pollutionLevelEnumName));
            }
        }
    }

    public interface DetailsViewListener {

        void closeDetails();
    }
}
