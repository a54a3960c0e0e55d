/*
 * A round day toggle: a text view that keeps itself square, pads itself by 4 dp, centers its text
 * and paints a filled oval behind it. Its fill and text colors follow its enabled and selected
 * state and are recomputed whenever either changes.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.rensalio.obdenor.R;

public class SelectableDayItemView extends AppCompatTextView {

    private static final int PADDING_DP = 4;
    private Paint paint;
    private RectF bounds;

    public SelectableDayItemView(Context context) {
        super(context);
        init();
    }

    public SelectableDayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectableDayItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void draw(Canvas canvas) {
        // The oval is drawn before super.draw so the text lands on top of it.
        drawBackground(canvas);
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to the measured width so the oval becomes a circle.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        // The oval fills the square inside the padding; with a 100 px width and 4 px padding it
        // spans 4 to 96 on both axes.
        bounds.set(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(),
            getMeasuredWidth() - getPaddingBottom());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateColors();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateColors();
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawOval(bounds, paint);
    }

    private void init() {
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        // Applies the starting colors now that paint exists.
        setSelected(isSelected());
    }

    private void updateColors() {
        // Enabled and selected gives a blue fill with white text; enabled but unselected gives a
        // background fill with blue text; disabled gives the background color for both fill and
        // text.
        paint.setColor(ContextCompat.getColor(getContext(),
            isEnabled() && isSelected() ? R.color.blue_obdenor : R.color.colorBackground));
        setTextColor(isEnabled() && isSelected() ? Color.WHITE : ContextCompat.getColor(getContext(),
            !isEnabled() ? R.color.colorBackground : R.color.blue_obdenor));
        invalidate();
    }
}
