/*
 * Represents one ventilation level change at a minute of the day and converts to and from the
 * library's schedule types. Blocks are equal, hashed and ordered by minutesOfDay alone, so a
 * sorted set keeps a single block per minute regardless of level.
 */
package com.rensalio.obdenor.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensalio.commons.util.HashCodeUtils;
import com.obdenor.rensonlib.ProgramDaySettings;
import com.obdenor.rensonlib.VentilationScheduleLevelChange;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * TimeBlocks hold the level settings for a certain time of the day.
 * The time is stored as minutes since midnight, so it ranges from 0 up to (but not including) 24 * 60 (1440).
 */
public class TimeBlock implements Comparable<TimeBlock>, Parcelable {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.US);

    public long minutesOfDay;
    public int ventilationLevel;

    public TimeBlock() {
        
    }

    public TimeBlock(long minutesOfDay, int ventilationLevel) {
        this();
        this.minutesOfDay = minutesOfDay;
        this.ventilationLevel = ventilationLevel;
    }

    public TimeBlock(ProgramDaySettings programDaySettings) {
        this();
        Calendar calendar = Calendar.getInstance();
        // If the time cannot be parsed, the exception is swallowed and minutesOfDay stays 0, while
        // the level is still copied below.
        try {
            calendar.setTime(DATE_FORMAT.parse(programDaySettings.getTime()));
            // Keeps hours and minutes and drops seconds, so "07:30:15" gives 7 * 60 + 30 = 450.
            minutesOfDay = TimeUnit.HOURS.toMinutes(calendar.get(Calendar.HOUR_OF_DAY)) + calendar.get(Calendar.MINUTE);
        } catch (Exception ignored) {

        }
        ventilationLevel = (int) programDaySettings.getLevel();
    }

    private TimeBlock(Parcel source) {
        // Reads in the order writeToParcel writes: the long minutes first, then the int level.
        minutesOfDay = source.readLong();
        ventilationLevel = source.readInt();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TimeBlock && ((TimeBlock) obj).minutesOfDay == minutesOfDay;
    }

    @Override
    public int hashCode() {
        return HashCodeUtils.hash(minutesOfDay);
    }

    @Override
    public int compareTo(TimeBlock another) {
        return Long.valueOf(minutesOfDay).compareTo(another.minutesOfDay);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(minutesOfDay);
        dest.writeInt(ventilationLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimeBlock> CREATOR = new Creator<TimeBlock>() {
        @Override
        public TimeBlock createFromParcel(Parcel source) {
            return new TimeBlock(source);
        }

        @Override
        public TimeBlock[] newArray(int size) {
            return new TimeBlock[size];
        }
    };

    /**
     * Formats back to HH:mm:00 with seconds always zero: 450 minutes gives 450 / 60 = 7 hours and
     * 450 % 60 = 30 minutes, so "07:30:00".
     */
    public VentilationScheduleLevelChange asVentilationScheduleLevelChange() {
        return new VentilationScheduleLevelChange(String.format(Locale.US, "%02d:%02d:00",
                TimeUnit.MINUTES.toHours(minutesOfDay), minutesOfDay % TimeUnit.HOURS.toMinutes(1)), ventilationLevel);
    }

}
