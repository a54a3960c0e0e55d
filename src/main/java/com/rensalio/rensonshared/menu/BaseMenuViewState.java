/*
 * Holds the menu's account and selected option, persisted through the State annotations, and
 * replays both onto a view in apply.
 */
package com.rensalio.rensonshared.menu;

import com.rensalio.mvp.viewstate.BaseMvpViewState;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.rensonshared.model.account.Account;

import icepick.State;

public abstract class BaseMenuViewState<V extends BaseMenuView> extends BaseMvpViewState<V> {
  @State Account account;
  @State MenuOption selectedMenuOption;

  @Override
  public void apply(V view, boolean retained) {
    // The selection is replayed before the account; either value may be null, which shows the
    // logged-out header for the account.
    view.showSelection(selectedMenuOption);
    view.showAccount(account);
  }

  void setAccount(Account account) {
    this.account = account;
  }

  void setSelectedMenuOption(MenuOption selectedMenuOption) {
    this.selectedMenuOption = selectedMenuOption;
  }
}
