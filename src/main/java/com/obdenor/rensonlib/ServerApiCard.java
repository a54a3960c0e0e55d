/*
 * An immutable pair of an initials string and a colour string. Neither value is checked or
 * reformatted, and toString prints both exactly as given.
 */
package com.obdenor.rensonlib;

public final class ServerApiCard {
    final String mInitials;

    final String mColor;

    public ServerApiCard(String initials, String color) {
        this.mInitials = initials;
        this.mColor = color;
    }

    public String getInitials() {
        return mInitials;
    }

    public String getColor() {
        return mColor;
    }

    @Override
    public String toString() {
        return "ServerApiCard{" +
                "mInitials=" + mInitials + "," +
                "mColor=" + mColor +
        "}";
    }
}
