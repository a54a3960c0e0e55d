/*
 * Stores the error as a Parcelable under "error" and its timestamp as a long under "timestamp" in
 * fragment arguments, and copies both back into ErrorDetailsFragment fields.
 */
package com.rensalio.obdenor.feature.support.errordetails;

import android.os.Bundle;

import com.rensalio.rensonshared.model.device.ErrorWrapper;

public final class ErrorDetailsFragmentBuilder {

  private final Bundle mArguments;

  public ErrorDetailsFragmentBuilder(ErrorWrapper error, long timestamp) {
    mArguments = new Bundle();
    mArguments.putParcelable("error", error);
    mArguments.putLong("timestamp", timestamp);
  }

  public static ErrorDetailsFragment newErrorDetailsFragment(ErrorWrapper error, long timestamp) {
    return new ErrorDetailsFragmentBuilder(error, timestamp).build();
  }

  /**
   * Checks the error key first and the timestamp key second, and throws IllegalStateException at
   * the first key that is missing, or when there are no arguments at all. A missing timestamp
   * therefore fails after error has already been assigned.
   */
  public final static void injectArguments(ErrorDetailsFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("error")) {
      throw new IllegalStateException("required argument error is not set");
    }
    target.error = (ErrorWrapper) args.getParcelable("error");
    if (!args.containsKey("timestamp")) {
      throw new IllegalStateException("required argument timestamp is not set");
    }
    target.timestamp = args.getLong("timestamp");
  }

  public ErrorDetailsFragment build() {
    ErrorDetailsFragment fragment = new ErrorDetailsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Puts this builder's own Bundle on a subclass instance supplied by the caller.
   */
  public <F extends ErrorDetailsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
