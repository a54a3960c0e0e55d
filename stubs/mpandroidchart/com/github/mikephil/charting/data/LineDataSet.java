/*
 * Stand-in for the unserved MPAndroidChart library: one line of a chart, its entries (in x order)
 * and how it is drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    /** How the entries are joined. */
    public enum Mode {
        /** Straight lines. */
        LINEAR,
        /** Each value held until the next entry's x. */
        STEPPED,
        /** Curves that leave and reach each entry level. */
        HORIZONTAL_BEZIER
    }

    private final List<Entry> mEntries;
    private String mLabel;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private Mode mMode = Mode.LINEAR;
    private int mColor = Color.DKGRAY;
    private float mLineWidth = 1f;
    private boolean mDrawFilled;
    private int mFillColor = Color.DKGRAY;
    private Drawable mFillDrawable;
    private boolean mDrawCircles = true;
    private boolean mDrawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<Entry>();
        mLabel = label;
    }

    public void addEntry(Entry entry) {
        mEntries.add(entry);
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    /** Line width in dp. */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    /** Whether the area between the line and the bottom of its axis is filled. */
    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    /** The fill is drawn with this drawable (rather than the fill colour), stretched over the chart's content area. */
    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    /** Circles on the entries; this chart draws none. */
    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    /** Value labels on the entries; this chart draws none. */
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }
}
