/*
 * Packs a card layout resource id and a card title resource id into an argument Bundle and
 * attaches it to a SimpleCardFragment. injectArguments later copies the two values back into the
 * fragment's fields, so the keys "cardLayoutRes" and "cardTitleRes" must match on both sides.
 */
package com.rensalio.rensonshared.card;

import android.os.Bundle;

public final class SimpleCardFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public SimpleCardFragmentBuilder(int cardLayoutRes, int cardTitleRes) {
        mArguments.putInt("cardLayoutRes", cardLayoutRes);
        mArguments.putInt("cardTitleRes", cardTitleRes);
    }

    public static SimpleCardFragment newSimpleCardFragment(int cardLayoutRes, int cardTitleRes) {
        return new SimpleCardFragmentBuilder(cardLayoutRes, cardTitleRes)
                .build();
    }

    /**
     * Throws IllegalStateException if the fragment has no arguments or if either key is missing.
     * The title is checked and copied before the layout, so a Bundle lacking only the layout key
     * still leaves cardTitleRes set when the exception is thrown.
     */
    public static final void injectArguments(SimpleCardFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("cardTitleRes")) {
            throw new IllegalStateException("required argument cardTitleRes is not set");
        }
        fragment.cardTitleRes = args.getInt("cardTitleRes");
        if (!args.containsKey("cardLayoutRes")) {
            throw new IllegalStateException("required argument cardLayoutRes is not set");
        }
        fragment.cardLayoutRes = args.getInt("cardLayoutRes");
    }

    public SimpleCardFragment build() {
        SimpleCardFragment fragment = new SimpleCardFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Gives an existing subclass instance the same arguments, and the generic return type keeps
     * the caller's concrete type.
     */
    public <F extends SimpleCardFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
