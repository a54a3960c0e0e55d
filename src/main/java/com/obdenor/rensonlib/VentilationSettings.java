/*
 * Groups the minimum ventilation level with the silent, breeze and program settings objects,
 * storing each one as passed and exposing it through a getter. Nothing is validated: mMinimum
 * accepts any double, including negative values or NaN, and any of the three references may be
 * null.
 */
package com.obdenor.rensonlib;

/**
 * Ventilation settings
 */
public final class VentilationSettings {

    final double mMinimum;

    final SilentSettings mSilent;

    final Breeze mBreeze;

    final ProgramSettings mProgram;

    public VentilationSettings(final double minimum, final SilentSettings silent, final Breeze breeze, final ProgramSettings program) {
        mMinimum = minimum;
        mSilent = silent;
        mBreeze = breeze;
        mProgram = program;
    }

    /**
     * @return Minimum ventilation level
     */
    public double getMinimum() {
        return mMinimum;
    }

    /**
     * @return Silent settings
     */
    public SilentSettings getSilent() {
        return mSilent;
    }

    /**
     * @return Breeze settings
     */
    public Breeze getBreeze() {
        return mBreeze;
    }

    /**
     * @return Program settings
     */
    public ProgramSettings getProgram() {
        return mProgram;
    }

    @Override
    public String toString() {
        // Nested settings objects are rendered by their own toString, and a null one prints as
        // "null".
        return "VentilationSettings{" +
                "mMinimum=" + mMinimum + "," +
                "mSilent=" + mSilent + "," +
                "mBreeze=" + mBreeze + "," +
                "mProgram=" + mProgram +
                "}";
    }
}
