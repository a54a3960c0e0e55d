/*
 * Display contract that the menu presenter and view state call: the account (null when logged
 * out), the option list and the highlighted option.
 */
package com.rensalio.rensonshared.menu;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.rensonshared.model.account.Account;

import java.util.Collection;

public interface BaseMenuView extends MvpView {
  void showAccount(Account account);

  void showMenuOptions(Collection<MenuOption> options);

  void showSelection(MenuOption option);
}
