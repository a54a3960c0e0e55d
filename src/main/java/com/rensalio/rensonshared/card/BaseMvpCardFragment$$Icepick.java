/*
 * Stores the MVP card fragment's softInputMode int in a Bundle, under a key prefixed with this
 * class's name. save runs the ancestor injectors first, then writes the field. restore returns at
 * once on a null bundle; otherwise it reads the field before ancestors restore their own.
 */
package com.rensalio.rensonshared.card;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({ "unchecked", "StatementWithEmptyBody" })
public class BaseMvpCardFragment$$Icepick<T extends BaseMvpCardFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.rensalio.rensonshared.card.BaseMvpCardFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.softInputMode = H.getInt(state, "softInputMode");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "softInputMode", target.softInputMode);
  }
}
