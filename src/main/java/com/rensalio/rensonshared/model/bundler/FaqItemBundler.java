/*
 * Stores a FaqItem as question and answer strings under the caller's key plus fixed suffixes.
 */
package com.rensalio.rensonshared.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.obdenor.rensonlib.FaqItem;

public class FaqItemBundler extends BaseBundler<FaqItem> {

  @Override protected FaqItem getFromBundle(Bundle bundle, String key) {
    return new FaqItem(
        bundle.getString(key + QUESTION),
        bundle.getString(key + ANSWER)
    );
  }

  @Override protected void putInBundle(Bundle bundle, String key, FaqItem value) {
    // Answer is written before question, the reverse of the read order. Entries are looked up by
    // key, so the order has no effect.
    bundle.putString(key + ANSWER, value.getAnswer());
    bundle.putString(key + QUESTION, value.getQuestion());
  }

  private static final String QUESTION = "question";
  private static final String ANSWER = "answer";
}
