/*
 * Packs a FaqItem into a fragment arguments Bundle and later unpacks it into
 * QuestionFragment.faqItem. The constructor writes a marker flag plus the item through the shared
 * FaqItemBundler. build attaches that bundle to a new fragment or to a given one. injectArguments
 * checks for the marker, then reads the item back under the same "faqItem" key.
 */
package com.rensalio.obdenor.feature.support.question;

import android.os.Bundle;

import com.rensalio.rensonshared.model.bundler.FaqItemBundler;
import com.obdenor.rensonlib.FaqItem;

public final class QuestionFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  private static final FaqItemBundler bundler = new FaqItemBundler();

  /**
   * Create the builder for {@link QuestionFragment}
   */
  public QuestionFragmentBuilder(FaqItem faqItem) {

    // The flag only records that faqItem was supplied; injectArguments tests this key, not the key
    // the bundler writes the item under.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.faqItem", true);
    bundler.put("faqItem", faqItem, mArguments);

  }

  /**
   * Create a new instance of {@link QuestionFragment} using the provided parameters 
   */
  public static QuestionFragment newQuestionFragment(FaqItem faqItem) {
    return new QuestionFragmentBuilder( faqItem).build();
  }

  public QuestionFragment build() {
    QuestionFragment fragment = new QuestionFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends QuestionFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Inject the arguments of {@link QuestionFragment}
   * @param fragment The instance to inject the arguments
   */
  public static final void injectArguments(QuestionFragment fragment) {
    Bundle args = fragment.getArguments();
    // A missing Bundle and a missing marker both raise IllegalStateException instead of leaving
    // faqItem unset.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.faqItem")) {
      throw new IllegalStateException("required argument faqItem is not set");
    }
    fragment.faqItem = bundler.get("faqItem", args);

  }
}
