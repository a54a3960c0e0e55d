/*
 * Wraps a MetricAffectingSpan in a separate object that forwards both measure-time and draw-time
 * paint changes to it. Equality and hash follow the innermost wrapped span after nested wrappers
 * are peeled off both sides.
 */
package com.rensalio.ui.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Lightweight class to allow the application of multiple spans at a single location.
 */
public class MetricAffectingSpanWrapper extends MetricAffectingSpan {
    private final MetricAffectingSpan metricAffectingSpan;

    public MetricAffectingSpanWrapper(MetricAffectingSpan metricAffectingSpan) {
        super();
        this.metricAffectingSpan = metricAffectingSpan;
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        // Applied while text is measured, so the wrapped span's metric changes affect layout.
        metricAffectingSpan.updateMeasureState(textPaint);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        metricAffectingSpan.updateDrawState(tp);
    }

    @Override
    public MetricAffectingSpan getUnderlying() {
        // Reports the wrapped span's underlying span, not the wrapper.
        return metricAffectingSpan.getUnderlying();
    }

    @Override
    public int hashCode() {
        return metricAffectingSpan.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        // Only MetricAffectingSpans can match.
        if (object == null || !(object instanceof MetricAffectingSpan)) {
            return false;
        }
        if (object == this) {
            return true;
        }

        MetricAffectingSpan thisSpan = this.metricAffectingSpan;
        // The loops unwrap to any depth, so Wrapper(Wrapper(s)) equals s.
        while (thisSpan instanceof MetricAffectingSpanWrapper) {
            thisSpan = ((MetricAffectingSpanWrapper) thisSpan).metricAffectingSpan;
        }

        MetricAffectingSpan otherSpan = (MetricAffectingSpan) object;
        while (otherSpan instanceof MetricAffectingSpanWrapper) {
            otherSpan = ((MetricAffectingSpanWrapper) otherSpan).metricAffectingSpan;
        }

        return thisSpan.equals(otherSpan);
    }
}
