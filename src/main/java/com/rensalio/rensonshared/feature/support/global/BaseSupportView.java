/*
 * View contract that lets a support presenter toggle the debug entry and deliver log file names.
 */
package com.rensalio.rensonshared.feature.support.global;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.Collection;

public interface BaseSupportView extends MvpView {
    void showDebugAccessible(boolean show);

    void showDebugLogs(Collection<String> filenames);
}
