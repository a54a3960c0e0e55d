/*
 * Shows the selected intensity as a percentage label that moves to the converter's y, with a
 * tint-colored triangle in the left padding pointing toward the bar. notifyDataChanged takes the
 * text from the rounded value and the position from the exact value. The triangle is placed from
 * the label's last laid-out top and height.
 */
package com.rensalio.obdenor.feature.home.manual.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.ui.util.ViewUtils;

import java.util.Locale;

public class IntensityValueView extends BaseFrameLayout {

    /**
     * Widest expected text, set once so the label width can be fixed and does not shift as the
     * digits change.
     */
    private static final String STRING_FOR_MEASUREMENTS = "000%";

    TextView valueText;

    private IntensityConverter intensityConverter = new IntensityConverter();

    private Paint paint;
    private Path path;
    private Rect bounds;

    public IntensityValueView(Context context) {
        super(context);
    }

    public IntensityValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntensityValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn before the children, so the label paints over the triangle.
        canvas.save();
        drawTriangle(canvas);
        canvas.restore();

        super.dispatchDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_intensity_value;
    }

    /**
     * setupValueText dereferences valueText, so valueText must already be set when
     * super.init(attrs) returns.
     */
    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        setupDrawers();
        setupValueText();
    }

    public void setIntensityConverter(IntensityConverter intensityConverter) {
        this.intensityConverter = intensityConverter;
    }

    public void notifyDataChanged() {
        setRoundedSelectedIntensity(intensityConverter.getRoundedSelectedIntensity());
        setSelectedIntensity(intensityConverter.getSelectedIntensity());
    }

    /**
     * The cast holds only for the GradientDrawable that setupValueText installs.
     */
    public void setTintColor(int tintColor) {
        paint.setColor(tintColor);
        ((GradientDrawable) (valueText.getBackground())).setColor(tintColor);
    }

    /**
     * The tip sits at the left edge, level with the label's center, and the base stands at x =
     * left padding, twice the padding tall. Padding 8 and center 100 give the points (0,100),
     * (8,92) and (8,108).
     */
    private void drawTriangle(Canvas canvas) {
        path.reset();
        path.moveTo(bounds.left, valueText.getTop() + valueText.getHeight() / 2);
        path.rLineTo(getPaddingLeft(), -getPaddingLeft());
        path.rLineTo(0, getPaddingLeft() * 2);
        path.close();

        canvas.drawPath(path, paint);
    }

    private void setRoundedSelectedIntensity(int intensity) {
        // Locale.US keeps ASCII digits whatever the device locale; 42 gives "42%".
        valueText.setText(String.format(Locale.US, "%d%%", intensity));
    }

    private void setSelectedIntensity(int intensity) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) valueText.getLayoutParams();
        // The params are changed in place, so requestLayout is needed to apply the new margin.
        params.topMargin = Math.round(intensityConverter.convertFromIntensity(intensity) - valueText.getHeight() / 2);
        valueText.requestLayout();
    }

    private void setupDrawers() {
        bounds = new Rect();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        path = new Path();
    }

    private void setupValueText() {
        valueText.setText(STRING_FOR_MEASUREMENTS);

        valueText.getLayoutParams().width = ViewUtils.getViewSize(valueText).getWidth();

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Converts 3 dp to pixels for this display.
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        valueText.setBackground(drawable);
    }
}
