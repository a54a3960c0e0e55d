/*
 * Turns rensonlib enums and Calendar weekdays into Android resources for display: resource ids,
 * and the strings, colors and drawables they resolve to. Most public getters call a private switch
 * to pick the resource id, then resolve it through ResourcesUtils with the caller's Context.
 * Values with no case fall back to 0, to a neutral "unknown" or "other" resource, or to null,
 * depending on the method. getDrawableForScreenTrigger combines several of these mappers and
 * routes by trigger type. Because every mapper switches on an enum, a null argument throws a
 * NullPointerException.
 */
package com.rensalio.obdenor.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.rensalio.ui.util.ResourcesUtils;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.ManualMode;
import com.obdenor.rensonlib.MessageType;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.ProfileType;
import com.obdenor.rensonlib.ScreenTrigger;
import com.obdenor.rensonlib.SensorType;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class DataMappingUtils {

    public static String getStringForDayOfWeek(Context context, Calendar calendar) {
        return ResourcesUtils.getString(context, getStringResourceForDayOfWeek(calendar));
    }

    /**
     * Calendar numbers the days SUNDAY = 1 through SATURDAY = 7. Any other value gives 0, which
     * the caller passes unchanged to ResourcesUtils.getString.
     */
    private static int getStringResourceForDayOfWeek(Calendar calendar) {
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return R.string.sunday;
            case Calendar.MONDAY:
                return R.string.monday;
            case Calendar.TUESDAY:
                return R.string.tuesday;
            case Calendar.WEDNESDAY:
                return R.string.wednesday;
            case Calendar.THURSDAY:
                return R.string.thursday;
            case Calendar.FRIDAY:
                return R.string.friday;
            case Calendar.SATURDAY:
                return R.string.saturday;
            default:
                return 0;
        }
    }

    /**
     * Spans have fixed lengths and do not follow calendar months. DAY gives 86,400,000 ms, WEEK
     * gives 604,800,000 ms and MONTH gives 30 days, or 2,592,000,000 ms. That last value is above
     * the int maximum of 2,147,483,647, which is why the method returns a long. Any other span
     * gives 0.
     */
    public static long getMillisForHistoryTimeSpan(HistoryTimeSpan timeSpan) {
        switch (timeSpan) {
            case DAY:
                return TimeUnit.DAYS.toMillis(1);
            case WEEK:
                return TimeUnit.DAYS.toMillis(7);
            case MONTH:
                return TimeUnit.DAYS.toMillis(30);
            default:
                return 0;
        }
    }

    public static String getStringForHistoryTimeSpan(Context context, HistoryTimeSpan timeSpan) {
        return ResourcesUtils.getString(context, getStringResourceForHistoryTimeSpan(timeSpan));
    }

    /**
     * Only DAY and WEEK have a label. MONTH and every other span give 0.
     */
    private static int getStringResourceForHistoryTimeSpan(HistoryTimeSpan timeSpan) {
        switch (timeSpan) {
            case DAY:
                return R.string.history_time_span_day;
            case WEEK:
                return R.string.history_time_span_week;
            default:
                return 0;
        }
    }

    /**
     * Resolves text directly through context.getString. RELAX and BOOST get their own start label,
     * and every other mode, including BREEZE and OFF, gets the generic one.
     */
    public static String getStartButtonTextForManualMode(Context context, ManualMode manualMode) {
        switch (manualMode) {
            case RELAX:
                return context.getString(R.string.enum_manual_mode_start_relax);
            case BOOST:
                return context.getString(R.string.enum_manual_mode_start_boost);
            default:
                return context.getString(R.string.enum_manual_mode_start);
        }
    }

    /**
     * Used by getDrawableForScreenTrigger for MANUAL triggers. Modes other than the four listed
     * give resource id 0.
     */
    private static int getDrawableResourceForManualMode(ManualMode mode) {
        switch (mode) {
            case BREEZE:
                return R.drawable.ic_manual_breeze;
            case RELAX:
                return R.drawable.ic_manual_relax;
            case BOOST:
                return R.drawable.ic_manual_boost;
            case OFF:
                return R.drawable.ic_manual;
            default:
                return 0;
        }
    }

    /**
     * Returns the raw id, so the caller resolves it. ERROR gets the error icon, and INFO,
     * CALL_TO_ACTION and QUESTION share the info icon. Other types give 0.
     */
    public static int getDrawableResourceForMessageType(MessageType type) {
        switch (type) {
            case ERROR:
                return R.drawable.ic_tip_error;
            case INFO:
            case CALL_TO_ACTION:
            case QUESTION:
                return R.drawable.ic_tip_info;
            default:
                return 0;
        }
    }

    /**
     * All three pollution-level accessors end in a default branch with a gray or unknown resource.
     * Every level therefore resolves to a real resource and never to id 0.
     */
    public static int getColorForPollutionLevel(Context context, PollutionLevel pollutionLevel) {
        return ResourcesUtils.getColor(context, getColorResourceForPollutionLevel(pollutionLevel));
    }

    public static int getDashboardColorForPollutionLevel(Context context, PollutionLevel pollutionLevel) {
        return ResourcesUtils.getColor(context, getDashboardColorResourceForPollutionLevel(pollutionLevel));
    }

    public static Drawable getDashboardGradientForPollutionLevel(Context context, PollutionLevel pollutionLevel) {
        return ResourcesUtils.getDrawable(context, getDashboardGradientResourceForPollutionLevel(pollutionLevel));
    }

    private static int getColorResourceForPollutionLevel(PollutionLevel pollutionLevel) {
        switch (pollutionLevel) {
            case NORMAL:
                return R.color.pollution_normal;
            case MEDIUM:
                return R.color.pollution_medium;
            case HIGH:
                return R.color.pollution_high;
            default:
                return R.color.pollution_unknown;
        }
    }

    /**
     * Uses the same color family as the gradient in getDashboardGradientResourceForPollutionLevel:
     * NORMAL is blue, MEDIUM orange, HIGH red, and anything else gray. When a level is added,
     * update both switches together so the dashboard color and gradient stay matched.
     */
    private static int getDashboardColorResourceForPollutionLevel(PollutionLevel pollutionLevel) {
        switch (pollutionLevel) {
            case NORMAL:
                return R.color.blue_gradient_bottom;
            case MEDIUM:
                return R.color.orange_gradient_bottom;
            case HIGH:
                return R.color.red_gradient_bottom;
            default:
                return R.color.gray_gradient_bottom;
        }
    }

    private static int getDashboardGradientResourceForPollutionLevel(PollutionLevel pollutionLevel) {
        switch (pollutionLevel) {
            case NORMAL:
                return R.drawable.background_gradient_blue;
            case MEDIUM:
                return R.drawable.background_gradient_orange;
            case HIGH:
                return R.drawable.background_gradient_red;
            default:
                return R.drawable.background_gradient_gray;
        }
    }

    /**
     * Profile types other than ECO, HEALTH and INTENSE return null rather than an empty string, so
     * callers must check for it.
     */
    public static String getDescriptionForProfileType(Context context, ProfileType profileType) {
        switch (profileType) {
            case ECO:
                return context.getString(R.string.profile_description_eco);
            case HEALTH:
                return context.getString(R.string.profile_description_health);
            case INTENSE:
                return context.getString(R.string.profile_description_intense);
            default:
                return null;
        }
    }

    public static Drawable getDrawableForProfileType(Context context, ProfileType profileType) {
        return ResourcesUtils.getDrawable(context, getDrawableResourceForProfileType(profileType));
    }

    public static String getStringForProfileType(Context context, ProfileType profileType) {
        return ResourcesUtils.getString(context, getStringResourceForProfileType(profileType));
    }

    /**
     * Profile types outside the three listed give 0, and getDrawableForProfileType passes that
     * unchanged to ResourcesUtils.getDrawable. getStringResourceForProfileType below behaves the
     * same way.
     */
    private static int getDrawableResourceForProfileType(ProfileType profileType) {
        switch (profileType) {
            case ECO:
                return R.drawable.ic_profile_eco;
            case HEALTH:
                return R.drawable.ic_profile_health;
            case INTENSE:
                return R.drawable.ic_profile_intense;
            default:
                return 0;
        }
    }

    private static int getStringResourceForProfileType(ProfileType profileType) {
        switch (profileType) {
            case ECO:
                return R.string.profile_eco;
            case HEALTH:
                return R.string.profile_health;
            case INTENSE:
                return R.string.profile_intense;
            default:
                return 0;
        }
    }

    /**
     * Chooses the drawable source by trigger type. ROOM converts the rensonlib zone type into the
     * shared ZoneType and asks it for its own drawable. SENSOR goes through the sensor-type
     * mapping, and MANUAL through the manual-mode mapping. Any other type returns null.
     */
    public static Drawable getDrawableForScreenTrigger(Context context, ScreenTrigger trigger) {
        switch (trigger.getType()) {
            case ROOM:
                return ZoneType.fromRensonlibEquivalent(trigger.getZoneType()).getDrawable(context);
            case SENSOR:
                return DataMappingUtils.getDrawableForSensorType(context, trigger.getSensorType());
            case MANUAL:
                return ResourcesUtils.getDrawable(context, getDrawableResourceForManualMode(trigger.getManualMode()));
            default:
                return null;
        }
    }

    public static Drawable getDrawableForSensorType(Context context, SensorType sensorType) {
        return ResourcesUtils.getDrawable(context, getDrawableResourceForSensorType(sensorType));
    }

    /**
     * Unmatched sensor types get the generic "other" icon instead of 0, so this always returns a
     * usable drawable id.
     */
    public static int getDrawableResourceForSensorType(SensorType sensorType) {
        switch (sensorType) {
            case VOC:
                return R.drawable.ic_sensor_voc;
            case CO2:
                return R.drawable.ic_sensor_co2;
            case H2O:
                return R.drawable.ic_sensor_h2o;
            case AIRFLOW:
                return R.drawable.ic_sensor_flow;
            case AIRQUALITY:
                return R.drawable.ic_sensor_aqi;
            case AIRPOLLUTION:
                return R.drawable.ic_sensor_pollution;
            default:
                return R.drawable.ic_sensor_other;
        }
    }

    /**
     * AIRQUALITY and AIRPOLLUTION have no info text of their own and fall through to the generic
     * "other" info, as unmatched types do.
     */
    public static int getInfoResourceForSensorType(SensorType sensorType) {
        switch (sensorType) {
            case VOC:
                return R.string.enum_sensor_voc_info;
            case CO2:
                return R.string.enum_sensor_co2_info;
            case H2O:
                return R.string.enum_sensor_h2o_info;
            case AIRFLOW:
                return R.string.enum_sensor_flow_info;
            case AIRQUALITY:
            case AIRPOLLUTION:
            default:
                return R.string.enum_sensor_other_info;
        }
    }

    /**
     * Unlike the info mapping, AIRQUALITY has its own title here. Only AIRPOLLUTION and unmatched
     * types share the generic title.
     */
    public static int getTitleResourceForSensorType(SensorType sensorType) {
        switch (sensorType) {
            case VOC:
                return R.string.enum_sensor_voc_title;
            case CO2:
                return R.string.enum_sensor_co2_title;
            case H2O:
                return R.string.enum_sensor_h2o_title;
            case AIRFLOW:
                return R.string.enum_sensor_flow_title;
            case AIRQUALITY:
                return R.string.enum_sensor_aqi_title;
            case AIRPOLLUTION:
            default:
                return R.string.enum_sensor_other_title;
        }
    }
}
