/*
 * Packs the required url into an arguments Bundle under the key "url" and attaches it to a
 * WebFragment, while injectArguments reads it back into the fragment's url field. injectArguments
 * throws IllegalStateException when a fragment has no arguments or lacks that key, so a
 * WebFragment created without this builder fails there.
 */
package com.rensalio.obdenor.feature.home.tipmessage;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class WebFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public WebFragmentBuilder(@NonNull String url) {
    mArguments.putString("url", url);
  }

  /**
   * @return a new instance of {@link WebFragment} 
   */
  public static WebFragment newWebFragment(@NonNull String url) {
    return new WebFragmentBuilder(url)
                .build();
  }

  public static final void injectArguments(@NonNull WebFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("url")) {
      throw new IllegalStateException("required argument url is not set");
    }
    fragment.url = args.getString("url");
  }

  public WebFragment build() {
    WebFragment fragment = new WebFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same arguments to a fragment the caller made, such as a subclass, and returns it
   * with its own type.
   */
  public <F extends WebFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
