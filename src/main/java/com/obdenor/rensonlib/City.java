package com.obdenor.rensonlib;

/**
 * Immutable city entry whose constructor parameter names do not match the fields. value becomes
 * the id, displayValue the name and corePart the postal code, so getPostalCode returns whatever
 * was passed as corePart.
 */
public final class City {
    public City(String value, String displayValue, String corePart) {
        this.mId = value;
        this.mName = displayValue;
        this.mPostalCode = corePart;
    }

    public String getId() { return this.mId; }
    public String getName() { return this.mName; }
    public String getPostalCode() { return this.mPostalCode; }

    final String mId;
    final String mName;
    final String mPostalCode;

    @Override
    public String toString() {
        return "City{" +
            "mId=" + this.mId +
            ",mName=" + this.mName +
            ",mPostalCode=" + this.mPostalCode +
        "}";
    }
}
