/*
 * Creates DevicesFragment instances with an arguments Bundle. The screen takes no arguments, so
 * the Bundle stays empty and injectArguments has nothing to read. The builder's single Bundle is
 * attached to every fragment it builds.
 */
package com.rensalio.obdenor.feature.settings.devices;

import android.os.Bundle;

public final class DevicesFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public DevicesFragmentBuilder() {
    }

    public DevicesFragment build() {
        DevicesFragment fragment = new DevicesFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public static final void injectArguments(DevicesFragment fragment) {
    }

    /**
     * Attaches the same Bundle as build(), so a caller can pass in its own DevicesFragment
     * subclass instance.
     */
    public <F extends DevicesFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
