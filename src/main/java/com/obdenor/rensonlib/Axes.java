/*
 * Immutable chart-axis settings: an integer y range plus a title and subtitle. The constructor
 * takes yMin and yMax as given and does not check their order, so any ordering has to be settled
 * before construction.
 */
package com.obdenor.rensonlib;

public final class Axes {
    public Axes(int yMin, int yMax, String title, String subtitle) {
        this.mYmin = yMin;
        this.mYmax = yMax;
        this.mTitle = title;
        this.mSubtitle = subtitle;
    }

    public int getYmin() { return this.mYmin; }
    public int getYmax() { return this.mYmax; }
    public String getTitle() { return this.mTitle; }
    public String getSubtitle() { return this.mSubtitle; }

    final int mYmin;
    final int mYmax;
    final String mTitle;
    final String mSubtitle;

    @Override
    public String toString() {
        return "Axes{" +
            "mYmin=" + this.mYmin +
            ",mYmax=" + this.mYmax +
            ",mTitle=" + this.mTitle +
            ",mSubtitle=" + this.mSubtitle +
        "}";
    }
}
