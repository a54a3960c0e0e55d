/*
 * Supplies a menu view with its options and the current account; subclasses decide where the
 * options and the account come from and whether a user is logged in.
 */
package com.rensalio.rensonshared.menu;

import android.content.Context;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.rensonshared.model.account.Account;

import java.util.Collection;

public abstract class BaseMenuPresenter<V extends BaseMenuView> extends BaseMvpPresenter<V> {
  protected BaseMenuPresenter(Class<V> viewClass) {
    super(viewClass);
  }

  protected abstract boolean isLoggedIn(Context context);

  protected abstract Account getAccount(Context context);

  protected abstract Collection<MenuOption> getMenuOptions();

  protected final void loadMenuOptions() {
    getView().showMenuOptions(getMenuOptions());
  }

  void loadAccount(Context context) {
    // Passes null when no user is logged in, so getAccount is consulted only for a logged-in user.
    getView().showAccount(isLoggedIn(context) ? getAccount(context) : null);
  }
}
