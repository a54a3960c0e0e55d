package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.Date;

/**
 * The Air zone model object
 */
public final class Zone {

    final String mZone;

    final String mName;

    final ZoneType mType;

    final PollutionLevel mPollutionLevel;

    /**
     * The field is typed as ProfileType despite its name, and getVentilationLevel returns that
     * same ProfileType.
     */
    final ProfileType mVentilationLevel;

    final ArrayList<ZoneSensor> mSensors;

    final String mText;

    final Message mMessage;

    /**
     * java.util.Date is mutable and stored by reference. Changing the caller's Date, or the one
     * returned by getLastUpdateTime, alters this zone.
     */
    final Date mLastUpdateTime;

    /**
     * Nothing is copied or checked. The sensor list and date are shared with the caller, and any
     * argument may be null.
     */
    public Zone(final String zone, final String name, final ZoneType type, final PollutionLevel pollutionLevel, final ProfileType ventilationLevel, final ArrayList<ZoneSensor> sensors, final String text, final Message message, final Date lastUpdateTime) {
        mZone = zone;
        mName = name;
        mType = type;
        mPollutionLevel = pollutionLevel;
        mVentilationLevel = ventilationLevel;
        mSensors = sensors;
        mText = text;
        mMessage = message;
        mLastUpdateTime = lastUpdateTime;
    }

    /**
     * @return Identifier of the zone
     */
    public String getZone() {
        return mZone;
    }

    /**
     * @return Name of the zone
     */
    public String getName() {
        return mName;
    }

    /**
     * @return The zone type
     */
    public ZoneType getType() {
        return mType;
    }

    /**
     * @return The pollution level
     */
    public PollutionLevel getPollutionLevel() {
        return mPollutionLevel;
    }

    /**
     * @return The ventilation level of the zone
     */
    public ProfileType getVentilationLevel() {
        return mVentilationLevel;
    }

    /**
     * @return A list of sensors in the zone
     */
    public ArrayList<ZoneSensor> getSensors() {
        return mSensors;
    }

    /**
     * @return Text for the pollution level
     */
    public String getText() {
        return mText;
    }

    /**
     * @return The message
     */
    public Message getMessage() {
        return mMessage;
    }

    /**
     * @return The time of the last update
     */
    public Date getLastUpdateTime() {
        return mLastUpdateTime;
    }

    /**
     * Prints every sensor through ZoneSensor.toString, so the output grows with the sensor count.
     * The date uses Date's default format in the JVM time zone.
     */
    @Override
    public String toString() {
        return "Zone{mZone=" + mZone
                + ",mName=" + mName
                + ",mType=" + mType
                + ",mPollutionLevel=" + mPollutionLevel
                + ",mVentilationLevel=" + mVentilationLevel
                + ",mSensors=" + mSensors
                + ",mText=" + mText
                + ",mMessage=" + mMessage
                + ",mLastUpdateTime=" + mLastUpdateTime + "}";
    }
}
