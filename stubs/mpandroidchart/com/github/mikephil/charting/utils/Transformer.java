/*
 * Stand-in for the unserved MPAndroidChart library: turns values into pixels, the axes' ranges
 * stretched over the content area (y growing upwards).
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public class Transformer {

    private final ViewPortHandler mViewPortHandler;
    private final Matrix mMatrix = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Maps xMin..xMin+xRange onto the content area's width and yMin..yMin+yRange onto its height. */
    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange) {
        final RectF content = mViewPortHandler.getContentRect();
        mMatrix.reset();
        mMatrix.postTranslate(-xMin, -yMin);
        mMatrix.postScale(xRange == 0f ? 1f : content.width() / xRange,
                yRange == 0f ? -1f : -content.height() / yRange);
        mMatrix.postTranslate(content.left, content.bottom);
    }

    public void pathValueToPixel(Path path) {
        path.transform(mMatrix);
    }
}
