/*
 * Draws a white popup background shaped as a rounded rectangle that begins one arrow height below
 * the top, with a triangular arrow centred on the top edge. Sizes in dp are converted to pixels
 * with the given display metrics on every draw. Alpha and color filter both go to the single paint
 * used for drawing.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class ListPopupWindowBackground extends Drawable {

    public static final float ARROW_HEIGHT_DP = 8f;
    public static final float CORNER_RADIUS_DP = 4f;

    private static final float ARROW_WIDTH_DP = 16f;

    private final DisplayMetrics displayMetrics;

    private final Paint paint;
    private final Path path;

    public ListPopupWindowBackground(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        final int width = getBounds().width();
        final int height = getBounds().height();

        final float arrowWidth = getDpDimension(ARROW_WIDTH_DP);
        final float arrowHeight = getDpDimension(ARROW_HEIGHT_DP);
        final float cornerRadius = getDpDimension(CORNER_RADIUS_DP);

        path.reset();
        // The body starts at y = arrowHeight so the arrow fits above it; at density 2, arrowHeight
        // is 16 px, so a 200 px tall bound gives a body from y 16 to 200.
        path.addRoundRect(new RectF(0, arrowHeight, width, height), cornerRadius, cornerRadius, Path.Direction.CW);
        // Traces the triangle from the top centre, down and right by half the arrow width and the
        // full arrow height, left by the whole width, then back to the apex; at density 2 and
        // width 300 the points are (150,0), (166,16) and (134,16).
        path.moveTo(width / 2f, 0f);
        path.rLineTo(arrowWidth / 2, arrowHeight);
        path.rLineTo(-arrowWidth, 0f);
        path.lineTo(width / 2f, 0f);
        path.close();

        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners and the area beside the arrow are left
        // undrawn and alpha can be changed.
        return PixelFormat.TRANSLUCENT;
    }

    private float getDpDimension(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, displayMetrics);
    }
}
