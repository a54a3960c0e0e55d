/*
 * Wraps a list of City entries and keeps the caller's own list object. Later changes to that list
 * show through getData and toString.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class ServerApiCities {
    final ArrayList<City> mData;

    public ServerApiCities(ArrayList<City> data) {
        this.mData = data;
    }

    public ArrayList<City> getData() {
        return mData;
    }

    @Override
    public String toString() {
        return "ServerApiCities{" +
                "mData=" + mData +
        "}";
    }
}
