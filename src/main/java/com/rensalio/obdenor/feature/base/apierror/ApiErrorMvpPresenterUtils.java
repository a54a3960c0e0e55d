/*
 * Runs one API request for a presenter and sends the outcome to its view. Each load method turns
 * on the view's loading indicator and passes a typed callback to the presenter's fetch method.
 * That callback forwards success and error to a shared ApiErrorCallback, which stores the result
 * and posts one runnable through the UIHandler. The runnable hides the indicator, then either
 * hands non-null data back through the typed callback to the presenter or shows an error message.
 * The presenter must have a view attached both when the request starts and when the result is
 * applied, since getView() is dereferenced at both points.
 */
package com.rensalio.obdenor.feature.base.apierror;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.ZoneCollectionUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.HostReachabilityStatus;
import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneHistory;

public class ApiErrorMvpPresenterUtils {

    /**
     * The indicator is turned on before the request is issued so that it pairs with the
     * showLoadingApiData(false) call in the posted runnable.
     */
    public static <
            V extends ApiErrorMvpView,
            P extends DashboardErrorMvpPresenter<V>
            > void loadDashboardData(UIHandler uiHandler, P presenter) {
        presenter.getView().showLoadingApiData(true);
        presenter.getDashboard(new DashboardCallback<>(uiHandler, presenter));
    }

    public static <
            V extends ApiErrorMvpView,
            P extends ZoneErrorMvpPresenter<V>
            > void loadZoneData(String zoneUuid, UIHandler uiHandler, P presenter) {
        presenter.getView().showLoadingApiData(true);
        presenter.getZone(zoneUuid, new ZoneCallback<>(uiHandler, presenter));
    }

    public static <
            V extends ApiErrorMvpView,
            P extends ZoneHistoryErrorMvpPresenter<V>
            > void loadZoneHistoryData(String uuid, HistoryTimeSpan timeSpan, UIHandler uiHandler, P presenter) {
        presenter.getView().showLoadingApiData(true);
        presenter.getZoneHistory(uuid, timeSpan, new ZoneHistoryCallback<>(uiHandler, presenter));
    }

    /**
     * Adapts the library's dashboard callback: both library callbacks go to one ApiErrorCallback,
     * and dataLoaded gets the result back only after it has been posted and found non-null.
     */
    private static class DashboardCallback<V extends ApiErrorMvpView, P extends DashboardErrorMvpPresenter<V>> extends com.obdenor.rensonlib.DashboardCallback implements ApiErrorCallback.ApiCallback<Dashboard> {

        private final P presenter;
        private final ApiErrorCallback<Dashboard, V, P> apiErrorCallback;

        private DashboardCallback(UIHandler uiHandler, P presenter) {
            this.presenter = presenter;
            apiErrorCallback = new ApiErrorCallback<>(uiHandler, presenter, this);
        }

        @Override public void onError(String error, HostReachabilityStatus hostReachabilityStatus) {
            apiErrorCallback.onError(error, hostReachabilityStatus);
        }

        @Override public void onSuccess(Dashboard data) {
            apiErrorCallback.onSuccess(data);
        }

        @Override public void dataLoaded(Dashboard data) {
            // Before the presenter sees the dashboard, both the zone list and the trigger list
            // pass through ZoneCollectionUtils.replaceHomeZone; zone and zone-history loads skip
            // this step.
            ZoneCollectionUtils.replaceHomeZone(data.getZones());
            ZoneCollectionUtils.replaceHomeZone(data.getTriggers());
            presenter.dataLoaded(data);
        }
    }

    /**
     * Same routing as DashboardCallback, but for a single zone and without the home-zone
     * replacement.
     */
    private static class ZoneCallback<V extends ApiErrorMvpView, P extends ZoneErrorMvpPresenter<V>> extends com.obdenor.rensonlib.ZoneCallback implements ApiErrorCallback.ApiCallback<Zone> {

        private final P presenter;
        private final ApiErrorCallback<Zone, V, P> apiErrorCallback;

        private ZoneCallback(UIHandler uiHandler, P presenter) {
            this.presenter = presenter;
            apiErrorCallback = new ApiErrorCallback<>(uiHandler, presenter, this);
        }

