/*
 * Builds DatePickerFragment instances. The initial time in milliseconds and the title string
 * resource are required, and the maximum future offset in days is optional. Values are stored in a
 * Bundle under string keys, and DatePickerFragment.onCreate reads them back through
 * injectArguments, so the key names must match the put calls.
 */
package com.rensalio.rensonshared.dialog;

import android.os.Bundle;

public final class DatePickerFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public DatePickerFragmentBuilder(long initialTimeInMillis, int titleResId) {
        mArguments.putLong("initialTimeInMillis", initialTimeInMillis);
        mArguments.putInt("titleResId", titleResId);
    }

    public static DatePickerFragment newDatePickerFragment(long initialTimeInMillis, int titleResId) {
        return new DatePickerFragmentBuilder(initialTimeInMillis, titleResId)
                .build();
    }

    /**
     * Optional and chainable, and the value is stored as given. When it is omitted the fragment's
     * field stays 0.
     */
    public DatePickerFragmentBuilder maxFutureOffsetInDays(int maxFutureOffsetInDays) {
        mArguments.putInt("maxFutureOffsetInDays", maxFutureOffsetInDays);
        return this;
    }

    /**
     * Checks titleResId first, then the optional offset, then initialTimeInMillis. A missing
     * Bundle or a missing required key throws IllegalStateException, and fields copied before the
     * failing check keep their new values.
     */
    public static final void injectArguments(DatePickerFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("titleResId")) {
            throw new IllegalStateException("required argument titleResId is not set");
        }
        fragment.titleResId = args.getInt("titleResId");
        if (args != null && args.containsKey("maxFutureOffsetInDays")) {
            fragment.maxFutureOffsetInDays = args.getInt("maxFutureOffsetInDays");
        }
        if (!args.containsKey("initialTimeInMillis")) {
            throw new IllegalStateException("required argument initialTimeInMillis is not set");
        }
        fragment.initialTimeInMillis = args.getLong("initialTimeInMillis");
    }

    public DatePickerFragment build() {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Gives an existing subclass instance the same arguments and returns it with its concrete
     * type.
     */
    public <F extends DatePickerFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
