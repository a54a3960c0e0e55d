/*
 * Saves and restores ObdenorDialogFragment's title, message, button and tint fields in a Bundle
 * across recreation, extending the base class's save and restore. Each value is written and read
 * under the same key through H, which is built with this class's name prefix and the BUNDLERS map.
 */
package com.rensalio.rensonshared.dialog;

import android.os.Bundle;

import com.rensalio.mvp.fragment.dialog.BaseDialogFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ObdenorDialogFragment$$Icepick<T extends ObdenorDialogFragment> extends BaseDialogFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.rensalio.rensonshared.dialog.ObdenorDialogFragment$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // Without saved state, the fields keep whatever newInstance or the setters assigned.
    if (state == null) {
      return;
    }
    target.titleResId = H.getInt(state, "titleResId");
    target.titleString = H.getCharSequence(state, "titleString");
    target.message = H.getCharSequence(state, "message");
    target.negativeButtonResId = H.getInt(state, "negativeButtonResId");
    target.positiveButtonResId = H.getInt(state, "positiveButtonResId");
    target.titleTintResId = H.getInt(state, "titleTintResId");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    // The base state is written first here, while restore reads the base state last, after this
    // class's own fields.
    super.save(target, state);
    H.putInt(state, "titleResId", target.titleResId);
    H.putCharSequence(state, "titleString", target.titleString);
    H.putCharSequence(state, "message", target.message);
    H.putInt(state, "negativeButtonResId", target.negativeButtonResId);
    H.putInt(state, "positiveButtonResId", target.positiveButtonResId);
    H.putInt(state, "titleTintResId", target.titleTintResId);
  }
}
