/*
 * Toolbar operations that presenters and the view state call on the view. The two color setters
 * take either a color resource id or a color value, selected by isResource. setTitle accepts
 * either a string or a string resource id.
 */
package com.rensalio.rensonshared.toolbar;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ToolbarView extends MvpView {
    void addAction(int id, int titleResId, int iconResId);

    void addOverflowAction(int id, int titleResId);

    void setBackgroundColor(int backgroundColorResId, boolean isResource);

    void setForegroundColor(int foregroundColorResId, boolean isResource);

    void setMenu(int menuResId);

    void setNavigationType(NavigationType navigationType);

    void setTitle(String title);

    void setTitle(int stringResId);
}
