package com.rensalio.obdenor.util;

import com.obdenor.rensonlib.ScreenTrigger;
import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneType;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ZoneCollectionUtils {

    /**
     * Linear scan. Each zone's id is compared with equals, so a null id never matches a zone whose
     * own id is non-null.
     */
    public static boolean containsZoneWithId(Collection<Zone> zones, String id) {
        for (Zone zone : zones) {
            if (zone.getZone().equals(id)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the 0-based index in the collection's iteration order, or -1 when no zone has the
     * id.
     */
    public static int getPositionOfZoneWithId(Collection<Zone> zones, String id) {
        int position = -1;
        Iterator<Zone> zoneIterator = zones.iterator();

        // Find the position of the zone with the given id
        for (int i = 0; i < zones.size(); i++) {
            // Stop if there aren't any zones left
            if (!zoneIterator.hasNext()) break;

            // Extract the current zone
            Zone zone = zoneIterator.next();

            // Compare the current zone's id with the given id
            if (zone.getZone().equals(id)) {
                // We found the position!
                position = i;
                break;
            }
        }

        return position;
    }

    // Moves the home zone (id "0") to the front of the list, replaced by a copy with ZoneType.HOUSE.
    // Stops without changes as soon as an element is neither a Zone nor a ScreenTrigger.
    public static <T> void replaceHomeZone(List<T> zones) {
        T homeZone = null;

        for (T zone : zones) {
            String id;
            if (zone instanceof Zone) {
                id = ((Zone) zone).getZone();
            } else if (zone instanceof ScreenTrigger) {
                id = ((ScreenTrigger) zone).getZone();
            } else {
                return;
            }
            if ("0".equals(id)) {
                homeZone = zone;
                break;
            }
        }

        // If no home zone was found, homeZone stays null, neither branch runs, and the list is
        // left unchanged.
        if (homeZone instanceof Zone) {
            Zone home = (Zone) homeZone;
            // remove drops the first element equal to homeZone. The list must support remove and
            // add, or it throws UnsupportedOperationException.
            zones.remove(homeZone);
            // The copy keeps every field except the zone type, which becomes HOUSE. The unchecked
            // cast holds because this element was itself a Zone.
            zones.add(0, (T) new Zone(home.getZone(), home.getName(), ZoneType.HOUSE, home.getPollutionLevel(),
                    home.getVentilationLevel(), home.getSensors(), home.getText(), home.getMessage(), home.getLastUpdateTime()));
        } else if (homeZone instanceof ScreenTrigger) {
            ScreenTrigger trigger = (ScreenTrigger) homeZone;
            zones.remove(homeZone);
            zones.add(0, (T) new ScreenTrigger(trigger.getTimestamp(), trigger.getZone(),
                    trigger.getType(), trigger.getPriority(), trigger.getTitle(), ZoneType.HOUSE,
                    trigger.getSensorType(), trigger.getManualMode(), trigger.getValue()));
        }
    }
}
