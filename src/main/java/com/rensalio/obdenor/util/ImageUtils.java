package com.rensalio.obdenor.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageUtils {

    /**
     * Creates a bitmap with a colored circle and a white number in the center
     *
     * @param circleSize The diameter of the circle in px
     * @param color      The ARGB color of the circle
     * @param text       The number to write in the center
     * @param textSize   The text size in px
     */
    public static Bitmap circleImageOfSizeAndColorWithWhiteNumberOfSize(int circleSize, int color, int text, int textSize) {
        return drawTextWithCircle(circleSize, color, String.valueOf(text), textSize, Color.WHITE);
    }

    /**
     * Returns null instead of throwing when drawing fails, for example when Bitmap.createBitmap
     * rejects a non-positive circleSize or when text is null.
     */
    public static Bitmap drawTextWithCircle(int circleSize, int color, String text, int textSize, int textColor) {
        try {
            // Create Bitmap
            Bitmap bitmap = Bitmap.createBitmap(circleSize, circleSize, Bitmap.Config.ARGB_8888);

            // Create Canvas
            Canvas canvas = new Canvas(bitmap);

            // Create circle Paint
            Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaint.setColor(color);
            circlePaint.setStyle(Paint.Style.FILL);

            // Draw circle
            canvas.drawOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), circlePaint);

            // Create text Paint
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);

            // TextBounds used for centering text vertically
            Rect textBounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            // Draw text
            canvas.drawText(text, bitmap.getWidth() / 2, bitmap.getHeight() / 2 - textBounds.exactCenterY(), textPaint);

            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
