/*
 * Shows a base image in a centered, scaled frame and places groups of valves around it in up to
 * seven fixed slots. Valves from a configuration are grouped by their index into one ValvesView
 * each, created on first use. Every measure pass recomputes the padded area and the centered
 * frame, positions the groups by margins taken as fractions of the frame, then scales the frame to
 * fit and reports the scale. Group clicks are relayed to one outside listener.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.device.Valve;
import com.rensalio.rensonshared.model.device.ValvesConfiguration;
import com.rensalio.ui.util.ResourcesUtils;

public class HealthBoxView extends BaseFrameLayout {
    /**
     * Fractions of the frame height (_Y) or width (_X); each pair sums to 1, so slots mirror each
     * other about the frame's center.
     */
    private static final float TOP_VALVE_BOTTOM_Y = 0.36481482F;
    private static final float MID_TOP_VALVE_CENTER_Y = 0.4351852F;
    private static final float MID_BOTTOM_VALVE_CENTER_Y = 0.5648148F;
    private static final float BOTTOM_VALVE_TOP_Y = 0.6351852F;
    private static final float LEFT_VALVE_RIGHT_X = 0.36481482F;
    private static final float MID_LEFT_VALVE_CENTER_X = 0.4351852F;
    private static final float MID_RIGHT_VALVE_CENTER_X = 0.5648148F;
    private static final float RIGHT_VALVE_LEFT_X = 0.6351852F;

    @BindView(R.id.layout_scalable) FrameLayout scalableLayout;
    @BindView(R.id.image_base) ImageView baseImage;

    /**
     * One group per valve index; groups are only emptied on a data change, never removed.
     */
    SparseArray<ValvesView> valvesViews;

    private Rect viewBounds;
    /**
     * The frame's layout-param size centered on viewBounds; only set in onMeasure, and it drives
     * both the margins and the fit scale.
     */
    private Rect scalableBounds;

    private ValvesConfiguration valvesConfiguration;

    private OnScaleChangeListener onScaleChangeListener;
    private ValvesView.ValvesViewListener valvesViewListener;

    private float editModeScale;
    private boolean scalableShouldExtendToFullScreen;
    /**
     * Handed to each group when it is created, so init reads the attribute before
     * notifyDataChanged.
     */
    private boolean showErrors;

    public HealthBoxView(Context context) {
        super(context);
    }

    public HealthBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HealthBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public int getLayoutRes() {
        return R.layout.view_health_box;
    }

    @Override protected void init(AttributeSet attrs) {
        super.init(attrs);

        // Must run first, because the later steps and onMeasure use these objects without null
        // checks.
        setupInstanceVariables();

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HealthBoxView);
            editModeScale = a.getFloat(R.styleable.HealthBoxView_editModeScale, 0);
            scalableShouldExtendToFullScreen = a.getBoolean(R.styleable.HealthBoxView_extendToFullScreen, false);
            showErrors = a.getBoolean(R.styleable.HealthBoxView_showErrors, false);
            a.recycle();
        }

        notifyDataChanged();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();

        setMeasuredDimension(w, h);

        viewBounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());

        final int scalableW = scalableLayout.getLayoutParams().width;
        final int scalableH = scalableLayout.getLayoutParams().height;

        // Centers the frame on viewBounds: a 1080x1920 view without padding and a 1000x1000 frame
        // give (40,460)-(1040,1460). Halving is integer, so an odd size such as 1001 yields 1000.
        scalableBounds.set(
                viewBounds.centerX() - scalableW / 2,
                viewBounds.centerY() - scalableH / 2,
                viewBounds.centerX() + scalableW / 2,
                viewBounds.centerY() + scalableH / 2);

        // Margins need the new scalableBounds, so they are updated before the scale.
        updateMarginsForValveViews();
        updateScale();
    }

    public void setOnScaleChangeListener(OnScaleChangeListener l) {
        this.onScaleChangeListener = l;
    }

    public void setScalableShouldExtendToFullScreen(boolean shouldExtend) {
        this.scalableShouldExtendToFullScreen = shouldExtend;
        updateScale();
    }

    /**
     * A null configuration makes notifyDataChanged return early, leaving the groups as they are.
     */
    public void setValvesConfiguration(ValvesConfiguration valvesConfiguration) {
        this.valvesConfiguration = valvesConfiguration;
        notifyDataChanged();
    }

    /**
     * Read at click time by the forwarders, so it can be set after groups exist.
     */
    public void setValvesViewListener(ValvesView.ValvesViewListener valvesViewListener) {
        this.valvesViewListener = valvesViewListener;
    }

    /**
     * Top-left margin for a slot, or null outside 1..7. Slots 1 and 2 sit right and 5 and 6 sit
     * left, centered on the mid rows; 3 and 4 sit below, and 7 sits above. Example with a
     * 1000x1000 frame and a group 40 high: slot 1 gets x = round(635.1852) = 635 and y =
     * round(435.1852) - 20 = 415.
     */
    private Point getMarginsForValveView(int index, ValvesView v) {
        if (index < 1 || index > 7) return null;

        final Point p = new Point();

        switch (index) {
            case 1:
            case 2:
                p.x = Math.round(RIGHT_VALVE_LEFT_X * scalableBounds.width());
                break;

            case 3:
                p.x = Math.round(MID_RIGHT_VALVE_CENTER_X * scalableBounds.width()) - v.getLayoutParams().width / 2;
                break;

            case 4:
            case 7:
                p.x = Math.round(MID_LEFT_VALVE_CENTER_X * scalableBounds.width()) - v.getLayoutParams().width / 2;
                break;

            default:
                p.x = Math.round(LEFT_VALVE_RIGHT_X * scalableBounds.width()) - v.getLayoutParams().width;
                break;
        }

        switch (index) {
            case 1:
            case 6:
                p.y = Math.round(MID_TOP_VALVE_CENTER_Y * scalableBounds.height()) - v.getLayoutParams().height / 2;
                break;

            case 2:
            case 5:
                p.y = Math.round(MID_BOTTOM_VALVE_CENTER_Y * scalableBounds.height()) - v.getLayoutParams().height / 2;
                break;

            case 3:
            case 4:
                p.y = Math.round(BOTTOM_VALVE_TOP_Y * scalableBounds.height());
                break;

            default:
                p.y = Math.round(TOP_VALVE_BOTTOM_Y * scalableBounds.height()) - v.getLayoutParams().height;
                break;
        }

        return p;
    }

    /**
     * Side slots lay out horizontally and slots 3, 4 and 7 vertically; right slots are mirrored by
     * scaleX -1 and bottom slots by scaleY -1.
     */
    private ValvesView newValvesView(int index, boolean showErrors) {
        final ValvesView v = new ValvesView(getContext());

        if (index == 1 || index == 2 || index == 5 || index == 6) {
            v.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            v.setOrientation(LinearLayout.VERTICAL);
        }

        if (index == 1 || index == 2) {
            v.setScaleX(-1);
        } else if (index == 3 || index == 4) {
            v.setScaleY(-1);
        }

        v.setShowErrors(showErrors);

        v.setValvesViewListener(new ValvesViewListener());

        return v;
    }

    /**
     * Empties every group, then appends each valve in configuration order to the group for its
     * index, creating that group the first time the index appears; groups whose index is gone stay
     * empty. Margins are then redone with the current scalableBounds.
     */
    private void notifyDataChanged() {
        if (valvesConfiguration == null) return;

        for (int i = 0; i < valvesViews.size(); i++) {
            valvesViews.valueAt(i).clearValves();
        }

        for (int i = 0; i < valvesConfiguration.getValveCount(); i++) {
            final Valve valve = valvesConfiguration.getValveAtPosition(i);
            final int valveIndex = valve.getIndex();
            ValvesView valvesView = valvesViews.get(valveIndex);
            if (valvesView == null) {
                valvesView = newValvesView(valveIndex, showErrors);
                valvesViews.put(valveIndex, valvesView);
                // Child position 0 puts new groups beneath the frame's existing children in
                // drawing order.
                scalableLayout.addView(valvesView, 0);
            }
            valvesView.addValve(valve);
        }

        updateMarginsForValveViews();
    }

    private void setupInstanceVariables() {
        valvesViews = new SparseArray<>();

        viewBounds = new Rect();

        scalableBounds = new Rect();

        valvesConfiguration = new ValvesConfiguration();
    }

    /**
     * Slots outside 1..7 are hidden; the rest get margins written into their layout params, which
     * must be margin params.
     */
    private void updateMarginsForValveViews() {
        for (int i = 0; i < valvesViews.size(); i++) {
            final int valveIndex = valvesViews.keyAt(i);
            final ValvesView v = valvesViews.valueAt(i);
            final Point p = getMarginsForValveView(valveIndex, v);
            if (p == null) {
                v.setVisibility(GONE);
            } else {
                v.setVisibility(VISIBLE);
                final MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
                lp.leftMargin = p.x;
                lp.topMargin = p.y;
            }
        }
    }

    /**
     * Picks the scale. A positive editModeScale is used in the layout editor. In full-screen mode
     * the scale fits the base image plus the widest side group or side image on both sides and the
     * tallest top or bottom one above and below. Otherwise it fits scalableBounds: 1000x1000 in
     * 1080x1920 gives min(1.08, 1.92) = 1.08.
     */
    private void updateScale() {
        float scale = editModeScale;

        if (isInEditMode() && scale > 0) {
            // Use defined scale
        } else if (scalableShouldExtendToFullScreen) {
            int leftRightExtent = ResourcesUtils.getDrawable(getContext(), R.drawable.img_valve_manual_left).getIntrinsicWidth();
            int topBottomExtent = ResourcesUtils.getDrawable(getContext(), R.drawable.img_valve_manual_top).getIntrinsicHeight();

            for (int i = 0; i < scalableLayout.getChildCount(); i++) {
                final View v = scalableLayout.getChildAt(i);
                if (v instanceof ValvesView == false) continue;

                final int orientation = ((ValvesView) v).getOrientation();
                if (orientation == LinearLayout.HORIZONTAL) {
                    final int w = v.getLayoutParams().width;
                    if (w > leftRightExtent) leftRightExtent = w;
                } else {
                    final int h = v.getLayoutParams().height;
                    if (h > topBottomExtent) topBottomExtent = h;
                }
            }

            // Example: extents 100 and 120 around a 600x600 base give 800x840, so the scale in
            // 1080x1920 is min(1.35, 2.29) = 1.35.
            final int w = leftRightExtent + baseImage.getLayoutParams().width + leftRightExtent;
            final int h = topBottomExtent + baseImage.getLayoutParams().height + topBottomExtent;
            scale = Math.min(viewBounds.width() / (float) w, viewBounds.height() / (float) h);
        } else {
            scale = Math.min(viewBounds.width() / (float) scalableBounds.width(), viewBounds.height() / (float) scalableBounds.height());
        }

        scalableLayout.setScaleX(scale);
        scalableLayout.setScaleY(scale);

        // Only the reported value changes below; the frame keeps the applied scale. A 1000x1000
        // frame in 800x1200 is applied at 0.8, and dividing by the fit factor 0.8 reports 1.0.
        final float scaledW = scalableLayout.getLayoutParams().width;
        final float scaledH = scalableLayout.getLayoutParams().height;
        if (viewBounds.width() < scaledW || viewBounds.height() < scaledH) {
            final float factor = Math.min(viewBounds.width() / scaledW, viewBounds.height() / scaledH);
            scale /= factor;
        }

        if (onScaleChangeListener != null) onScaleChangeListener.onScaleChanged(this, scale);
    }

    public interface OnScaleChangeListener {
        void onScaleChanged(HealthBoxView v, float scale);
    }

    /**
     * Forwards clicks to valvesViewListener when one is set; otherwise they are dropped.
     */
    private class ValvesViewListener implements ValvesView.ValvesViewListener {
        @Override public void onValveClick(ValvesView v, Valve valve) {
            if (valvesViewListener != null) valvesViewListener.onValveClick(v, valve);
        }
    }
}
