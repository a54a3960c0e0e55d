/*
 * Lists the pressure units offered in settings, each with label and symbol resources, a decimal
 * count and its rensonlib counterpart. The rensonlib type is always written fully qualified
 * because it shares this enum's simple name.
 */
package com.rensalio.rensonshared.model.settings;

import android.content.Context;

import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;

public enum PressureUnit implements UnitEnum {

    /**
     * Pascal is shown with 0 decimals, while inch water column below uses 2.
     */
    PASCAL(
            R.string.enum_pressure_unit_pascal_text, R.string.enum_pressure_unit_pascal_unit, 0,
            com.obdenor.rensonlib.PressureUnit.PASCAL
    ),

    INCH_WATER_COLUMN(
            R.string.enum_pressure_unit_inch_water_column_text, R.string.enum_pressure_unit_inch_water_column_unit, 2,
            com.obdenor.rensonlib.PressureUnit.INWC
    ),

    /**
     * Fallback with zero ids and decimals. It is the only constant that isSelectable rejects.
     */
    UNKNOWN(0, 0, 0, com.obdenor.rensonlib.PressureUnit.UNKNOWN);

    private final int textResId;
    private final int unitResId;
    private final int numberOfDecimals;
    private final com.obdenor.rensonlib.PressureUnit rensonlibEquivalent;

    PressureUnit(int textResId, int unitResId, int numberOfDecimals, com.obdenor.rensonlib.PressureUnit rensonlibEquivalent) {
        this.textResId = textResId;
        this.unitResId = unitResId;
        this.numberOfDecimals = numberOfDecimals;
        this.rensonlibEquivalent = rensonlibEquivalent;
    }

    @Override
    public String getText(Context context) {
        return ResourcesUtils.getString(context, textResId);
    }

    @Override
    public CharSequence getUnit(Context context) {
        // Unlike FlowRateUnit, no unit here needs superscript styling, so the plain string is
        // returned.
        return ResourcesUtils.getString(context, unitResId);
    }

    @Override
    public boolean isSelectable() {
        return this != UNKNOWN;
    }

    public int getNumberOfDecimals() {
        return numberOfDecimals;
    }

    public com.obdenor.rensonlib.PressureUnit getRensonlibEquivalent() {
        return rensonlibEquivalent;
    }

    /**
     * Identity match over all constants, returning UNKNOWN when the rensonlib value has no
     * counterpart.
     */
    public static PressureUnit fromRensonlibEquivalent(com.obdenor.rensonlib.PressureUnit pressureUnit) {
        for (PressureUnit u : values()) {
            if (u.getRensonlibEquivalent() == pressureUnit) {
                return u;
            }
        }
        return UNKNOWN;
    }
}
