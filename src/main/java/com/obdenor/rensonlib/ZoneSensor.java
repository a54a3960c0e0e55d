/*
 * Holds one sensor reading for an air zone: its type, name, unit, current value, pollution level
 * and three display strings. The constructor takes eight values and keeps them as given, the
 * getters return them, and toString prints every field. The unit is stored apart from mValue, so a
 * consumer needs both to show or compare readings.
 */
package com.obdenor.rensonlib;

/**
 * The Air zone sensor model object
 */
public final class ZoneSensor {

    final SensorType mType;

    final String mName;

    final String mUnit;

    /**
     * A primitive double, so it cannot be null; any number the caller passes, NaN included, is
     * kept.
     */
    final double mValue;

    final PollutionLevel mPollutionLevel;

    final String mText;

    final String mTitle;

    final String mSubtitle;

    /**
     * Name and unit are both Strings, and text, title and subtitle are three adjacent Strings, so
     * the compiler cannot catch swapped arguments.
     */
    public ZoneSensor(final SensorType type,
               final String name,
               final String unit,
               final double value,
               final PollutionLevel pollutionLevel,
               final String text,
               final String title,
               final String subtitle) {
        mType = type;
        mName = name;
        mUnit = unit;
        mValue = value;
        mPollutionLevel = pollutionLevel;
        mText = text;
        mTitle = title;
        mSubtitle = subtitle;
    }

    /**
     * @return The sensor type
     */
    public SensorType getType() {
        return mType;
    }

    /**
     * @return The sensor name
     */
    public String getName() {
        return mName;
    }

    /**
     * @return The unit in which the values will be expressed
     */
    public String getUnit() {
        return mUnit;
    }

    /**
     * @return Current sensor value
     */
    public double getValue() {
        return mValue;
    }

    /**
     * @return The pollution level
     */
    public PollutionLevel getPollutionLevel() {
        return mPollutionLevel;
    }

    /**
     * @return Text
     */
    public String getText() {
        return mText;
    }

    /**
     * @return Title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * @return Subtitle
     */
    public String getSubtitle() {
        return mSubtitle;
    }

    @Override
    public String toString() {
        return "ZoneSensor{mType=" + mType
                + ",mName=" + mName
                + ",mUnit=" + mUnit
                + ",mValue=" + mValue
                + ",mPollutionLevel=" + mPollutionLevel
                + ",mText=" + mText
                + ",mTitle=" + mTitle
                + ",mSubtitle=" + mSubtitle + "}";
    }
}
