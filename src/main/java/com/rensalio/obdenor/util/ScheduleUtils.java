/*
 * Converts between the device's per-weekday program settings and Schedule objects, where each
 * Schedule holds a set of TimeBlocks and flags the weekdays it applies to.
 * schedulesFromProgramSettings groups weekdays that have identical blocks into one Schedule.
 * ventilationScheduleFromSchedules expands Schedules back into seven per-day lists of level
 * changes. Both directions index days as Monday = 0 through Sunday = 6.
 */
package com.rensalio.obdenor.util;

import android.util.SparseArray;

import com.rensalio.obdenor.model.settings.Schedule;
import com.rensalio.obdenor.model.settings.TimeBlock;
import com.obdenor.rensonlib.ProgramDaySettings;
import com.obdenor.rensonlib.ProgramSettings;
import com.obdenor.rensonlib.VentilationSchedule;
import com.obdenor.rensonlib.VentilationScheduleLevelChange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ScheduleUtils {

    // Indices into Schedule.selectedDays
    private static final int MONDAY = 0;
    private static final int TUESDAY = 1;
    private static final int WEDNESDAY = 2;
    private static final int THURSDAY = 3;
    private static final int FRIDAY = 4;
    private static final int SATURDAY = 5;
    private static final int SUNDAY = 6;

    public static Collection<Schedule> schedulesFromProgramSettings(ProgramSettings programSettings) {
        List<Schedule> schedules = new ArrayList<>();

        // Keys are appended in ascending order, so keyAt walks Monday to Sunday. Schedules are
        // therefore created in the order of the first day that uses each block set.
        SparseArray<List<ProgramDaySettings>> map = new SparseArray<>();
        map.append(MONDAY, programSettings.getMonday());
        map.append(TUESDAY, programSettings.getTuesday());
        map.append(WEDNESDAY, programSettings.getWednesday());
        map.append(THURSDAY, programSettings.getThursday());
        map.append(FRIDAY, programSettings.getFriday());
        map.append(SATURDAY, programSettings.getSaturday());
        map.append(SUNDAY, programSettings.getSunday());

        for (int i = 0; i < map.size(); i++) {
            int day = map.keyAt(i);
            List<ProgramDaySettings> settings = map.get(day);
            // The TreeSet sorts blocks by their comparison order, so two days holding the same
            // blocks in a different order still produce equal sets.
            Set<TimeBlock> timeBlocks = new TreeSet<>();

            // Collect TimeBlocks for the selected day
            for (ProgramDaySettings daySettings : settings) {
                timeBlocks.add(new TimeBlock(daySettings));
            }

            boolean found = false;

            // Loop through all previously found schedules to see if we can merge them
            for (Schedule schedule : schedules) {
                // Example: Monday and Tuesday both hold {06:00, 22:00} and Wednesday holds
                // {06:00}. Monday creates schedule A, and Tuesday matches A and sets
                // selectedDays[1]. Wednesday matches nothing, so it creates schedule B.
                if (schedule.timeBlocks.equals(timeBlocks)) {
                    schedule.selectedDays[day] = true;
                    found = true;
                    break;
                }
            }

            // If no schedule was found to merge with, and the current configuration isn't empty,
            // create a schedule
            if (!found && !timeBlocks.isEmpty()) {
                // Days without blocks create no Schedule and are flagged in none. The reverse
                // conversion then gives them an empty list.
                Schedule newSchedule = new Schedule();
                newSchedule.selectedDays[day]= true;
                newSchedule.timeBlocks = timeBlocks;
                schedules.add(newSchedule);
            }
        }

        return schedules;
    }

    public static VentilationSchedule ventilationScheduleFromSchedules(Collection<Schedule> schedules) {
        // Collect TimeBlocks for all days
        List<List<TimeBlock>> daysToBlocks = new ArrayList<>();
        //The ventilation schedule expects that all days are present. If a certain day is not in the collection,
        //a corresponding empty list will be created.
        while (daysToBlocks.size() < 7) {
            daysToBlocks.add(new ArrayList<TimeBlock>());
        }

        // A day flagged by several Schedules receives all their blocks, appended in schedule
        // iteration order. The blocks are neither deduplicated nor re-sorted.
        for (Schedule schedule : schedules) {
            for (int i = 0; i < schedule.selectedDays.length; i++) {
                boolean selectedDay = schedule.selectedDays[i];

                if (selectedDay) {
                    daysToBlocks.get(i).addAll(schedule.timeBlocks);
                }
            }
        }

        // Convert collected TimeBlocks to VentilationScheduleLevelChanges
        List<List<VentilationScheduleLevelChange>> daysToChanges = new ArrayList<>();

        for (List<TimeBlock> timeBlocks : daysToBlocks) {
            List<VentilationScheduleLevelChange> levelChanges = new ArrayList<>();

            for (TimeBlock timeBlock : timeBlocks) {
                levelChanges.add(timeBlock.asVentilationScheduleLevelChange());
            }

            daysToChanges.add(levelChanges);
        }

        // Each cast holds because every per-day list was created as an ArrayList above. Indices 0
        // to 6 follow the Monday-to-Sunday order.
        return new VentilationSchedule((ArrayList<VentilationScheduleLevelChange>) daysToChanges.get(0),
                (ArrayList<VentilationScheduleLevelChange>) daysToChanges.get(1),
                (ArrayList<VentilationScheduleLevelChange>) daysToChanges.get(2),
                (ArrayList<VentilationScheduleLevelChange>) daysToChanges.get(3),
                (ArrayList<VentilationScheduleLevelChange>) daysToChanges.get(4),
                (ArrayList<VentilationScheduleLevelChange>) daysToChanges.get(5),
                (ArrayList<VentilationScheduleLevelChange>) daysToChanges.get(6));
    }
}
