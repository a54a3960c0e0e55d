/*
 * Base activity that owns a toolbar with a centered title and mirrors every toolbar change into a
 * view state so it can be replayed. Each public setter first records the change through
 * getNonNullViewState() and then applies it to the widgets. The view state later calls these same
 * setters to rebuild the toolbar. onCreate finds the toolbar and title in the shared layout, fixes
 * padding and insets, wires navigation and menu clicks, and adds a layout listener that re-centers
 * the title. Subclasses supply the view state and handle the clicks.
 */
package com.rensalio.rensonshared.toolbar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.activity.ObdenorMvpViewStateActivity;
import com.rensalio.ui.util.ResourcesUtils;

public abstract class BaseToolbarActivity<V extends ToolbarView, P extends BaseToolbarPresenter<V>, VS extends BaseToolbarViewState<V>> extends ObdenorMvpViewStateActivity<V, P, VS> implements ToolbarView, Toolbar.OnMenuItemClickListener {
    protected Toolbar toolbar;
    protected TextView titleText;

    /**
     * Must never return null: every public setter writes to it before it touches the toolbar.
     */
    protected abstract VS getNonNullViewState();

    /**
     * Receives the navigation type stored in the view state at the moment of the click, not the
     * one set when the listener was attached.
     */
    protected abstract void onNavigationIconClick(NavigationType navigationType);

    @Override
    public abstract boolean onMenuItemClick(MenuItem item);

    @Override
    public int getLayoutRes() {
        return R.layout.activity_toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleText = (TextView) findViewById(R.id.text_title);
        // Must follow the two lookups, because setupToolbar dereferences toolbar immediately.
        setupToolbar();

        /**
         * Force title to be centered, if necessary, this can cause problems with long titles
         * in case of multiple large left/right menu items.
         */
        titleText.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
    }

    protected final int getContainerViewId() {
        return R.id.view_container;
    }

