/*
 * Lists the airflow units offered in settings. Each constant carries its label and symbol
 * resources, display and configuration decimal counts, value and offset ranges, a step size, and
 * the matching rensonlib AirFlowUnit. fromRensonlibEquivalent maps incoming rensonlib units back,
 * falling back to UNKNOWN, which is the only constant isSelectable rejects.
 */
package com.rensalio.rensonshared.model.settings;

import android.content.Context;

import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;
import com.rensalio.ui.util.TextUtils;
import com.obdenor.rensonlib.AirFlowUnit;

public enum FlowRateUnit implements UnitEnum {

    /**
     * Arguments in order: text, unit, display decimals, configuration decimals, min, max, min
     * offset, max offset, step, rensonlib unit. For this unit that means a range of 5 to 150,
     * offsets of ±200 and a step of 1.0.
     */
    CUBIC_METERS_PER_HOUR(
            R.string.enum_flow_rate_unit_cubic_meters_per_hour_text, R.string.enum_flow_rate_unit_cubic_meters_per_hour_unit, 1, 0,
            5, 150, -200, 200, 1.0, AirFlowUnit.CUBIC_METER_PER_HOUR
    ),

    LITERS_PER_SECOND(
            R.string.enum_flow_rate_unit_liters_per_second_text, R.string.enum_flow_rate_unit_liters_per_second_unit, 1, 1,
            1, 40, -60, 60, 0.1, AirFlowUnit.LITER_PER_SECOND
    ),

    CUBIC_FEET_PER_MINUTE(
            R.string.enum_flow_rate_unit_cubic_feet_per_minute_text, R.string.enum_flow_rate_unit_cubic_feet_per_minute_unit, 1, 1,
            1, 90, -125, 125, 0.1, AirFlowUnit.CUBIC_FEET_PER_MINUTE
    ),

    /**
     * Fallback with zero resource ids, zero limits and zero step. It is the only constant that
     * isSelectable rejects.
     */
    UNKNOWN(0, 0, 0, 0, 0, 0, 0, 0, 0.0, AirFlowUnit.UNKNOWN);

    private final int textResId;
    private final int unitResId;
    private final int numberOfDecimals;
    /**
     * Kept separate from numberOfDecimals: cubic meters per hour shows 1 decimal but configures
     * with 0, while the other two units use 1 for both.
     */
    private final int configurationNumberOfDecimals;
    private final double minValue;
    private final double maxValue;
    private final double minOffsetValue;
    private final double maxOffsetValue;
    private final double stepValue;
    private final AirFlowUnit rensonlibEquivalent;

    FlowRateUnit(int textResId, int unitResId, int numberOfDecimals, int configurationNumberOfDecimals, double minValue, double maxValue,
                 double minOffsetValue, double maxOffsetValue, double stepValue, AirFlowUnit rensonlibEquivalent) {
        this.textResId = textResId;
        this.unitResId = unitResId;
        this.numberOfDecimals = numberOfDecimals;
        this.configurationNumberOfDecimals = configurationNumberOfDecimals;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.minOffsetValue = minOffsetValue;
        this.maxOffsetValue = maxOffsetValue;
        this.stepValue = stepValue;
        this.rensonlibEquivalent = rensonlibEquivalent;
    }

    @Override
    public String getText(Context context) {
        return ResourcesUtils.getString(context, textResId);
    }

    @Override
    public CharSequence getUnit(Context context) {
        // Only the cubic-meter symbol goes through TextUtils.superScript. The other units return
        // their plain string.
        if (this == CUBIC_METERS_PER_HOUR) {
            return TextUtils.superScript(context, unitResId, 1, 1);
        }
        return ResourcesUtils.getString(context, unitResId);
    }

    @Override
    public boolean isSelectable() {
        return this != UNKNOWN;
    }

    public int getNumberOfDecimals() {
        return numberOfDecimals;
    }

    public int getConfigurationNumberOfDecimals() {
        return configurationNumberOfDecimals;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMinOffsetValue() {
        return minOffsetValue;
    }

    public double getMaxOffsetValue() {
        return maxOffsetValue;
    }

    public double getStepValue() {
        return stepValue;
    }

    public AirFlowUnit getRensonlibEquivalent() {
        return rensonlibEquivalent;
    }

    /**
     * Matches by identity over all constants and returns UNKNOWN when none matches, so callers
     * never get null.
     */
    public static FlowRateUnit fromRensonlibEquivalent(AirFlowUnit airFlowUnit) {
        for (FlowRateUnit u : values()) {
            if (u.getRensonlibEquivalent() == airFlowUnit) {
                return u;
            }
        }
        return UNKNOWN;
    }
}
