/*
 * Bundles what a dashboard shows into one object: graph point lists, the unit and pollution level
 * of the shown value, a text, screen triggers, a message and zones. Every field is assigned once
 * in the constructor and returned unchanged by its getter, so the lists stay shared with whoever
 * built the object. toString concatenates all seven fields and relies on each element type's own
 * toString.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * Data shown on the dashboard.
 */
public final class Dashboard {
    /**
     * The nested lists print as nested brackets; two inner lists holding two points and one point
     * render as [[a, b], [c]].
     */
    final ArrayList<ArrayList<GraphPoint>> mData;

    /** Unit of the shown value. */
    final String mUnit;

    /** Current pollution level. */
    final PollutionLevel mPollutionLevel;

    /** Generic text message. */
    final String mText;

    final ArrayList<ScreenTrigger> mTriggers;

    /** Message shown on the dashboard. */
    final Message mMessage;

    final ArrayList<Zone> mZones;

    /**
     * unit and text are both Strings, so passing them in swapped order compiles without error;
     * keep the parameter order matching the fields.
     */
    public Dashboard(
        ArrayList<ArrayList<GraphPoint>> data,
        String unit,
        PollutionLevel pollutionLevel,
        String text,
        ArrayList<ScreenTrigger> triggers,
        Message message,
        ArrayList<Zone> zones
    ) {
        this.mData = data;
        this.mUnit = unit;
        this.mPollutionLevel = pollutionLevel;
        this.mText = text;
        this.mTriggers = triggers;
        this.mMessage = message;
        this.mZones = zones;
    }

    public ArrayList<ArrayList<GraphPoint>> getData() {
        return this.mData;
    }

    public String getUnit() {
        return this.mUnit;
    }

    public PollutionLevel getPollutionLevel() {
        return this.mPollutionLevel;
    }

    public String getText() {
        return this.mText;
    }

    public ArrayList<ScreenTrigger> getTriggers() {
        return this.mTriggers;
    }

    public Message getMessage() {
        return this.mMessage;
    }

    public ArrayList<Zone> getZones() {
        return this.mZones;
    }

    @Override
    public String toString() {
        return "Dashboard{" +
                "mData=" + mData + "," +
                "mUnit=" + mUnit + "," +
                "mPollutionLevel=" + mPollutionLevel + "," +
                "mText=" + mText + "," +
                "mTriggers=" + mTriggers + "," +
                "mMessage=" + mMessage + "," +
                "mZones=" + mZones +
                "}";
    }
}
