/*
 * Drives the view and presenter through loading, starting and stopping boost or test pressure for
 * one zone. Each public static method first switches a progress indicator on in the view, then
 * calls the matching presenter request with a new callback object. When the callback fires, it
 * logs, stores the result or error in its own fields and posts a runnable to the UIHandler. That
 * runnable turns the indicator off, sets the boosting flag and forwards the outcome to the
 * presenter's loaded or error method. Start and stop show the target boosting state before the
 * request finishes and roll it back on failure.
 */
package com.rensalio.obdenor.feature.base.boost;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.BoostForRoomCallback;
import com.obdenor.rensonlib.BoostForRoomInfo;
import com.obdenor.rensonlib.TestPressureForRoomCallback;
import com.obdenor.rensonlib.TestPressureForRoomInfo;

public class BoostMvpPresenterUtils {

    /**
     * Callback for a boost read. On success the view shows the enabled flag from the returned
     * info. On failure it shows not boosting and reports a load error.
     */
    private static class GetBoostCallback<V extends BoostMvpView, P extends BoostMvpPresenter<V>>
            extends BoostForRoomCallback {

        /**
         * Built once per callback and run later through the UIHandler. It reads zoneId, presenter,
         * error and the stored info when it runs, not when it is created, so it sees the values
         * the callback method stored just before posting it.
         */
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getView().showLoadingBoostForRoomInfo(zoneId, false);
                // The branch depends only on error. onBoostForRoomSuccess leaves error null, so
                // the stored info is used. A non-null error from onBoostForRoomError sends control
                // to the failure branch, where the info field is not read.
                if (error == null) {
                    getView().showBoosting(zoneId, boostForRoomInfo.getEnabled());
                    presenter.boostForRoomInfoLoaded(zoneId, boostForRoomInfo);
                } else {
                    getView().showBoosting(zoneId, false);
                    presenter.loadBoostForRoomInfoError(zoneId, error);
                }
            }

