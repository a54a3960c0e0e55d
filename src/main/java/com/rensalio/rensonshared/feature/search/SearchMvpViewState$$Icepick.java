/*
 * Saves and restores the searching flag of SearchMvpViewState in a Bundle through Icepick's
 * helper, chaining to the parent injector so inherited state fields are handled too.
 */
package com.rensalio.rensonshared.feature.search;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SearchMvpViewState$$Icepick<T extends com.rensalio.rensonshared.feature.search.SearchMvpViewState> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H =
      new Injector.Helper("com.rensalio.rensonshared.feature.search.SearchMvpViewState$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the target keeps its current searching value.
    if (state == null) {
      return;
    }
    target.searching = H.getBoolean(state, "searching");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "searching", target.searching);
  }
}
