/*
 * Saves and restores the menu view state's account and selected option in a Bundle under fixed
 * keys, so both carry across recreation. restore does nothing when given a null Bundle. The two
 * fields are written after the parent's save and read before the parent's restore.
 */
package com.rensalio.rensonshared.menu;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseMenuViewState$$Icepick<T extends BaseMenuViewState> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.rensalio.rensonshared.menu.BaseMenuViewState$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    if (state == null) return;

    target.selectedMenuOption = H.getParcelable(state, "selectedMenuOption");
    target.account = H.getParcelable(state, "account");

    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);

    H.putParcelable(state, "selectedMenuOption", target.selectedMenuOption);
    H.putParcelable(state, "account", target.account);
  }

}