            private V getView() {
                return presenter.getView();
            }
        };
        private final String zoneId;
        private final UIHandler uiHandler;
        private final P presenter;

        /**
         * Set only by the success callback and left null on the error path.
         */
        private BoostForRoomInfo boostForRoomInfo;

        /**
         * A non-null value tells the runnable to take the failure branch.
         */
        private String error;

        private GetBoostCallback(String zoneId, UIHandler uiHandler, P presenter) {
            this.zoneId = zoneId;
            this.uiHandler = uiHandler;
            this.presenter = presenter;
        }

        @Override
        public void onBoostForRoomError(String error) {
            uiHandler.eLog(presenter, "Failed getting boost: " + error);
            this.error = error;
            // The error must be stored before posting because the runnable reads this field when
            // it runs.
            uiHandler.post(runnable);
        }

        @Override
        public void onBoostForRoomSuccess(BoostForRoomInfo boostForRoomInfo) {
            uiHandler.dLog(presenter, "boostForRoomInfo = " + boostForRoomInfo);
            this.boostForRoomInfo = boostForRoomInfo;
            uiHandler.post(runnable);
        }
    }

    /**
     * Mirrors GetBoostCallback for test pressure. It uses the same loading indicator, boosting
     * flag and load-error method, so the view receives the same calls for both kinds of read.
     */
    private static class GetTestPressureCallback<V extends BoostMvpView, P extends BoostMvpPresenter<V>>
            extends TestPressureForRoomCallback {

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getView().showLoadingBoostForRoomInfo(zoneId, false);
                if (error == null) {
                    getView().showBoosting(zoneId, testPressureForRoomInfo.getEnabled());
                    presenter.testPressureForRoomInfoLoaded(zoneId, testPressureForRoomInfo);
                } else {
                    getView().showBoosting(zoneId, false);
                    presenter.loadBoostForRoomInfoError(zoneId, error);
                }
            }

            private V getView() {
                return presenter.getView();
            }
        };
        private final String zoneId;
        private final UIHandler uiHandler;
        private final P presenter;

        private TestPressureForRoomInfo testPressureForRoomInfo;

        private String error;

        private GetTestPressureCallback(String zoneId, UIHandler uiHandler, P presenter) {
            this.zoneId = zoneId;
            this.uiHandler = uiHandler;
            this.presenter = presenter;
        }

        @Override
        public void onError(String error) {
            uiHandler.eLog(presenter, "Failed getting test pressure: " + error);
            this.error = error;
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess(TestPressureForRoomInfo testPressureForRoomInfo) {
            uiHandler.dLog(presenter, "testPressureForRoomInfo = " + testPressureForRoomInfo);
            this.testPressureForRoomInfo = testPressureForRoomInfo;
            uiHandler.post(runnable);
        }
    }

    /**
     * Callback for starting and stopping boost. The caller has already shown the target state, so
     * oldBoosting is what the view is reset to if the change fails.
     */
    private static class ChangeBoostCallback<V extends BoostMvpView, P extends BoostMvpPresenter<V>>
            extends BoostForRoomCallback {
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getView().showChangingBoostForRoomInfo(zoneId, false);
                if (error == null) {
                    getView().showBoosting(zoneId, boostForRoomInfo.getEnabled());
                    presenter.boostForRoomInfoLoaded(zoneId, boostForRoomInfo);
                } else {
                    // Rollback example: stopBoost shows false and passes oldBoosting true, so a
                    // failed stop shows boosting again.
                    getView().showBoosting(zoneId, oldBoosting);
                    presenter.changeBoostForRoomInfoError(zoneId, error);
                }
            }

            private V getView() {
                return presenter.getView();
            }
        };
        private final String zoneId;
        /**
         * The boosting state before the request. startBoost passes false and stopBoost passes
         * true.
         */
        private final boolean oldBoosting;
        private final UIHandler uiHandler;
        private final P presenter;

        private BoostForRoomInfo boostForRoomInfo;

        private String error;

        private ChangeBoostCallback(String zoneId, boolean oldBoosting, UIHandler uiHandler, P presenter) {
            this.zoneId = zoneId;
            this.oldBoosting = oldBoosting;
            this.uiHandler = uiHandler;
            this.presenter = presenter;
        }

        @Override
        public void onBoostForRoomError(String error) {
            uiHandler.eLog(presenter, "Failed changing boost: " + error);
            this.error = error;
            uiHandler.post(runnable);
        }

        @Override
        public void onBoostForRoomSuccess(BoostForRoomInfo boostForRoomInfo) {
            uiHandler.dLog(presenter, "boostForRoomInfo = " + boostForRoomInfo);
            this.boostForRoomInfo = boostForRoomInfo;
            uiHandler.post(runnable);
        }
    }

    /**
     * Test-pressure counterpart of ChangeBoostCallback. It has the same rollback and reports
     * through the same change-error method.
     */
    private static class ChangeTestPressureCallback<V extends BoostMvpView, P extends BoostMvpPresenter<V>>
            extends TestPressureForRoomCallback {
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getView().showChangingBoostForRoomInfo(zoneId, false);
                if (error == null) {
                    getView().showBoosting(zoneId, testPressureForRoomInfo.getEnabled());
                    presenter.testPressureForRoomInfoLoaded(zoneId, testPressureForRoomInfo);
                } else {
                    getView().showBoosting(zoneId, oldBoosting);
                    presenter.changeBoostForRoomInfoError(zoneId, error);
                }
            }

            private V getView() {
                return presenter.getView();
            }
        };
        private final String zoneId;
        private final boolean oldBoosting;
        private final UIHandler uiHandler;
        private final P presenter;

        private TestPressureForRoomInfo testPressureForRoomInfo;

        private String error;

        private ChangeTestPressureCallback(String zoneId, boolean oldBoosting, UIHandler uiHandler, P presenter) {
            this.zoneId = zoneId;
            this.oldBoosting = oldBoosting;
            this.uiHandler = uiHandler;
            this.presenter = presenter;
        }

        @Override
        public void onError(String error) {
            uiHandler.eLog(presenter, "Failed changing boost: " + error);
            this.error = error;
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess(TestPressureForRoomInfo testPressureForRoomInfo) {
            uiHandler.dLog(presenter, "testPressureForRoomInfo = " + testPressureForRoomInfo);
            this.testPressureForRoomInfo = testPressureForRoomInfo;
            uiHandler.post(runnable);
        }
    }

    /**
     * The read flows switch on only the loading indicator. They leave the boosting flag alone
     * until the callback's runnable sets it.
     */
    public static <V extends BoostMvpView, P extends BoostMvpPresenter<V>> void loadBoost(
            String zoneId, UIHandler uiHandler, P presenter) {
        // Switched on before the request is sent. The callback's runnable switches it off on
        // either outcome.
        presenter.getView().showLoadingBoostForRoomInfo(zoneId, true);
        presenter.getBoostForRoomInfo(zoneId, new GetBoostCallback<>(zoneId, uiHandler, presenter));
    }

    public static <V extends BoostMvpView, P extends BoostMvpPresenter<V>> void loadTestPressure(
            String zoneId, UIHandler uiHandler, P presenter) {
        presenter.getView().showLoadingBoostForRoomInfo(zoneId, true);
        presenter.getTestPressureRoomInfo(zoneId, new GetTestPressureCallback<>(zoneId,
                uiHandler, presenter));
    }

    /**
     * fanLevel and minutes pass straight through to startBoostForRoom, and this method does not
     * check their range.
     */
    public static <V extends BoostMvpView, P extends BoostMvpPresenter<V>> void startBoost(
            String zoneId, int fanLevel, int minutes, UIHandler uiHandler, P presenter) {
        presenter.getView().showChangingBoostForRoomInfo(zoneId, true);
        // Optimistic update: the view shows boosting at once. ChangeBoostCallback, given
        // oldBoosting false, undoes this if the start fails. On success the returned enabled flag
        // replaces it.
        presenter.getView().showBoosting(zoneId, true);
        presenter.startBoostForRoom(zoneId, fanLevel, minutes,
                new ChangeBoostCallback<>(zoneId, false, uiHandler, presenter));
    }

    public static <V extends BoostMvpView, P extends BoostMvpPresenter<V>> void startTestPressure(
            String zoneId, UIHandler uiHandler, P presenter) {
        presenter.getView().showChangingBoostForRoomInfo(zoneId, true);
        // Same optimistic pattern as startBoost, rolled back to false if the test-pressure start
        // fails.
        presenter.getView().showBoosting(zoneId, true);
        presenter.startTestPressureForRoom(zoneId,
                new ChangeTestPressureCallback<>(zoneId, false, uiHandler, presenter));
    }

    public static <V extends BoostMvpView, P extends BoostMvpPresenter<V>> void stopBoost(
            String zoneId, UIHandler uiHandler, P presenter) {
        presenter.getView().showChangingBoostForRoomInfo(zoneId, true);
        // Shows not boosting before the request. The true passed below restores boosting if the
        // stop fails.
        presenter.getView().showBoosting(zoneId, false);
        presenter.stopBoostForRoom(zoneId, new ChangeBoostCallback<>(zoneId, true, uiHandler,
                presenter));
    }

    public static <V extends BoostMvpView, P extends BoostMvpPresenter<V>> void stopTestPressure(
            String zoneId, UIHandler uiHandler, P presenter) {
        presenter.getView().showChangingBoostForRoomInfo(zoneId, true);
        // Same optimistic pattern as stopBoost, rolled back to true if the test-pressure stop
        // fails.
        presenter.getView().showBoosting(zoneId, false);
        presenter.stopTestPressureForRoom(zoneId,
                new ChangeTestPressureCallback<>(zoneId, true, uiHandler, presenter));
    }
}
