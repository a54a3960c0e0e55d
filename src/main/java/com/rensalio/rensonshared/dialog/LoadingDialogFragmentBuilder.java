/*
 * Collects optional background colour, foreground colour and message string resource ids in an
 * argument Bundle and attaches it to a LoadingDialogFragment. injectArguments copies back
 * whichever values are present. It has no required values, so there are no constructor parameters
 * and no static factory.
 */
package com.rensalio.rensonshared.dialog;

import android.os.Bundle;

public final class LoadingDialogFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    /**
     * Each setter is chainable. Calling one again with the same key replaces the earlier value.
     */
    public LoadingDialogFragmentBuilder backgroundColorResId(int backgroundColorResId) {
        mArguments.putInt("backgroundColorResId", backgroundColorResId);
        return this;
    }

    public LoadingDialogFragmentBuilder foregroundColorResId(int foregroundColorResId) {
        mArguments.putInt("foregroundColorResId", foregroundColorResId);
        return this;
    }

    public LoadingDialogFragmentBuilder messageResId(int messageResId) {
        mArguments.putInt("messageResId", messageResId);
        return this;
    }

    /**
     * Never throws. A missing Bundle or key leaves the field at its earlier value, which is 0 on a
     * new fragment.
     */
    public static final void injectArguments(LoadingDialogFragment fragment) {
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

    public LoadingDialogFragment build() {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Gives an existing subclass instance the same arguments and returns it with its concrete
     * type.
     */
    public <F extends LoadingDialogFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
