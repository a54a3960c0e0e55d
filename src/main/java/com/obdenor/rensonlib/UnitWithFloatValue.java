package com.obdenor.rensonlib;

/** Value (as a float) and unit
  * 
  * Description of the Immutable Data class UnitWithFloatValue
 */
public final class UnitWithFloatValue {
    /** 
     * Unit
     */
    final String mUnit;

    /** 
     * Value as float
     */
    final double mValue;

    /**
     * Value is held as a double; unit is an unchecked string that may be null.
     */
    public UnitWithFloatValue(
        String unit,
        double value
    ) {
        this.mUnit = unit;
        this.mValue = value;
    }

    public String getUnit() {
        return mUnit;
    }

    public double getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return "UnitWithFloatValue{" +
                "mUnit=" + mUnit + "," +
                "mValue=" + mValue +
        "}";
    }
}
