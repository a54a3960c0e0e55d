/*
 * Draws a floating marker over a chart: a label with the current value, a small downward triangle
 * under it, and a dashed vertical line running down to the data point. notifyDataChanged takes the
 * current point from the FlowGraphConverter, which turns its timestamp and value into chart
 * pixels. setCurrentValue then moves the whole view through its left margin and records how far
 * the line must be shifted and shortened. dispatchDraw paints the line and triangle from that
 * state, using bounds refreshed on each measure. The label width is fixed once from a sample
 * string, so positions do not depend on the digits shown.
 */
package com.rensalio.obdenor.feature.home.details.graph;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.rensalio.ui.util.ViewUtils;
import com.obdenor.rensonlib.GraphPoint;

import java.util.Locale;

public class MovableValueView extends BaseFrameLayout {
    /**
     * Sample text measured once in setupValueText; its width becomes the fixed label width, wide
     * enough for four digits and the unit.
     */
    private static final String STRING_FOR_MEASUREMENTS = "0000ppm";
    @BindView(R.id.text_value) TextView valueText;
    private Rect bounds;
    private int bottomMargin = 0;
    /**
     * Default instance until setFlowGraphConverter replaces it; all positioning reads from the
     * current one.
     */
    private FlowGraphConverter flowGraphConverter = new FlowGraphConverter();
    private int layoutMarginLeft;
    /**
     * Zero or negative: how far left of the centre the line and triangle are drawn when the left
     * margin would have gone below zero.
     */
    private int layoutMarginLeftCorrection;
    private Paint linePaint;
    private Path path;
    private int triangleHeight;
    private Paint trianglePaint;
    private String unit = "";

    public MovableValueView(Context context) {
        super(context);
    }

    public MovableValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Line and triangle are painted before super.dispatchDraw, so the label child is drawn
        // over them.
        canvas.save();

        drawDashedLine(canvas);
        drawTriangle(canvas);

        canvas.restore();

        super.dispatchDraw(canvas);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        // The paints and the label background must exist before attributes are read, because
        // setLineWidth and setTintColor write to them.
        setupDrawers();
        setupValueText();

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MovableValueView);
            // Indices are positions in the R.styleable.MovableValueView array. A zero
            // triangleHeight collapses the triangle to nothing.
            setLineWidth(array.getDimension(1, 1f));
            setTintColor(array.getColor(2, Color.BLACK));
            layoutMarginLeft = array.getDimensionPixelSize(0, 0);
            triangleHeight = array.getDimensionPixelSize(3, 0);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        // Let the value label stick out by half its width on the right side
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.rightMargin = -valueText.getLayoutParams().width / 2;

        // bounds is the padded inner area; its centerX is where the line and the triangle tip sit
        // before correction.
        final int left = getPaddingLeft();
        final int top = getPaddingTop();
        final int right = getMeasuredWidth() - getPaddingRight();
        final int bottom = getMeasuredHeight() - getPaddingBottom();
        bounds.set(left, top, right, bottom);
    }

    void setFlowGraphConverter(FlowGraphConverter flowGraphConverter) {
        this.flowGraphConverter = flowGraphConverter;
    }

    void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_movable_value;
    }

    int getMinimumValuePointX() {
        // The same left offset that setCurrentValue adds to every computed margin.
        return layoutMarginLeft;
    }

    void getValueTextHitRect(Rect rect) {
        // getHitRect reports the label's rectangle in its parent's coordinates.
        valueText.getHitRect(rect);
    }

    void notifyDataChanged() {
        // A null point from the converter hides the marker.
        setCurrentValue(flowGraphConverter.getCurrentValuePoint());
    }

    void setTintColor(int color) {
        linePaint.setColor(color);
        trianglePaint.setColor(color);
        invalidate();

        // The cast relies on setupValueText having installed a GradientDrawable, which init does
        // before reading the tint.
        final GradientDrawable drawable = (GradientDrawable) valueText.getBackground();
        drawable.setColor(color);
    }

    private void drawDashedLine(Canvas canvas) {
        path.reset();
        // The line runs from the top of the padded area down to the point's height; bottomMargin
        // is the gap left below it.
        path.moveTo(bounds.centerX() + layoutMarginLeftCorrection, bounds.top);
        path.lineTo(bounds.centerX() + layoutMarginLeftCorrection, bounds.bottom - bottomMargin);
        canvas.drawPath(path, linePaint);
    }

    private void drawTriangle(Canvas canvas) {
        path.reset();
        // Draws a downward triangle of width 2h and height h under the label. Example: h 8 and
        // centre 40 give corners (32, H), (40, H+8), (48, H), where H is the label height.
        path.moveTo(bounds.centerX() - triangleHeight + layoutMarginLeftCorrection, valueText.getHeight());
        path.rLineTo(triangleHeight, triangleHeight);
        path.rLineTo(triangleHeight, -triangleHeight);
        path.close();
        canvas.drawPath(path, trianglePaint);
    }

    private void setCurrentValue(GraphPoint gr) {
        // A missing point or a negative value hides the marker while keeping its layout space.
        if (gr == null || gr.getValue() < 0) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);

            valueText.setText(String.format(Locale.US, "%d%s", Math.round(gr.getValue()), unit));

            final Point point = flowGraphConverter.convertFrom(gr.getTimestamp().getTime(), gr.getValue());

            // A negative margin cannot be applied, so the overflow shifts the drawn line instead
            final int marginWithMinimumWidth = point.x - valueText.getLayoutParams().width / 2 + layoutMarginLeft;
            // Example: point.x 10, label width 80 and layoutMarginLeft 16 give 10 - 40 + 16 = -14,
            // so leftMargin becomes 0 and the line is drawn 14 px left of centre. With point.x 30
            // the result is 6, which gives leftMargin 6 and no correction.
            layoutMarginLeftCorrection = Math.min(0, marginWithMinimumWidth);

            // Height of the point above the chart's bottom edge. For example, chart height 200 and
            // point.y 150 give 50, so the line stops 50 px above the bottom of bounds.
            bottomMargin = flowGraphConverter.getChartSize().getHeight() - point.y;

            ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) getLayoutParams());
            layoutParams.leftMargin = Math.max(0, marginWithMinimumWidth);
        }
    }

    private void setLineWidth(float lineWidth) {
        linePaint.setStrokeWidth(lineWidth);
        // Dashes and gaps are each twice the stroke width; for example, 1.5 gives 3 on and 3 off.
        linePaint.setPathEffect(new DashPathEffect(new float[]{lineWidth * 2, lineWidth * 2}, 0));
    }

    private void setupDrawers() {
        bounds = new Rect();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);

        trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trianglePaint.setStyle(Paint.Style.FILL);

        path = new Path();
    }

    private void setupValueText() {
        valueText.setText(STRING_FOR_MEASUREMENTS);
        // Fixes the label width to the sample text's measured size; onMeasure and setCurrentValue
        // halve this width to centre the label on the point.
        valueText.getLayoutParams().width = ViewUtils.getViewSize(valueText).getWidth();

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // A 3 dp corner radius converted to pixels for the current display density.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        valueText.setBackground(background);
    }
}
