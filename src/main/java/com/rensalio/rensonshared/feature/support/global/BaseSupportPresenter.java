/*
 * Shared presenter logic for support screens: a tap counter that reveals the debug entry, and
 * collection of log file names for the view.
 */
package com.rensalio.rensonshared.feature.support.global;

import android.support.annotation.NonNull;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.util.FileLogUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseSupportPresenter<V extends BaseSupportView> extends BaseMvpPresenter<V> {

    private static final int REQUIRED_NUMBER_OF_CLICKS_FOR_DEBUG = 3;
    private static final long MAXIMUM_DELAY_CLICK_FOR_DEBUG = TimeUnit.SECONDS.toMillis(1);

    private int numberOfClicksForDebug;
    private final Runnable clearClicksForDebug = new Runnable() {
        @Override
        public void run() {
            numberOfClicksForDebug = 0;
        }
    };

    protected BaseSupportPresenter(Class<V> viewClazz) {
        super(viewClazz);
    }

    protected void countClickForDebug(@NonNull UIHandler uiHandler) {
        uiHandler.removeCallbacks(clearClicksForDebug);
        numberOfClicksForDebug++;
        // Three taps, each within 1 s of the one before, enable debug. For example, taps at 0, 600
        // and 1100 ms reach 3, while a 1.2 s gap lets clearClicksForDebug reset the count to 0.
        // Once the count is reached no reset is posted, so every later tap enables debug again.
        if (numberOfClicksForDebug >= REQUIRED_NUMBER_OF_CLICKS_FOR_DEBUG) {
            getView().showDebugAccessible(true);
        } else {
            uiHandler.postDelayed(clearClicksForDebug, MAXIMUM_DELAY_CLICK_FOR_DEBUG);
        }
    }

    void loadDebugLogs() {
        List<String> filenames = getLogFilenames();
        // getLogFilenames must return a modifiable list, because the main log file path is
        // appended to it.
        filenames.add(FileLogUtils.getLogFilePath());
        getView().showDebugLogs(filenames);
    }

    protected abstract List<String> getLogFilenames();

    public abstract void countClickForDebug();

}
