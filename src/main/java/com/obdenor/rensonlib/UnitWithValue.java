package com.obdenor.rensonlib;

/** Value (as a string) and unit
  * 
  * Description of the Immutable Data class UnitWithValue
 */
public final class UnitWithValue {
    /** 
     * Unit
     */
    final String mUnit;

    /** 
     * Value as string
     */
    final String mValue;

    /**
     * Both unit and value are strings; nothing here parses the value as a number.
     */
    public UnitWithValue(
        String unit,
        String value
    ) {
        this.mUnit = unit;
        this.mValue = value;
    }

    public String getUnit() {
        return mUnit;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return "UnitWithValue{" +
                "mUnit=" + mUnit + "," +
                "mValue=" + mValue +
        "}";
    }
}
