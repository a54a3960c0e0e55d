/*
 * Wraps a DynamicDrawableSpan in a separate object that forwards measuring, sizing, drawing and
 * drawable lookup to it, so layout sees the wrapped span's image and width. Equality peels nested
 * wrappers off both sides and compares the innermost spans; the hash is the innermost span's hash.
 */
package com.rensalio.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.DynamicDrawableSpan;
import android.text.style.MetricAffectingSpan;

/**
 * Lightweight class to allow the application of multiple spans at a single location.
 */
public class DynamicDrawableSpanWrapper extends DynamicDrawableSpan {
    private final DynamicDrawableSpan dynamicDrawableSpan;

    public DynamicDrawableSpanWrapper(DynamicDrawableSpan dynamicDrawableSpan) {
        super();
        this.dynamicDrawableSpan = dynamicDrawableSpan;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        dynamicDrawableSpan.updateMeasureState(paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width comes from the wrapped span, which may also fill fm with its line metrics.
        return dynamicDrawableSpan.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The wrapped span paints its drawable; the wrapper draws nothing itself.
        dynamicDrawableSpan.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        dynamicDrawableSpan.updateDrawState(tp);
    }

    @Override
    public Drawable getDrawable() {
        // Returns whatever drawable the wrapped span supplies, so both show the same image.
        return dynamicDrawableSpan.getDrawable();
    }

    @Override
    public MetricAffectingSpan getUnderlying() {
        // Unwraps to the wrapped span's underlying span.
        return dynamicDrawableSpan.getUnderlying();
    }

    @Override
    public int hashCode() {
        return dynamicDrawableSpan.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        // Other span kinds, even other wrapper classes, never match.
        if (object == null || !(object instanceof DynamicDrawableSpan)) {
            return false;
        }
        if (object == this) {
            return true;
        }

        DynamicDrawableSpan thisSpan = this.dynamicDrawableSpan;
        // Nested wrappers are skipped, so Wrapper(Wrapper(s)) compares as s.
        while (thisSpan instanceof DynamicDrawableSpanWrapper) {
            thisSpan = ((DynamicDrawableSpanWrapper) thisSpan).dynamicDrawableSpan;
        }

        DynamicDrawableSpan otherSpan = (DynamicDrawableSpan) object;
        while (otherSpan instanceof DynamicDrawableSpanWrapper) {
            otherSpan = ((DynamicDrawableSpanWrapper) otherSpan).dynamicDrawableSpan;
        }

        return thisSpan.equals(otherSpan);
    }
}
