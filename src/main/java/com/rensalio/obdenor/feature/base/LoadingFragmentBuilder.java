package com.rensalio.obdenor.feature.base;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

/**
 * Every argument is optional; only keys set through the fluent setters are stored.
 */
public final class LoadingFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Setters return this for chaining. Setting a key twice keeps the last value.
   */
  public LoadingFragmentBuilder backgroundColorResId(@ColorRes int backgroundColorResId) {
    mArguments.putInt("backgroundColorResId", backgroundColorResId);
    return this;
  }

  public LoadingFragmentBuilder foregroundColorResId(@ColorRes int foregroundColorResId) {
    mArguments.putInt("foregroundColorResId", foregroundColorResId);
    return this;
  }

  public LoadingFragmentBuilder messageResId(@StringRes int messageResId) {
    mArguments.putInt("messageResId", messageResId);
    return this;
  }

  /**
   * Inject the supplied {@code fragment} with the current set of arguments.
   */
  public final static void injectArguments(LoadingFragment fragment) {
    // A missing Bundle or key leaves the field at its default of 0, with no exception.
    Bundle args = fragment.getArguments();
    if (args != null && args.containsKey("backgroundColorResId")) {
      fragment.backgroundColorResId = args.getInt("backgroundColorResId");
    }
    if (args != null && args.containsKey("foregroundColorResId")) {
      fragment.foregroundColorResId = args.getInt("foregroundColorResId");
    }
    if (args != null && args.containsKey("messageResId")) {
      fragment.messageResId = args.getInt("messageResId");
    }
  }

  public LoadingFragment build() {
    LoadingFragment fragment = new LoadingFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Set the arguments on a supplied {@code LoadingFragment} instead of creating a new instance.
   * Do note that you can also just call {@code #build()} and then use that instance instead.
   */
  public <F extends LoadingFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
