/*
 * Turns a collection of path strings into the list of files that exist on disk and pushes that
 * list to the attached DebugView.
 */
package com.rensalio.rensonshared.feature.support.debug;

import com.rensalio.mvp.presenter.BaseMvpPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseDebugPresenter extends BaseMvpPresenter<DebugView> {

    protected BaseDebugPresenter() {
        super(DebugView.class);
    }

    /**
     * Paths whose files are missing are dropped without notice, and empty input yields an empty
     * list that the view still receives.
     */
    void loadLogFiles(Collection<String> paths) {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) files.add(file);
        }
        getView().showLogFiles(files);
    }
}
