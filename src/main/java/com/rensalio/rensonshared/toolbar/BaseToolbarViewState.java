/*
 * Records toolbar settings as plain values so they survive saving and can be replayed onto a new
 * view. actions holds flat triples of id, title resource and icon resource. overflowActions holds
 * flat pairs of id and title resource. Setting a menu clears both lists, because they describe
 * items added to the previous menu.
 */
package com.rensalio.rensonshared.toolbar;

import com.rensalio.mvp.viewstate.BaseMvpViewState;

import java.util.ArrayList;

public abstract class BaseToolbarViewState<V extends ToolbarView> extends BaseMvpViewState<V> {
    /**
     * Flat list: for example, two actions give six entries, id1, title1, icon1, id2, title2,
     * icon2, and apply steps through them by three.
     */
    ArrayList<Integer> actions = new ArrayList<>();
    int backgroundColor;
    int foregroundColor;
    int menu;
    String navigationTypeEnumName;
    ArrayList<Integer> overflowActions = new ArrayList<>();
    String title;

    @Override
    public void apply(V view, boolean retained) {
        view.setBackgroundColor(backgroundColor, false);
        // Copies are iterated because a view that records into this same state, as
        // BaseToolbarActivity does, clears these lists in setMenu and appends to them in each add
        // call.
        final ArrayList<Integer> actions = new ArrayList<>(this.actions);
        final ArrayList<Integer> overflowActions = new ArrayList<>(this.overflowActions);
        view.setMenu(menu);
        for (int i = 0; i < actions.size(); i = i + 3) {
            view.addAction(
                    actions.get(i),
                    actions.get(i + 1),
                    actions.get(i + 2)
            );
        }
        for (int i = 0; i < overflowActions.size(); i = i + 2) {
            view.addOverflowAction(
                    overflowActions.get(i),
                    overflowActions.get(i + 1)
            );
        }
        // getNavigationType fails if no navigation type was ever set, so setNavigationType must
        // have been called before apply.
        view.setNavigationType(getNavigationType());
        view.setTitle(title);
        // Foreground comes last so it tints the menu items and navigation icon just added; the
        // colors are already resolved, so isResource is false.
        view.setForegroundColor(foregroundColor, false);
    }

    void addAction(int id, int titleRes, int iconRes) {
        actions.add(id);
        actions.add(titleRes);
        actions.add(iconRes);
    }

    void addOverflowAction(int id, int titleRes) {
        overflowActions.add(id);
        overflowActions.add(titleRes);
    }

    NavigationType getNavigationType() {
        // Enum.valueOf throws NullPointerException for a null name and IllegalArgumentException
        // for a name no constant has.
        return NavigationType.valueOf(navigationTypeEnumName);
    }

    void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    void setMenu(int menuResId) {
        menu = menuResId;
        // Actions belong to the menu they were added to, so replacing the menu drops them from the
        // record.
        actions.clear();
        overflowActions.clear();
    }

    void setNavigationType(NavigationType navigationType) {
        this.navigationTypeEnumName = navigationType.name();
    }

    void setTitle(String title) {
        this.title = title;
    }
}
