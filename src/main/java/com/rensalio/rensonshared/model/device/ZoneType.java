/*
 * Maps each room type shown in the app to a label string, a small and a large icon, and the
 * matching rensonlib ZoneType, and converts back from a rensonlib value. No rensonlib value is
 * used twice, so converting a constant to its equivalent and back returns the same constant.
 * Several constants share icons, and some app names differ from the rensonlib names they map to.
 */
package com.rensalio.rensonshared.model.device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;

@SuppressWarnings("unused")
public enum ZoneType {

    BABYROOM(
            R.string.enum_zone_type_baby,
            R.drawable.ic_zone_baby,
            R.drawable.ic_zone_baby_large,
            com.obdenor.rensonlib.ZoneType.BABYROOM),
    BASEMENT(
            R.string.enum_zone_type_basement,
            R.drawable.ic_zone_basement,
            R.drawable.ic_zone_basement_large,
            com.obdenor.rensonlib.ZoneType.BASEMENT),
    /**
     * BATHROOM maps to rensonlib BATHROOMWITHOUTTOILET, not to rensonlib BATHROOM, and shares its
     * icons with BATHROOM_WITH_TOILET.
     */
    BATHROOM(
            R.string.enum_zone_type_bath,
            R.drawable.ic_zone_bath,
            R.drawable.ic_zone_bath_large,
            com.obdenor.rensonlib.ZoneType.BATHROOMWITHOUTTOILET),
    /**
     * Maps to rensonlib BATHROOM, so a BATHROOM name on either side does not refer to the same
     * constant on the other.
     */
    BATHROOM_WITH_TOILET(
            R.string.enum_zone_type_bath_with_toilet,
            R.drawable.ic_zone_bath,
            R.drawable.ic_zone_bath_large,
            com.obdenor.rensonlib.ZoneType.BATHROOM),
    BEDROOM(
            R.string.enum_zone_type_bed,
            R.drawable.ic_zone_bed,
            R.drawable.ic_zone_bed_large,
            com.obdenor.rensonlib.ZoneType.BEDROOM),
    /**
     * Shares the kitchen icons with KITCHEN; only the label and the rensonlib value tell the two
     * apart.
     */
    CLOSED_KITCHEN(
            R.string.enum_zone_type_closed_kitchen,
            R.drawable.ic_zone_kitchen,
            R.drawable.ic_zone_kitchen_large,
            com.obdenor.rensonlib.ZoneType.CLOSEDKITCHEN),
    COOKER_HOOD(
            R.string.enum_zone_type_cooker_hood,
            R.drawable.ic_zone_cooker_hood,
            R.drawable.ic_zone_cooker_hood_large,
            com.obdenor.rensonlib.ZoneType.COOKERHOOD),
    DININGROOM(
            R.string.enum_zone_type_dining,
            R.drawable.ic_zone_dining,
            R.drawable.ic_zone_dining_large,
            com.obdenor.rensonlib.ZoneType.DININGROOM),
    DRESSER(
            R.string.enum_zone_type_dresser,
            R.drawable.ic_zone_dresser,
            R.drawable.ic_zone_dresser_large,
            com.obdenor.rensonlib.ZoneType.DRESSER),
    GARAGE(
            R.string.enum_zone_type_garage,
            R.drawable.ic_zone_garage,
            R.drawable.ic_zone_garage_large,
            com.obdenor.rensonlib.ZoneType.GARAGE),
    /**
     * HALLWAY maps to rensonlib HALL.
     */
    HALLWAY(
            R.string.enum_zone_type_hall,
            R.drawable.ic_zone_hall,
            R.drawable.ic_zone_hall_large,
            com.obdenor.rensonlib.ZoneType.HALL),
    HOBBYROOM(
            R.string.enum_zone_type_hobby,
            R.drawable.ic_zone_hobby,
            R.drawable.ic_zone_hobby_large,
            com.obdenor.rensonlib.ZoneType.HOBBYROOM),
    /**
     * Uses the house icons and maps to rensonlib HOUSE.
     */
    HOME(
            R.string.enum_zone_type_home,
            R.drawable.ic_zone_house,
            R.drawable.ic_zone_house_large,
            com.obdenor.rensonlib.ZoneType.HOUSE),
    KITCHEN(
            R.string.enum_zone_type_kitchen,
            R.drawable.ic_zone_kitchen,
            R.drawable.ic_zone_kitchen_large,
            com.obdenor.rensonlib.ZoneType.KITCHEN),
    /**
     * Shares the washing icons with WASHING but maps to LAUNDRYROOM rather than WASHINGROOM.
     */
    LAUNDRYROOM(
            R.string.enum_zone_type_laundry,
            R.drawable.ic_zone_washing,
            R.drawable.ic_zone_washing_large,
            com.obdenor.rensonlib.ZoneType.LAUNDRYROOM),
    LIVINGROOM(
            R.string.enum_zone_type_living,
            R.drawable.ic_zone_living,
            R.drawable.ic_zone_living_large,
            com.obdenor.rensonlib.ZoneType.LIVINGROOM),
    OFFICE(
            R.string.enum_zone_type_office,
            R.drawable.ic_zone_office,
            R.drawable.ic_zone_office_large,
            com.obdenor.rensonlib.ZoneType.OFFICE),
    PLAYROOM(
            R.string.enum_zone_type_play,
            R.drawable.ic_zone_play,
            R.drawable.ic_zone_play_large,
            com.obdenor.rensonlib.ZoneType.PLAYROOM),
    SHOWER(
            R.string.enum_zone_type_shower,
            R.drawable.ic_zone_shower,
            R.drawable.ic_zone_shower_large,
            com.obdenor.rensonlib.ZoneType.SHOWER),
    STORAGE(
            R.string.enum_zone_type_storage,
            R.drawable.ic_zone_storage,
            R.drawable.ic_zone_storage_large,
            com.obdenor.rensonlib.ZoneType.STORAGE),
    /**
     * Reuses OFFICE's icons, with its own label and the rensonlib value STUDY.
     */
    STUDY(
            R.string.enum_zone_type_study,
            R.drawable.ic_zone_office,
            R.drawable.ic_zone_office_large,
            com.obdenor.rensonlib.ZoneType.STUDY),
    /**
     * THEATRE maps to rensonlib MEDIAROOM and uses the media icons.
     */
    THEATRE(
            R.string.enum_zone_type_theatre,
            R.drawable.ic_zone_media,
            R.drawable.ic_zone_media_large,
            com.obdenor.rensonlib.ZoneType.MEDIAROOM),
    TOILET(
            R.string.enum_zone_type_toilet,
            R.drawable.ic_zone_toilet,
            R.drawable.ic_zone_toilet_large,
            com.obdenor.rensonlib.ZoneType.TOILET),
    /**
     * WAITING maps to rensonlib SITTINGROOM and uses the sitting icons.
     */
    WAITING(
            R.string.enum_zone_type_waiting,
            R.drawable.ic_zone_sitting,
            R.drawable.ic_zone_sitting_large,
            com.obdenor.rensonlib.ZoneType.SITTINGROOM),
    WASHING(
            R.string.enum_zone_type_washing,
            R.drawable.ic_zone_washing,
            R.drawable.ic_zone_washing_large,
            com.obdenor.rensonlib.ZoneType.WASHINGROOM),
    /**
     * WELLNESS maps to rensonlib SPA and uses the spa icons.
     */
    WELLNESS(
            R.string.enum_zone_type_wellness,
            R.drawable.ic_zone_spa,
            R.drawable.ic_zone_spa_large,
            com.obdenor.rensonlib.ZoneType.SPA),
    /**
     * Fallback returned by fromRensonlibEquivalent. Its resource ids are 0, which Android never
     * assigns to a real resource, so its getters pass 0 to ResourcesUtils.
     */
    UNKNOWN(0, 0, 0, com.obdenor.rensonlib.ZoneType.UNKNOWN);

