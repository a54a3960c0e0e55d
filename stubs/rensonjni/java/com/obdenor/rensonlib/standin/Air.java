package com.obdenor.rensonlib.standin;

import com.obdenor.rensonlib.ActionType;
import com.obdenor.rensonlib.Axes;
import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.GraphPoint;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.ManualMode;
import com.obdenor.rensonlib.Message;
import com.obdenor.rensonlib.MessageType;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.ProfileType;
import com.obdenor.rensonlib.ScreenTrigger;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.Tick;
import com.obdenor.rensonlib.TicksInfo;
import com.obdenor.rensonlib.TriggerType;
import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneHistory;
import com.obdenor.rensonlib.ZoneHistorySensor;
import com.obdenor.rensonlib.ZoneSensor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Stands for the air a unit measures and the way it ventilates, which the native library reports
 * to the app. Sensor values are deterministic functions of the clock, the unit, the zone and the
 * sensor (a daily wave plus shorter bursts); the airflow of each room follows from them and from
 * the unit's ventilation settings, profiles, boosts and test pressure. Dashboards, zones and
 * histories are computed from these values at the moment they are asked for.
 */
final class Air {
    static final long MINUTE = 60_000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;
    /** Points a graph gets between the start of its time span and now. */
    private static final int GRAPH_STEPS = 144;

    private Air() {
    }

    // ---- what the sensors measure

    static double value(Unit unit, String zoneId, SensorType type, long time) {
        Double steady = unit.steadyValue(zoneId, type);
        if (steady != null) return steady;
        double hours = time / (double) HOUR;
        double phase = phase(unit.serial() + "/" + zoneId + "/" + type);
        double daily = Math.sin(2 * Math.PI * hours / 24 + phase);
        switch (type) {
            case CO2: // ppm: people breathing, most in the evening and at night
                return 480 + 250 * (1 + daily) + 220 * burst(hours / 3.1 + phase, 1);
            case H2O: // % relative humidity: showers and cooking give short peaks
                return 50 + 12 * daily + 20 * burst(hours / 4.3 + phase, 3);
            case VOC: // ppm: cooking, cleaning and odours
                return 120 + 80 * daily + 380 * burst(hours / 5.7 + phase, 4);
            default:
                return 0;
        }
    }

    private static double burst(double cycles, int sharpness) {
        return Math.pow(Math.max(0, Math.sin(2 * Math.PI * cycles)), sharpness);
    }

    private static double phase(String key) {
        return (key.hashCode() & 0xffff) / 65536.0 * 2 * Math.PI;
    }

    /** How far a value is on its way from fresh (0) to the level at which the unit ventilates fully (1). */
    private static double load(Unit unit, JSONObject zone, SensorType type, double value) {
        switch (type) {
            case CO2:
                return (value - 600) / Math.max(1, unit.co2Threshold(zone) - 600);
            case H2O:
                return (value - 60) / 20;
            case VOC:
                return (value - 150) / 350;
            default:
                return 0;
        }
    }

    private static double demand(Unit unit, JSONObject zone, long time) {
        double demand = 0;
        for (SensorType type : unit.sensors(zone)) {
            demand = Math.max(demand, load(unit, zone, type, value(unit, Unit.id(zone), type, time)));
        }
        return Math.min(1, demand);
    }

    // ---- how the unit ventilates, in % of the nominal airflow

    static double airflow(Unit unit, JSONObject zone, long time) {
        String id = Unit.id(zone);
        if (Unit.HOUSE.equals(id)) return houseAirflow(unit, time);
        JSONObject boost = unit.boost(id, time);
        if (boost == null) boost = unit.boost(Unit.HOUSE, time);
        if (boost != null) return boost.optDouble("level");
        if (id.equals(unit.testPressureRoom(time))) return 100;
        JSONObject settings = unit.settings();
        double minimum = settings.optDouble("minimum", 20);
        double level = settings.optBoolean("program")
                ? scheduledLevel(settings.optJSONObject("schedule"), time, minimum)
                : minimum + (100 - minimum) * demand(unit, zone, time) * factor(unit.profile(zone));
        JSONObject silent = settings.optJSONObject("silent");
        if (silent != null && silent.optBoolean("enable") && inPeriod(silent, time)) {
            level *= 1 - silent.optDouble("reduction") / 100;
        }
        return Math.max(0, Math.min(100, level));
    }

