/*
 * Packs the three troubleshooter arguments into a Bundle under keys that must match the fragment's
 * field names. build attaches that Bundle to a fragment, and injectArguments later copies the
 * values back into the fields.
 */
package com.rensalio.obdenor.feature.adddevice;

import android.os.Bundle;

public final class AddDeviceTroubleshooterFragmentBuilder {
    /**
     * The same Bundle instance is attached by every build call, so fragments built from one
     * builder share it.
     */
    private final Bundle mArguments;

    public AddDeviceTroubleshooterFragmentBuilder(boolean addPlayStoreButton, String format, String[] formatArgs) {
        Bundle args = new Bundle();
        args.putBoolean("addPlayStoreButton", addPlayStoreButton);
        args.putString("format", format);
        args.putStringArray("formatArgs", formatArgs);
        mArguments = args;
    }

    public static AddDeviceTroubleshooterFragment newAddDeviceTroubleshooterFragment(boolean addPlayStoreButton, String format, String[] formatArgs) {
        return new AddDeviceTroubleshooterFragmentBuilder(addPlayStoreButton, format, formatArgs).build();
    }
    /**
     * Fails with IllegalStateException when no arguments were attached or any of the three keys is
     * missing. The keys are checked in the order formatArgs, addPlayStoreButton, format, and each
     * field is assigned right after its check passes.
     */
    public static final void injectArguments(AddDeviceTroubleshooterFragment target) {
        Bundle args = target.getArguments();
        if (args == null) {
          throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("formatArgs")) {
          throw new IllegalStateException("required argument formatArgs is not set");
        }
        target.formatArgs = args.getStringArray("formatArgs");
        if (!args.containsKey("addPlayStoreButton")) {
          throw new IllegalStateException("required argument addPlayStoreButton is not set");
        }
        target.addPlayStoreButton = args.getBoolean("addPlayStoreButton");
        if (!args.containsKey("format")) {
          throw new IllegalStateException("required argument format is not set");
        }
        target.format = args.getString("format");
    }

    public AddDeviceTroubleshooterFragment build() {
        AddDeviceTroubleshooterFragment fragment =  new AddDeviceTroubleshooterFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Lets a caller supply its own instance, such as a subclass, and get it back as that type with
     * the same arguments.
     */
    public <F extends AddDeviceTroubleshooterFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }

}
