/*
 * View contract through which the debug presenter delivers the log files that exist.
 */
package com.rensalio.rensonshared.feature.support.debug;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.io.File;
import java.util.Collection;

interface DebugView extends MvpView {
    void showLogFiles(Collection<File> files);
}