        @Override public void onError(String error, HostReachabilityStatus hostReachabilityStatus) {
            apiErrorCallback.onError(error, hostReachabilityStatus);
        }

        @Override public void onSuccess(Zone data) {
            apiErrorCallback.onSuccess(data);
        }

        @Override public void dataLoaded(Zone data) {
            presenter.dataLoaded(data);
        }
    }

    /**
     * Same routing for a zone's history; the data reaches the presenter unchanged.
     */
    private static class ZoneHistoryCallback<V extends ApiErrorMvpView, P extends ZoneHistoryErrorMvpPresenter<V>> extends com.obdenor.rensonlib.ZoneHistoryCallback implements ApiErrorCallback.ApiCallback<ZoneHistory> {

        private final P presenter;
        private final ApiErrorCallback<ZoneHistory, V, P> apiErrorCallback;

        private ZoneHistoryCallback(UIHandler uiHandler, P presenter) {
            this.presenter = presenter;
            apiErrorCallback = new ApiErrorCallback<>(uiHandler, presenter, this);
        }

        @Override public void onError(String error, HostReachabilityStatus hostReachabilityStatus) {
            apiErrorCallback.onError(error, hostReachabilityStatus);
        }

        @Override public void onSuccess(ZoneHistory data) {
            apiErrorCallback.onSuccess(data);
        }

        @Override public void dataLoaded(ZoneHistory data) {
            presenter.dataLoaded(data);
        }
    }

    /**
     * Holds the outcome of one request between the library callback and the posted runnable. Each
     * load creates a new wrapper and therefore a new instance, so results from separate loads are
     * never mixed.
     */
    private static class ApiErrorCallback<D, V extends ApiErrorMvpView, P extends ApiErrorMvpPresenter<D, V>> {

        private final UIHandler uiHandler;
        private final P presenter;
        private final ApiCallback<D> apiCallback;

        /**
         * These fields are written by onSuccess or onError and read only inside the runnable. On
         * the error path data stays null, and that null is what sends the runnable to the error
         * branch.
         */
        private D data;
        private String error;
        private boolean internetAvailable;

        private ApiErrorCallback(UIHandler uiHandler, P presenter, ApiCallback<D> apiCallback) {
            this.uiHandler = uiHandler;
            this.presenter = presenter;
            this.apiCallback = apiCallback;
        }

        private void onError(String error, HostReachabilityStatus hostReachabilityStatus) {
            uiHandler.eLog(presenter, error);
            this.error = error;
            // Any status other than REACHABLE counts as no internet, which selects the
            // connectivity message instead of the server's error text.
            internetAvailable = hostReachabilityStatus == HostReachabilityStatus.REACHABLE;
            uiHandler.post(runnable);
        }

        private void onSuccess(D data) {
            // Logs the result's simple class name and its value, or "data = null" when nothing
            // came back.
            uiHandler.dLog(presenter, (data == null ? "data" : data.getClass().getSimpleName()) + " = " + data);
            this.data = data;
            uiHandler.post(runnable);
        }

        /**
         * The runnable reads the fields when it runs, not when it is posted, so the view sees
         * whatever the last onSuccess or onError stored before that moment.
         */
        private Runnable runnable = new Runnable() {
            @Override public void run() {
                presenter.getView().showLoadingApiData(false);
                // Non-null data goes back through the typed wrapper so that the dashboard's
                // home-zone step runs before the presenter's dataLoaded.
                if (data != null) apiCallback.dataLoaded(data);
                else {
                    // The error is chosen in this order: first no internet, which also covers
                    // onSuccess(null) because internetAvailable keeps its default of false; then
                    // server_error when no message arrived; otherwise the raw message. Dashboard
                    // loads get the pull-to-try-again variant of the no-internet text.
                    if (!internetAvailable) presenter.getView().showApiError(
                            apiCallback instanceof DashboardCallback ?
                                    R.string.no_internet_pull_to_try_again :
                                    R.string.no_internet_connection);
                    else if (error == null) presenter.getView().showApiError(R.string.server_error);
                    else presenter.getView().showApiError(error);
                }
            }
        };

        /**
         * Each typed wrapper implements this so that ApiErrorCallback can return data without
         * knowing the concrete result type.
         */
        private interface ApiCallback<D> {

            void dataLoaded(D data);
        }
    }
}
