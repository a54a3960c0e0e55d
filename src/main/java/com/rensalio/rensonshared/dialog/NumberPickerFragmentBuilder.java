package com.rensalio.rensonshared.dialog;

import android.os.Bundle;

/**
 * Builder for {@link NumberPickerFragment}.
 * <p>
 * This class constructs a {@link Bundle} of arguments for {@link NumberPickerFragment}.
 *   It can be initialized using {@link #newNumberPickerFragment(int initialValue, int maxValue, int minValue,
 *   int titleResId, boolean wrapSelectorWheel)} or its constructor, which act as type safe constructors to ensure
 *   that all required arguments are set.
 * <p>
 * Call {@link #build()} to create the {@link NumberPickerFragment} instance or
 *   {@link #build(NumberPickerFragment)} to set the arguments on an existing instance.
 */
public final class NumberPickerFragmentBuilder {

    /**
     * Every build call hands this same Bundle instance to its fragment.
     */
    private final Bundle mArguments = new Bundle();

    /**
     * Constructor that will ensure that all required arguments will be set before {@link #build()} is called.
     *
     * @param initialValue required argument
     * @param maxValue required argument
     * @param minValue required argument
     * @param titleResId required argument
     * @param wrapSelectorWheel required argument
     */
    public NumberPickerFragmentBuilder(int initialValue, int maxValue, int minValue, int titleResId, boolean wrapSelectorWheel) {
        // These keys are the strings checked one by one in injectArguments. Renaming one on only
        // one side makes injection throw.
        mArguments.putInt("initialValue", initialValue);
        mArguments.putInt("maxValue", maxValue);
        mArguments.putInt("minValue", minValue);
        mArguments.putInt("titleResId", titleResId);
        mArguments.putBoolean("wrapSelectorWheel", wrapSelectorWheel);
    }

    /**
     * Creates a {@link NumberPickerFragment} with all required arguments set.
     */
    public static NumberPickerFragment newNumberPickerFragment(int initialValue, int maxValue, int minValue, int titleResId, boolean wrapSelectorWheel) {
        return new NumberPickerFragmentBuilder(initialValue, maxValue, minValue, titleResId, wrapSelectorWheel).build();
    }

    /**
     * Copies the arguments of the given {@link NumberPickerFragment} fragment into its fields.
     *   Throws an {@link IllegalStateException} when the arguments or a required argument are missing.
     */
    public static final void injectArguments(NumberPickerFragment fragment) {
        Bundle args = fragment.getArguments();
        // Null arguments mean the fragment was created without build(). This fails at once instead
        // of leaving the fields at defaults.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // containsKey is checked for every key because getInt and getBoolean return 0 or false
        // when a key is absent. That would hide a missing argument.
        if (!args.containsKey("wrapSelectorWheel")) {
            throw new IllegalStateException("required argument wrapSelectorWheel is not set");
        }
        fragment.wrapSelectorWheel = args.getBoolean("wrapSelectorWheel");
        if (!args.containsKey("minValue")) {
            throw new IllegalStateException("required argument minValue is not set");
        }
        fragment.minValue = args.getInt("minValue");
        if (!args.containsKey("maxValue")) {
            throw new IllegalStateException("required argument maxValue is not set");
        }
        fragment.maxValue = args.getInt("maxValue");
        if (!args.containsKey("initialValue")) {
            throw new IllegalStateException("required argument initialValue is not set");
        }
        fragment.initialValue = args.getInt("initialValue");
        if (!args.containsKey("titleResId")) {
            throw new IllegalStateException("required argument titleResId is not set");
        }
        fragment.titleResId = args.getInt("titleResId");
    }

    /**
     * @return {@link NumberPickerFragment} instance with all argument values set using the builder.
     */
    public NumberPickerFragment build() {
        NumberPickerFragment fragment = new NumberPickerFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * The generic type lets a subclass instance come back with its own type.
     */
    public <F extends NumberPickerFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
