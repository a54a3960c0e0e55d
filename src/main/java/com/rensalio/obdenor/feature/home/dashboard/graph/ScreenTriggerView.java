/*
 * Draws one graph trigger marker: a rounded white pill holding an icon, plus a name and arrow that
 * slide into view when it expands, a line beneath and a time label. init sizes the pill from a
 * reference drawable and builds a single reusable ScreenTriggerAnimation. expand and collapse load
 * that animation's start values and signed deltas from the current layout params, then either run
 * it or apply its last frame at once. The end callback alone flips the expanded flag, sets the
 * alpha and reports back through ScreenTriggerListener, which also receives clicks and animating
 * start/stop signals.
 */
package com.rensalio.obdenor.feature.home.dashboard.graph;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.rensalio.ui.util.ResourcesUtils;
import com.rensalio.ui.util.ViewUtils;
import com.obdenor.rensonlib.ScreenTrigger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ScreenTriggerView extends BaseFrameLayout {

  /**
   * Length in milliseconds of each expand or collapse.
   */
  private static final long ANIMATION_DURATION = 300L;
  /**
   * Only this drawable's intrinsic size is read, to size the pill and icon, so the collapsed size
   * does not depend on which icon a trigger shows.
   */
  private static final int DRAWABLE_FOR_MEASUREMENTS = R.drawable.ic_zone_house;

  // Bound by ScreenTriggerView_ViewBinding.
  View clickView;
  View animatedView;
  ImageView iconImage;
  TextView nameText;
  ImageView arrowImage;
  View lineView;
  TextView timeText;
  /**
   * One instance serves every expand and collapse; expand or collapse overwrites its start and
   * delta fields before each run.
   */
  private ScreenTriggerAnimation screenTriggerAnimation;
  private ScreenTriggerListener screenTriggerListener;
  private ScreenTrigger screenTrigger;
  /**
   * Changed only in ScreenTriggerAnimation.onAnimationEnd, so it keeps the old value while an
   * animation runs; the calculate methods read it to pick the sign of each delta.
   */
  private boolean expanded;

  /**
   * Reached through the debounced click listener from the view binding; the listener decides
   * whether to expand this trigger or pass the click on.
   */
  void onClick() {
    if (screenTriggerListener != null) {
      screenTriggerListener.onScreenTriggerClick(this, screenTrigger);
    }
  }

  public ScreenTriggerView(Context context) {
    super(context);
  }

  public ScreenTriggerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScreenTriggerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Reads the bound child views, so they must already be bound here; setSizes must run before
   * setupScreenTriggerBackground, whose corner radius reads the pill size set there.
   */
  @Override protected void init(AttributeSet attrs) {
    super.init(attrs);

    setSizes();
    setupScreenTriggerAnimation();
    setupScreenTriggerBackground();

    // Half alpha marks the collapsed state; onAnimationEnd switches between 0.5 and 1.
    setAlpha(0.5f);
  }

  boolean isExpanded() {
    return expanded;
  }

  void setScreenTrigger(ScreenTrigger screenTrigger) {
    this.screenTrigger = screenTrigger;

    setIconDrawable(DataMappingUtils.getDrawableForScreenTrigger(getContext(), screenTrigger));
    setName(screenTrigger.getTitle());

    // 24-hour hour and minute in the default locale, for example 14:05.
    DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
    timeText.setText(format.format(screenTrigger.getTimestamp()));
  }

  void setScreenTriggerListener(ScreenTriggerListener screenTriggerListener) {
    this.screenTriggerListener = screenTriggerListener;
  }

  /**
   * Does nothing unless expanded; since expanded is still true here, both deltas come out
   * negative, so the pill shrinks by the name plus arrow width and the time label by its height.
   */
  void collapse(boolean animate) {
    if (!expanded) {
      return;
    }

    screenTriggerAnimation.startWidth = animatedView.getLayoutParams().width;
    screenTriggerAnimation.startLeftMargin = calculateStartLeftMargin();
    screenTriggerAnimation.widthToAnimate = calculateWidthToAnimate();

    screenTriggerAnimation.startHeight = timeText.getLayoutParams().height;
    screenTriggerAnimation.heightToAnimate = calculateHeightToAnimate();

    if (animate) {
      animatedView.startAnimation(screenTriggerAnimation);
    } else {
      // Without animation the final frame is applied directly and the end callback is called by
      // hand, so expanded, alpha and the listener update as after a run; onAnimationStart is not
      // called on this path.
      screenTriggerAnimation.applyTransformation(1);
      screenTriggerAnimation.onAnimationEnd(screenTriggerAnimation);
    }
  }

  /**
   * Mirror of collapse: with expanded still false the deltas are positive, widening the pill by
   * name plus arrow width and growing the time label.
   */
  void expand(boolean animate) {
    if (expanded) {
      return;
    }

    screenTriggerAnimation.startWidth = animatedView.getLayoutParams().width;
    screenTriggerAnimation.startLeftMargin = calculateStartLeftMargin();
    screenTriggerAnimation.widthToAnimate = calculateWidthToAnimate();

    screenTriggerAnimation.startHeight = timeText.getLayoutParams().height;
    screenTriggerAnimation.heightToAnimate = calculateHeightToAnimate();

    if (animate) {
      animatedView.startAnimation(screenTriggerAnimation);
    } else {
      screenTriggerAnimation.applyTransformation(1);
      screenTriggerAnimation.onAnimationEnd(screenTriggerAnimation);
    }
  }

  /**
   * The default width is when this view doesn't contain the screen trigger name. If
   * the screen trigger is expanded, the width will be bigger.
   *
   * @return Default width.
   */
  int getDefaultTriggerWidth() {
    final int width = animatedView.getLayoutParams().width
        + clickView.getPaddingLeft()
        + clickView.getPaddingRight();

    // After an expansion finishes, the pill width already includes name and arrow while
    // calculateWidthToAnimate returns their negative sum, so both branches give the icon-only
    // width plus click padding.
    return expanded ? width + calculateWidthToAnimate() : width;
  }

  void setMaxWidth(int maxScreenTriggerWidth) {
    // Subtracts this view's padding and the icon and arrow widths, so the name is held to what
    // remains of the trigger's maximum width.
    nameText.setMaxWidth(maxScreenTriggerWidth
        - getPaddingLeft()
        - getPaddingRight()
        - iconImage.getLayoutParams().width
        - arrowImage.getLayoutParams().width);
  }

  /**
   * Pill height plus vertical click padding; the line that setSizes places below the pill is not
   * counted.
   */
  int getTriggerHeight() {
    return animatedView.getLayoutParams().height
        + clickView.getPaddingTop()
        + clickView.getPaddingBottom();
  }

  /**
   * The animated path starts from the name text's current color and, on each frame, calls the
   * non-animated branch so icon, name and arrow share the interpolated color.
   */
  void setTintColor(int tintColor, boolean animate, long duration) {
    if (animate) {
      TintColorAnimator tintColorAnimator = new TintColorAnimator(nameText.getCurrentTextColor(),
          tintColor, duration);
      tintColorAnimator.start();
    } else {
      iconImage.setColorFilter(tintColor);
      nameText.setTextColor(tintColor);
      arrowImage.setColorFilter(tintColor);
    }
  }

  private int calculateHeightToAnimate() {
    final int height = ViewUtils.getViewSize(timeText).getHeight();
    // Positive while collapsed, so expanding grows the label by its measured height; negative
    // while expanded, so collapsing shrinks it by the same amount.
    return (expanded ? -1 : 1) * (height);
  }

  private int calculateStartLeftMargin() {
    // Recovers the unclamped left margin of the last frame: the line margin holds the centring
    // offset plus any negative margin the layout could not take, so removing the offset adds that
    // part back; layout margin 0 with a line overshoot of -20 gives -20.
    return ((MarginLayoutParams) getLayoutParams()).leftMargin
        + ((MarginLayoutParams) lineView.getLayoutParams()).leftMargin
        - (animatedView.getLayoutParams().width - lineView.getLayoutParams().width) / 2
        - clickView.getPaddingLeft();
  }

  private int calculateWidthToAnimate() {
    int widthToAnimate = nameText.getLayoutParams().width + arrowImage.getLayoutParams().width;
    // Example: name width 90 and arrow width 24 give +114 before expanding and -114 before
    // collapsing.
    return (expanded ? -1 : 1) * (widthToAnimate);
  }

  private void setIconDrawable(Drawable drawable) {
    iconImage.setImageDrawable(drawable);
  }

  private void setName(CharSequence name) {
    nameText.setText(name);

    // An explicit width, which calculateWidthToAnimate reads from the layout params: text width
    // rounded up plus horizontal padding, capped at the max width; text of 80.3 px with 8 px
    // padding on each side gives 97, and with a max of 90 it becomes 90.
    nameText.getLayoutParams().width = Math.min(nameText.getMaxWidth(),
        (int) Math.ceil(nameText.getPaint().measureText(name.toString()))
            + nameText.getPaddingLeft()
            + nameText.getPaddingRight());
  }

  /**
   * Fixes the pill, icon, arrow and line geometry from fixed sizes before any trigger content is
   * set.
   */
  private void setSizes() {
    final Drawable drawableForMeasurements = ResourcesUtils.getDrawable(getContext(),
        DRAWABLE_FOR_MEASUREMENTS);

    MarginLayoutParams animatedViewLayoutParams =
        (MarginLayoutParams) animatedView.getLayoutParams();
    // Example: a 48 px drawable with 8 px padding on each side makes the pill 64 px wide.
    animatedViewLayoutParams.width = drawableForMeasurements.getIntrinsicWidth()
        + animatedView.getPaddingLeft()
        + animatedView.getPaddingRight();
    animatedViewLayoutParams.height = drawableForMeasurements.getIntrinsicHeight()
        + animatedView.getPaddingTop()
        + animatedView.getPaddingBottom();

    iconImage.getLayoutParams().width = drawableForMeasurements.getIntrinsicWidth();

    arrowImage.getLayoutParams().width = arrowImage.getDrawable().getIntrinsicWidth()
        + arrowImage.getPaddingLeft()
        + arrowImage.getPaddingRight();

    MarginLayoutParams lineLayoutParams = (MarginLayoutParams) lineView.getLayoutParams();
    // Centres the line under the pill: with a 64 px pill, a 2 px line and 10 px click padding the
    // margin is 31 + 10 = 41.
    lineLayoutParams.leftMargin = (animatedViewLayoutParams.width - lineLayoutParams.width) / 2
        + clickView.getPaddingLeft();
    // Places the line directly below the pill.
    lineLayoutParams.topMargin = animatedViewLayoutParams.height + clickView.getPaddingTop();
  }

  private void setupScreenTriggerAnimation() {
    screenTriggerAnimation = new ScreenTriggerAnimation();
    screenTriggerAnimation.setDuration(ANIMATION_DURATION);
  }

  private void setupScreenTriggerBackground() {
    GradientDrawable shape = new GradientDrawable();
    shape.setShape(GradientDrawable.RECTANGLE);
    shape.setColor(Color.WHITE);
    // A radius of half the shorter side fully rounds the short ends, giving a circle when width
    // equals height and a capsule once widened.
    shape.setCornerRadius(
        Math.min(animatedView.getLayoutParams().width, animatedView.getLayoutParams().height)
            / 2f);

    animatedView.setBackground(shape);
  }

  @Override public int getLayoutRes() {
    return R.layout.view_screen_trigger;
  }

  /**
   * Animates layout params rather than a drawing transform, so the layout itself moves; it listens
   * to its own start and end to report state.
   */
  private class ScreenTriggerAnimation extends Animation implements Animation.AnimationListener {

    private int startWidth;
    private int widthToAnimate;
    private int startLeftMargin;
    private int startHeight;
    private int heightToAnimate;
    /**
     * Set on end and cleared on start, so frames delivered after the end callback has flipped
     * expanded change nothing.
     */
    private boolean animationEnded;

    private ScreenTriggerAnimation() {
      setAnimationListener(this);
    }

    @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
      super.applyTransformation(interpolatedTime, t);

      if (animationEnded) {
        return;
      }

      applyTransformation(interpolatedTime);
    }

    private void applyTransformation(float interpolatedTime) {
      // Moves the left edge by half the width change so the pill grows around its centre: start
      // margin 200, delta 100 and time 0.5 give 175 and a pill 50 px wider.
      final int newLeftMargin =
          startLeftMargin - Math.round(widthToAnimate * interpolatedTime / 2f);

      MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
      layoutParams.width = startWidth + Math.round(widthToAnimate * interpolatedTime)
          + clickView.getPaddingLeft() + clickView.getPaddingRight();
      // The view's own margin stays at or above zero; the overshoot goes into the line and time
      // margins through Math.min(0, newLeftMargin), keeping them on the anchor point while the
      // pill is pushed right.
      layoutParams.leftMargin = Math.max(0, newLeftMargin);

      MarginLayoutParams animatedLayoutParams =
          (MarginLayoutParams) animatedView.getLayoutParams();
      animatedLayoutParams.width = startWidth + Math.round(widthToAnimate * interpolatedTime);

      MarginLayoutParams lineLayoutParams = (MarginLayoutParams) lineView.getLayoutParams();
      lineLayoutParams.leftMargin = (animatedView.getLayoutParams().width
          - lineLayoutParams.width) / 2
          + clickView.getPaddingLeft()
          + Math.min(0, newLeftMargin);

      MarginLayoutParams timeLayoutParams =
          (MarginLayoutParams) timeText.getLayoutParams();
      // Height moves linearly by the signed delta; the label is then centred on the pill's current
      // width.
      timeLayoutParams.height = startHeight + Math.round(interpolatedTime * heightToAnimate);
      timeLayoutParams.leftMargin = (animatedView.getLayoutParams().width
          - timeText.getWidth()) / 2
          + clickView.getPaddingLeft()
          + Math.min(0, newLeftMargin);

      requestLayout();
    }

    /**
     * Runs after a real animation, or is called directly by expand and collapse; the collapsed
     * callback comes only after the flag flips, so the listener sees a fully collapsed view.
     */
    @Override public void onAnimationEnd(Animation animation) {
      animationEnded = true;
      if (screenTriggerListener != null) {
        screenTriggerListener.onScreenTriggerAnimatingChanged(ScreenTriggerView.this, false);
      }

      expanded = !expanded;
      setAlpha(expanded ? 1f : 0.5f);

      if (!expanded && screenTriggerListener != null) {
        screenTriggerListener.onScreenTriggerCollapsed(ScreenTriggerView.this, screenTrigger);
      }
    }

    @Override public void onAnimationRepeat(Animation animation) {
      // Ignore.
    }

    @Override public void onAnimationStart(Animation animation) {
      animationEnded = false;
      if (screenTriggerListener != null) {
        screenTriggerListener.onScreenTriggerAnimatingChanged(ScreenTriggerView.this, true);
      }
    }
  }

  /**
   * Callbacks from a trigger view to its owner; ScreenTriggersLayout implements them.
   */
  public interface ScreenTriggerListener {

    void onScreenTriggerClick(ScreenTriggerView screenTriggerView, ScreenTrigger screenTrigger);

    void onScreenTriggerCollapsed(ScreenTriggerView screenTriggerView,
        ScreenTrigger screenTrigger);

    void onScreenTriggerAnimatingChanged(ScreenTriggerView screenTriggerView,
        boolean animating);
  }

  /**
   * ArgbEvaluator blends each color channel separately, so the in-between colors are real mixes; a
   * new animator is made for each animated tint change.
   */
  private class TintColorAnimator extends ValueAnimator
      implements ValueAnimator.AnimatorUpdateListener {

    private TintColorAnimator(int fromColor, int toColor, long duration) {
      setIntValues(fromColor, toColor);
      setDuration(duration);
      setEvaluator(new ArgbEvaluator());
      addUpdateListener(this);
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
      // Re-enters setTintColor without animation to apply this frame's color to icon, name and
      // arrow.
      setTintColor((Integer) animation.getAnimatedValue(), false, 0);
    }
  }
}