    private void setupToolbar() {
        if (shouldAddTopPadding()) {
            toolbar.setPadding(0, ResourcesUtils.getStatusBarHeight(this), 0, 0);
        }
        // Copies the left and start insets to the right and end, so both sides match; for example,
        // left 16 and right 0 becomes 16 and 16.
        toolbar.setContentInsetsAbsolute(toolbar.getContentInsetLeft(), toolbar.getContentInsetLeft());
        toolbar.setContentInsetsRelative(toolbar.getContentInsetStart(), toolbar.getContentInsetStart());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the viewState field directly, so it must be set by the time the user taps
                // the navigation icon.
                onNavigationIconClick(viewState.getNavigationType());
            }
        });
        toolbar.setOnMenuItemClickListener(this);
    }

    /**
     * Returns true only when the window uses a translucent status bar and the relevant view does
     * not fit system windows. The relevant view is the first child of the content view, or the
     * content view itself when it has no children or is not a ViewGroup. In that case nothing else
     * reserves the status bar space, so the toolbar pads itself by its height.
     */
    private boolean shouldAddTopPadding() {
        if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0) {
            return false;
        }

        final View contentView = findViewById(android.R.id.content);
        if (contentView == null) {
            return false;
        }
        if (contentView instanceof ViewGroup) {
            final ViewGroup contentViewGroup = (ViewGroup) contentView;
            if (contentViewGroup.getChildCount() > 0) {
                return !contentViewGroup.getChildAt(0).getFitsSystemWindows();
            }
        }
        return !contentView.getFitsSystemWindows();
    }

    @Override
    public final void addAction(int id, int titleRes, int iconRes) {
        // The action is stored as an id, title and icon triple, so the view state can replay it
        // after a rebuild.
        getNonNullViewState().addAction(id, titleRes, iconRes);
        final MenuItem item = toolbar.getMenu().add(0, id, 0, ResourcesUtils.getString(this, titleRes));
        final Drawable icon = ResourcesUtils.getDrawable(this, iconRes);
        // When the icon resolves, it is shown tinted with the current foreground color; otherwise
        // the item falls back to showing its title as text.
        if (icon != null) {
            DrawableCompat.setTint(icon, getNonNullViewState().foregroundColor);
            item.setIcon(icon);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {    // Show as text view in toolbar
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            // Text color is applied only if a TextView with the item id is found in the toolbar;
            // setForegroundColor repeats this lookup later.
            final View view = toolbar.findViewById(id);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getNonNullViewState().foregroundColor);
            }
        }
    }

    @Override
    public final void addOverflowAction(int id, int titleRes) {
        getNonNullViewState().addOverflowAction(id, titleRes);
        final MenuItem menuItem = toolbar.getMenu().add(0, id, 0, ResourcesUtils.getString(this, titleRes));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    @Override
    public final void setBackgroundColor(int backgroundColor, boolean isResource) {
        // The resolved color, not the resource id, is stored in the view state, which is why the
        // view state replays it with isResource set to false.
        backgroundColor = isResource ? ResourcesUtils.getColor(this, backgroundColor, backgroundColor) : backgroundColor;
        getNonNullViewState().setBackgroundColor(backgroundColor);
        toolbar.setBackgroundColor(backgroundColor);
    }

    @Override
    public final void setForegroundColor(int foregroundColor, boolean isResource) {
        foregroundColor = isResource ? ResourcesUtils.getColor(this, foregroundColor, foregroundColor) : foregroundColor;
        getNonNullViewState().setForegroundColor(foregroundColor);
        // Recolors everything already on the toolbar, so calling it after the menu, actions and
        // navigation icon are in place tints all of them.
        final Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            DrawableCompat.setTint(navigationIcon, foregroundColor);
        }
        titleText.setTextColor(foregroundColor);
        // Icon items get their icons tinted, and text-only items get their action view's text
        // color when that view is found.
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            final MenuItem item = toolbar.getMenu().getItem(i);
            final Drawable icon = item.getIcon();
            if (icon != null) {
                DrawableCompat.setTint(icon, foregroundColor);
            } else {    // Show as text view in toolbar
                final View view = toolbar.findViewById(item.getItemId());
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(foregroundColor);
                }
            }
        }
    }

    @Override
    public final void setMenu(int menuResId) {
        getNonNullViewState().setMenu(menuResId);
        // Clearing before inflating keeps old items from piling up. The view state's setMenu also
        // drops recorded actions, so any action added before a menu change must be added again
        // after it.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(menuResId);
    }

    @Override
    public final void setNavigationType(NavigationType navigationType) {
        getNonNullViewState().setNavigationType(navigationType);
        // When the drawable is null, tinting is skipped and setNavigationIcon(null) removes the
        // navigation button.
        final Drawable icon = navigationType.getDrawable(this);
        if (icon != null) {
            DrawableCompat.setTint(icon, getNonNullViewState().foregroundColor);
        }
        toolbar.setNavigationIcon(icon);
    }

    @Override
    public final void setTitle(String title) {
        getNonNullViewState().setTitle(title);
        titleText.setText(title);
    }

    @Override
    public final void setTitle(int stringResId) {
        // Resolves the resource first, so the view state records the text rather than the id.
        setTitle(ResourcesUtils.getString(this, stringResId));
    }

    /**
     * Force title to be centered, if necessary, this can cause problems with long titles
     * in case of multiple large left/right menu items.
     */
    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // The offset is the free space left of the title minus the free space right of it, and
            // padding goes on the narrower side. Example: width 400, title left 60, right 320
            // gives a right space of 80 and an offset of minus 20, so the left padding becomes 20
            // and both sides then total 80. This runs again on every global layout.
            final int offset = titleText.getLeft() - (toolbar.getWidth() - titleText.getRight());
            titleText.setPadding(Math.max(0, -offset), 0, Math.max(0, offset), 0);
        }
    }
}