    private final int textResId;
    private final int imageResId;
    private final int largeImageResId;
    /**
     * Non-null for every constant, so the == comparison in fromRensonlibEquivalent never matches a
     * null input.
     */
    private final com.obdenor.rensonlib.ZoneType rensonlibEquivalent;

    ZoneType(
            int textId,
            int imageId,
            int largeImageId,
            com.obdenor.rensonlib.ZoneType rensonlibEquivalent) {
        this.textResId = textId;
        this.imageResId = imageId;
        this.largeImageResId = largeImageId;
        this.rensonlibEquivalent = rensonlibEquivalent;
    }

    /**
     * Resolves the label through ResourcesUtils with the given Context; for UNKNOWN this passes
     * resource id 0.
     */
    public String getText(Context context) {
        return ResourcesUtils.getString(context, textResId);
    }

    /**
     * Returns the small icon; for example, STUDY and OFFICE return the same drawable resource.
     */
    public Drawable getDrawable(Context context) {
        return ResourcesUtils.getDrawable(context, imageResId);
    }

    /**
     * Large counterpart of getDrawable, resolved the same way.
     */
    public Drawable getLargeDrawable(Context context) {
        return ResourcesUtils.getDrawable(context, largeImageResId);
    }

    public com.obdenor.rensonlib.ZoneType getRensonlibEquivalent() {
        return rensonlibEquivalent;
    }

    /**
     * Scans constants in declaration order and returns the first one with an identical rensonlib
     * value; since each rensonlib value appears once, at most one can match. Null or an unlisted
     * value falls through to UNKNOWN, and rensonlib UNKNOWN reaches the same constant by matching
     * the last entry.
     */
    public static ZoneType fromRensonlibEquivalent(com.obdenor.rensonlib.ZoneType equivalent) {
        for (ZoneType value : ZoneType.values()) {
            if (value.rensonlibEquivalent == equivalent) {
                return value;
            }
        }
        return UNKNOWN;
    }

}