    /** The rooms' airflows weighed by their nominal airflow. */
    private static double houseAirflow(Unit unit, long time) {
        double flow = 0;
        double nominal = 0;
        for (JSONObject room : unit.rooms()) {
            flow += airflow(unit, room, time) * unit.nominal(room);
            nominal += unit.nominal(room);
        }
        return nominal > 0 ? flow / nominal : unit.settings().optDouble("minimum", 20);
    }

    private static double factor(ProfileType profile) {
        switch (profile) {
            case ECO:
                return 0.6;
            case INTENSE:
                return 1.0;
            default:
                return 0.8;
        }
    }

    /** The level of the last schedule change at or before the time, looking back over the week. */
    private static double scheduledLevel(JSONObject schedule, long time, double fallback) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int today = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        for (int back = 0; schedule != null && back <= 7; back++) {
            JSONArray changes = schedule.optJSONArray(Unit.DAYS[(today - back + 7) % 7]);
            int latest = -1;
            double level = fallback;
            for (int i = 0; changes != null && i < changes.length(); i++) {
                JSONObject change = changes.optJSONObject(i);
                int at = minutes(change.optString("time"));
                if (at > latest && (back > 0 || at <= minute)) {
                    latest = at;
                    level = change.optDouble("level", fallback);
                }
            }
            if (latest >= 0) return level;
        }
        return fallback;
    }

    private static boolean inPeriod(JSONObject silent, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int from = minutes(silent.optString("from"));
        int to = minutes(silent.optString("to"));
        if (from < 0 || to < 0) return false;
        return from <= to ? minute >= from && minute < to : minute >= from || minute < to;
    }

    /** Minutes of the day of "HH:mm:ss" (or "HH:mm"), or -1 when the text is no time of day. */
    static int minutes(String time) {
        String[] parts = time == null ? new String[0] : time.split(":");
        try {
            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);
            int seconds = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
            boolean valid = parts.length <= 3 && hours >= 0 && hours < 24 && minutes >= 0 && minutes < 60 && seconds >= 0 && seconds < 60;
            return valid ? hours * 60 + minutes : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    // ---- scales

    static TicksInfo ticks(SensorType type) {
        switch (type) {
            case CO2:
                return new TicksInfo(400, 2000, "ppm", ticks(
                        new Tick(0, 800, "Good", PollutionLevel.NORMAL),
                        new Tick(800, 1200, "Moderate", PollutionLevel.MEDIUM),
                        new Tick(1200, 2000, "Poor", PollutionLevel.HIGH)));
            case H2O:
                return new TicksInfo(0, 100, "%", ticks(
                        new Tick(0, 30, "Dry", PollutionLevel.MEDIUM),
                        new Tick(30, 60, "Good", PollutionLevel.NORMAL),
                        new Tick(60, 80, "Humid", PollutionLevel.MEDIUM),
                        new Tick(80, 100, "Very humid", PollutionLevel.HIGH)));
            case VOC:
                return new TicksInfo(0, 1000, "ppm", ticks(
                        new Tick(0, 250, "Good", PollutionLevel.NORMAL),
                        new Tick(250, 500, "Moderate", PollutionLevel.MEDIUM),
                        new Tick(500, 1000, "Poor", PollutionLevel.HIGH)));
            case AIRFLOW:
                return new TicksInfo(0, 100, "%", ticks(new Tick(0, 100, "", PollutionLevel.NORMAL)));
            default:
                return null;
        }
    }

    private static ArrayList<Tick> ticks(Tick... ticks) {
        return new ArrayList<>(Arrays.asList(ticks));
    }

    private static PollutionLevel level(SensorType type, double value) {
        List<Tick> ticks = ticks(type).getTicks();
        for (Tick tick : ticks) {
            if (value < tick.getMax()) return tick.getPollutionLevel();
        }
        return ticks.get(ticks.size() - 1).getPollutionLevel();
    }

    private static int rank(PollutionLevel level) {
        return level == PollutionLevel.HIGH ? 2 : level == PollutionLevel.MEDIUM ? 1 : 0;
    }

    private static String title(SensorType type) {
        switch (type) {
            case CO2:
                return "CO₂";
            case H2O:
                return "Humidity";
            case VOC:
                return "VOC";
            default:
                return "Ventilation";
        }
    }

    private static String subtitle(SensorType type) {
        switch (type) {
            case CO2:
                return "Carbon dioxide";
            case H2O:
                return "Relative humidity";
            case VOC:
                return "Volatile organic compounds";
            default:
                return "Airflow";
        }
    }

    private static String levelText(PollutionLevel level) {
        return level == PollutionLevel.HIGH ? "Poor" : level == PollutionLevel.MEDIUM ? "Moderate" : "Good";
    }

    // ---- what the app shows

    static Zone zone(Unit unit, JSONObject zone, long now, JSONObject feedback) {
        String id = Unit.id(zone);
        String name = unit.zoneName(zone);
        ArrayList<ZoneSensor> sensors = new ArrayList<>();
        PollutionLevel worst = PollutionLevel.NORMAL;
        SensorType worstType = null;
        for (SensorType type : unit.sensors(zone)) {
            double value = value(unit, id, type, now);
            PollutionLevel level = level(type, value);
            sensors.add(new ZoneSensor(type, title(type), ticks(type).getUnit(), Math.round(value), level,
                    levelText(level), title(type), subtitle(type)));
            if (rank(level) > rank(worst)) {
                worst = level;
                worstType = type;
            }
        }
        sensors.add(new ZoneSensor(SensorType.AIRFLOW, title(SensorType.AIRFLOW), "%",
                Math.round(airflow(unit, zone, now)), PollutionLevel.NORMAL, "", title(SensorType.AIRFLOW),
                subtitle(SensorType.AIRFLOW)));
        String text = worstType == null ? "Good air quality"
                : title(worstType) + (worst == PollutionLevel.HIGH ? " is high" : " is rising");
        Message message = worst == PollutionLevel.NORMAL ? null : worst == PollutionLevel.MEDIUM ? message(
                "tip-" + unit.serial() + "-" + id + "-" + now / DAY, MessageType.INFO,
                "Read how to keep the " + title(worstType) + " in " + name + " down.",
                ActionType.OPEN_URL, id, tipsUrl(worstType), feedback) : message(
                "boost-" + unit.serial() + "-" + id + "-" + now / (6 * HOUR), MessageType.CALL_TO_ACTION,
                title(worstType) + " in " + name + " is high. Start a boost to clear the air.",
                ActionType.OPEN_MANUAL_SCREEN, id, "", feedback);
        return new Zone(id, name, unit.shownType(zone), worst, unit.profile(zone), sensors, text, message,
                new Date(now - now % MINUTE));
    }

    static Dashboard dashboard(Unit unit, long now, JSONObject feedback) {
        ArrayList<Zone> zones = new ArrayList<>();
        ArrayList<ScreenTrigger> triggers = new ArrayList<>();
        Zone worst = null;
        for (JSONObject zone : unit.zones()) {
            Zone shown = zone(unit, zone, now, feedback);
            zones.add(shown);
            if (worst == null || rank(shown.getPollutionLevel()) > rank(worst.getPollutionLevel())) worst = shown;
            addTriggers(unit, zone, now, triggers);
        }
        ArrayList<GraphPoint> flow = new ArrayList<>();
        for (int step = 0; step <= GRAPH_STEPS; step++) {
            long time = now - DAY + step * (DAY / GRAPH_STEPS);
            flow.add(new GraphPoint(new Date(time), houseAirflow(unit, time)));
        }
        ArrayList<ArrayList<GraphPoint>> data = new ArrayList<>();
        data.add(flow);

        PollutionLevel level = worst == null ? PollutionLevel.NORMAL : worst.getPollutionLevel();
        String text;
        Message message;
        if (level == PollutionLevel.NORMAL) {
            text = "The air in your home is fresh.";
            message = message("feel-" + unit.serial() + "-" + now / DAY, MessageType.QUESTION,
                    "How does the air in your home feel today?", ActionType.NONE, "", "", feedback, "Fresh", "Stuffy");
        } else {
            text = "The air in " + worst.getName() + (level == PollutionLevel.HIGH ? " needs ventilating." : " could be fresher.");
            message = level != PollutionLevel.HIGH ? worst.getMessage() : message(
                    "zone-" + unit.serial() + "-" + worst.getZone() + "-" + now / (6 * HOUR), MessageType.CALL_TO_ACTION,
                    "The air in " + worst.getName() + " needs attention. Open the zone to see why.",
                    ActionType.OPEN_ZONE_SCREEN, worst.getZone(), "", feedback);
        }
        return new Dashboard(data, "%", level, text, triggers, message, zones);
    }

    /** A running boost, and the (latest) worst moment of the last day when the zone's air was not good. */
    private static void addTriggers(Unit unit, JSONObject zone, long now, List<ScreenTrigger> triggers) {
        String id = Unit.id(zone);
        JSONObject boost = unit.boost(id, now);
        if (boost != null) {
            triggers.add(new ScreenTrigger(new Date(boost.optLong("start")), id, TriggerType.MANUAL, 3,
                    unit.zoneName(zone), unit.shownType(zone), SensorType.AIRFLOW, ManualMode.BOOST,
                    Math.round(boost.optDouble("level")) + " %"));
        }
        double worstLoad = 0;
        long worstTime = 0;
        SensorType worstType = null;
        double worstValue = 0;
        for (SensorType type : unit.sensors(zone)) {
            for (int step = 0; step <= GRAPH_STEPS; step++) {
                long time = now - DAY + step * (DAY / GRAPH_STEPS);
                double value = value(unit, id, type, time);
                double load = load(unit, zone, type, value);
                if (rank(level(type, value)) > 0 && (worstType == null || load >= worstLoad)) {
                    worstLoad = load;
                    worstTime = time;
                    worstType = type;
                    worstValue = value;
                }
            }
        }
        if (worstType != null) {
            PollutionLevel level = level(worstType, worstValue);
            triggers.add(new ScreenTrigger(new Date(worstTime), id, TriggerType.SENSOR, rank(level),
                    unit.zoneName(zone), unit.shownType(zone), worstType, ManualMode.UNKNOWN,
                    Math.round(worstValue) + " " + ticks(worstType).getUnit()));
        }
    }

    static ZoneHistory history(Unit unit, JSONObject zone, HistoryTimeSpan span, long now) throws Failure {
        long length;
        switch (span) {
            case DAY:
                length = DAY;
                break;
            case WEEK:
                length = 7 * DAY;
                break;
            case MONTH:
                length = 30 * DAY;
                break;
            default:
                throw new Failure("No history is kept for the time span " + span);
        }
        List<SensorType> types = new ArrayList<>(unit.sensors(zone));
        types.add(SensorType.AIRFLOW);
        ArrayList<ZoneHistorySensor> sensors = new ArrayList<>();
        for (SensorType type : types) {
            ArrayList<GraphPoint> points = new ArrayList<>();
            for (int step = 0; step <= GRAPH_STEPS; step++) {
                long time = now - length + step * (length / GRAPH_STEPS);
                double value = type == SensorType.AIRFLOW ? airflow(unit, zone, time) : value(unit, Unit.id(zone), type, time);
                points.add(new GraphPoint(new Date(time), value));
            }
            ArrayList<ArrayList<GraphPoint>> data = new ArrayList<>();
            data.add(points);
            TicksInfo ticks = ticks(type);
            sensors.add(new ZoneHistorySensor(type, title(type), ticks.getUnit(), data, ticks.getTicks(),
                    new Axes(ticks.getRangeX(), ticks.getRangeY(), title(type), subtitle(type))));
        }
        return new ZoneHistory(sensors, Unit.id(zone));
    }

    /** The tip message, or null once the user has answered or dismissed it (sendMessageFeedback). */
    private static Message message(String id, MessageType type, String text, ActionType action, String zone, String url,
                                   JSONObject feedback, String... options) {
        if (feedback.has(id)) return null;
        return new Message(id, type, text, action, zone, url, new ArrayList<>(Arrays.asList(options)));
    }

    /** The page of the cloud's ventilation tips about a kind of air. */
    private static String tipsUrl(SensorType type) {
        return "https://example.com/tips/" + type.name().toLowerCase(java.util.Locale.ROOT);
    }
}
