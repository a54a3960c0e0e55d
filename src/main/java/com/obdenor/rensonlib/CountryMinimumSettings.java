/*
 * Carries three country-specific numbers, a minimum percentage plus a minimum and a maximum value,
 * fixed at construction and exposed through getters.
 */
package com.obdenor.rensonlib;

/**
 * Minimum settings used by a specific country.
 */
public final class CountryMinimumSettings {

    /** Minimum percentage. */
    final double mPercentage;

    /** Minimum value. */
    final double mMinimumValue;

    /** Maximum value. */
    final double mMaximumValue;

    /**
     * Values are stored exactly as given; nothing here checks that minimumValue stays at or below
     * maximumValue, or bounds the percentage.
     */
    public CountryMinimumSettings(double percentage, double minimumValue, double maximumValue) {
        this.mPercentage = percentage;
        this.mMinimumValue = minimumValue;
        this.mMaximumValue = maximumValue;
    }

    public double getPercentage() {
        return this.mPercentage;
    }

    public double getMinimumValue() {
        return this.mMinimumValue;
    }

    public double getMaximumValue() {
        return this.mMaximumValue;
    }

    @Override
    public String toString() {
        // Arguments 20, 15 and 90 print as
        // CountryMinimumSettings{mPercentage=20.0,mMinimumValue=15.0,mMaximumValue=90.0}.
        return "CountryMinimumSettings{" +
                "mPercentage=" + mPercentage + "," +
                "mMinimumValue=" + mMinimumValue + "," +
                "mMaximumValue=" + mMaximumValue +
                "}";
    }
}
