/*
 * Places one ScreenTriggerView per trigger over a flow graph, at the graph point for the trigger's
 * timestamp, and decides which trigger is expanded. setScreenTriggers stores a sorted,
 * de-duplicated copy. notifyDataChanged collapses any expanded view, reuses children by index and
 * positions each trigger through FlowGraphConverter; it skips triggers that fall off the graph or
 * overlap one already placed, then removes surplus children. As each child's listener, it tracks
 * animating views and ignores clicks meanwhile, collapses the expanded trigger before expanding
 * another, and re-anchors a trigger once collapsed.
 */
package com.rensalio.obdenor.feature.home.dashboard.graph;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.obdenor.rensonlib.GraphPoint;
import com.obdenor.rensonlib.ScreenTrigger;
import com.obdenor.rensonlib.TriggerType;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class ScreenTriggersLayout extends FrameLayout
    implements Comparator<ScreenTrigger>, ScreenTriggerView.ScreenTriggerListener {

  /**
   * Maps timestamps and values to pixels; replaceable through setFlowGraphConverter.
   */
  private FlowGraphConverter flowGraphConverter = new FlowGraphConverter();
  /**
   * Applied only when a child is created, so changing it leaves existing children as they are.
   */
  private int maxScreenTriggerWidth;
  /**
   * Views between their animation start and end; while it is non-empty, clicks and
   * collapseAllScreenTriggers are ignored.
   */
  private Set<ScreenTriggerView> animatingScreenTriggers = new HashSet<>();
  private Collection<ScreenTrigger> screenTriggers;
  private ScreenTriggerView.ScreenTriggerListener screenTriggerListener;
  /**
   * Kept so newly created children start with the current tint.
   */
  private int tintColor;

  public ScreenTriggersLayout(Context context) {
    super(context);
  }

  public ScreenTriggersLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScreenTriggersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public int compare(ScreenTrigger first, ScreenTrigger second) {
    // A TreeSet using this comparator orders by priority, then timestamp, and treats triggers
    // equal in both as duplicates.
    int result = Integer.valueOf(first.getPriority()).compareTo(second.getPriority());
    if (result != 0) {
      return result;
    }
    // Ties on priority fall back to ascending time in milliseconds, so lower priority values and
    // then earlier triggers come first and are placed first in notifyDataChanged.
    return Long.valueOf(first.getTimestamp().getTime())
        .compareTo(second.getTimestamp().getTime());
  }

  @Override
  public void onScreenTriggerAnimatingChanged(ScreenTriggerView screenTriggerView,
      boolean animating) {
    if (animating) {
      animatingScreenTriggers.add(screenTriggerView);
    } else {
      animatingScreenTriggers.remove(screenTriggerView);
    }
  }

  @Override
  public void onScreenTriggerClick(ScreenTriggerView screenTriggerView,
      ScreenTrigger screenTrigger) {
    // Dropping clicks during any animation keeps a new expand or collapse from starting while one
    // is running.
    if (!animatingScreenTriggers.isEmpty()) {
      return;
    }

    // A click on an expanded trigger is passed out; a click on a collapsed one collapses the first
    // expanded child, if any, and expands the clicked one, both animating together.
    if (screenTriggerView.isExpanded() && screenTriggerListener != null) {
      screenTriggerListener.onScreenTriggerClick(screenTriggerView, screenTrigger);
    } else {
      for (int i = 0; i < getChildCount(); i++) {
        ScreenTriggerView childScreenTriggerView = getScreenTriggerViewAt(i);
        if (childScreenTriggerView.isExpanded()) {
          childScreenTriggerView.collapse(true);
          break;
        }
      }

      // Raised above its siblings so the widened pill draws over neighbours.
      screenTriggerView.bringToFront();
      screenTriggerView.expand(true);
    }
  }

  @Override
  public void onScreenTriggerCollapsed(ScreenTriggerView screenTriggerView,
      ScreenTrigger screenTrigger) {
    // Recomputes margins from the graph, snapping the collapsed view back to its anchor after the
    // animation shifted or clamped its margin.
    positionScreenTriggerView(screenTriggerView, screenTrigger);
  }

  public void setFlowGraphConverter(FlowGraphConverter flowGraphConverter) {
    this.flowGraphConverter = flowGraphConverter;
  }

  public void setMaxScreenTriggerWidth(int maxScreenTriggerWidth) {
    this.maxScreenTriggerWidth = maxScreenTriggerWidth;
  }

  public void setScreenTriggerListener(ScreenTriggerView.ScreenTriggerListener listener) {
    screenTriggerListener = listener;
  }

  public void setScreenTriggers(Collection<ScreenTrigger> screenTriggers) {
    // Triggers equal under compare are dropped; the children change only when notifyDataChanged
    // runs.
    this.screenTriggers = new TreeSet<>(this);
    this.screenTriggers.addAll(screenTriggers);
  }

  public void setTintColor(int tintColor, boolean animate, long duration) {
    this.tintColor = tintColor;

    for (int i = 0; i < getChildCount(); i++) {
      getScreenTriggerViewAt(i).setTintColor(tintColor, animate, duration);
    }
  }

  public void collapseAllScreenTriggers(boolean animate) {
    if (!animatingScreenTriggers.isEmpty()) {
      return;
    }

    for (int i = 0; i < getChildCount(); i++) {
      ScreenTriggerView childScreenTriggerView = getScreenTriggerViewAt(i);
      if (childScreenTriggerView.isExpanded()) {
        childScreenTriggerView.collapse(animate);
        break;
      }
    }
  }

  public void notifyDataChanged() {
    if (screenTriggers == null) {
      return;
    }

    // Collapsing without animation first lets positions and overlap bounds below use collapsed
    // widths.
    collapseAllScreenTriggers(false);

    Iterator<ScreenTrigger> iterator = screenTriggers.iterator();

    int childCount = 0;
    screenTriggers:
    while (iterator.hasNext()) {
      ScreenTrigger screenTrigger = iterator.next();
      // Triggers of type UNKNOWN get no view.
      if (screenTrigger.getType() == TriggerType.UNKNOWN) {
        continue;
      }

      // Reuses the child at the next free index; getChildAt returns null past the last child, and
      // only then is a new view added.
      ScreenTriggerView screenTriggerView = getScreenTriggerViewAt(childCount);
      if (screenTriggerView == null) {
        screenTriggerView = newScreenTriggerView();

        addView(screenTriggerView);
      }

      // A trigger with no graph point or landing off the left or top is skipped without advancing
      // childCount, so the same view is tried with the next trigger.
      if (!positionScreenTriggerView(screenTriggerView, screenTrigger)) {
        continue;
      }

      MarginLayoutParams layoutParams = (MarginLayoutParams) screenTriggerView.getLayoutParams();
      final int startLeftMargin = layoutParams.leftMargin;
      final int endLeftMargin = layoutParams.leftMargin
          + screenTriggerView.getDefaultTriggerWidth();
      // A one-pixel-high rect, so only horizontal overlap counts.
      final Rect screenTriggerBounds = new Rect(startLeftMargin, 0, endLeftMargin, 1);

      // Skip triggers that would overlap an already placed one; the view is reused.
      final int minIndex = 0;
      final int maxIndex = childCount;
      for (int i = minIndex; i < getChildCount() && i < maxIndex; i++) {
        ScreenTriggerView existingScreenTriggerView = getScreenTriggerViewAt(i);
        MarginLayoutParams existingLayoutParams =
            (MarginLayoutParams) existingScreenTriggerView.getLayoutParams();
        final int existingStartLeftMargin = existingLayoutParams.leftMargin;
        final int existingEndLeftMargin = existingLayoutParams.leftMargin
            + existingScreenTriggerView.getDefaultTriggerWidth();
        final Rect existingScreenTriggerBounds =
            new Rect(existingStartLeftMargin, 0, existingEndLeftMargin, 1);

        // Rect.intersect needs a real overlap, so touching edges do not clash: existing 100 to 140
        // and new 140 to 180 both stay, while new 139 to 179 is skipped and its view reused.
        if (existingScreenTriggerBounds.intersect(screenTriggerBounds)) {
          continue screenTriggers;
        }
      }

      // Only accepted triggers claim a child index.
      childCount++;
    }

    // Removes from the end so the remaining indices do not shift; taking the views out of the
    // animating set stops a removed view from blocking clicks.
    for (int i = getChildCount() - 1; i >= childCount; i--) {
      ScreenTriggerView screenTriggerView = getScreenTriggerViewAt(i);
      animatingScreenTriggers.remove(screenTriggerView);
      removeViewAt(i);
    }
  }

  private ScreenTriggerView getScreenTriggerViewAt(int index) {
    // The cast requires every child to be a ScreenTriggerView; past the last child this returns
    // null.
    return (ScreenTriggerView) getChildAt(index);
  }

  private ScreenTriggerView newScreenTriggerView() {
    ScreenTriggerView screenTriggerView = new ScreenTriggerView(getContext());
    screenTriggerView.setLayoutParams(
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT));
    // Max width is set before any trigger is bound, so setName can cap the name at it.
    screenTriggerView.setTintColor(tintColor, false, 0);
    screenTriggerView.setMaxWidth(maxScreenTriggerWidth);
    screenTriggerView.setScreenTriggerListener(this);
    return screenTriggerView;
  }

  private boolean positionScreenTriggerView(ScreenTriggerView screenTriggerView,
      ScreenTrigger screenTrigger) {
    final GraphPoint valuePoint =
        flowGraphConverter.getValuePointAtTimestamp(screenTrigger.getTimestamp().getTime());
    // With no value point at this timestamp the trigger is not shown.
    if (valuePoint == null) {
      return false;
    }

    Point convertedPoint = flowGraphConverter.convertFrom(valuePoint.getTimestamp().getTime(),
        valuePoint.getValue());
    // Centres the trigger on the point: x 300 and a width of 40 give a left margin of 280.
    convertedPoint.x -= screenTriggerView.getDefaultTriggerWidth() / 2;
    convertedPoint.y -= flowGraphConverter.getTopMargin();

    // Rejecting negative x also keeps the left margin at zero or more.
    if (convertedPoint.x < 0 || convertedPoint.y < 0) {
      return false;
    }

    // The trigger is bound to the view only once its position is valid.
    screenTriggerView.setScreenTrigger(screenTrigger);

    MarginLayoutParams layoutParams = (MarginLayoutParams) screenTriggerView.getLayoutParams();
    layoutParams.leftMargin = convertedPoint.x;
    // Example: y of 60 after the subtraction, a top margin of 60 and a trigger height of 40 give
    // 60 + 10 = 70.
    layoutParams.topMargin = convertedPoint.y
        + (flowGraphConverter.getTopMargin() - screenTriggerView.getTriggerHeight()) / 2;
    return true;
  }
}
