/*
 * Saves and restores BaseDialogFragment's themeResId as an int in a Bundle. The key is prefixed
 * with this class's qualified name, and the parent injector is chained for any inherited fields.
 */
package com.rensalio.mvp.fragment.dialog;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseDialogFragment$$Icepick<T extends BaseDialogFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.rensalio.mvp.fragment.dialog.BaseDialogFragment$$Icepick.", BUNDLERS);

  public void restore(T target, Bundle state) {
    // A null bundle leaves every target field as it is, and the parent restore is not called.
    if (state == null) return;
    target.themeResId = H.getInt(state, "themeResId");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "themeResId", target.themeResId);
  }
}
