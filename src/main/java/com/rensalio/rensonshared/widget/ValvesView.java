/*
 * A LinearLayout that draws a sorted set of Valve objects as ValveView tiles. Each add or clear
 * rebuilds every child from the set. The drawables come from left or top variants depending on
 * orientation, and from error variants when showErrors is on. The view then resizes itself to fit
 * the tiles. Clicks on tiles reach ValvesViewListener only while showErrors is on.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.device.Valve;
import com.rensalio.ui.util.ResourcesUtils;

import java.util.Set;
import java.util.TreeSet;

public class ValvesView extends LinearLayout {

  /**
   * Kept in TreeSet order, so Valve must be comparable. A valve that compares equal to one already
   * present is not added.
   */
  private Set<Valve> valves = new TreeSet<>();
  /**
   * Picks the error drawables and also controls whether clicks are passed on. Changing it doesn't
   * rebuild the view until the next add or clear.
   */
  private boolean showErrors;
  private ValvesViewListener valvesViewListener;

  public ValvesView(Context context) {
    super(context);
  }

  public ValvesView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ValvesView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setShowErrors(boolean showErrors) {
    this.showErrors = showErrors;
  }

  public void setValvesViewListener(ValvesViewListener valvesViewListener) {
    this.valvesViewListener = valvesViewListener;
  }

  /**
   * Rebuilds all tiles, so adding n valves one by one costs n rebuilds.
   */
  public void addValve(Valve valve) {
    valves.add(valve);
    notifyDataChanged();
  }

  public void clearValves() {
    valves.clear();
    notifyDataChanged();
  }

  /**
   * Each tile is sized to the valve drawable's intrinsic width and height.
   */
  private ValveView newValveView(Valve valve, Drawable valveDrawable, CharSequence index,
      Drawable autoDrawable, boolean showAuto) {
    ValveView valveView = new ValveView(getContext());
    valveView.setLayoutParams(
        new LayoutParams(valveDrawable.getIntrinsicWidth(), valveDrawable.getIntrinsicHeight()));
    valveView.setValveImage(valveDrawable);
    valveView.setIndexText(index);
    valveView.setAutoImage(autoDrawable);
    valveView.setAutoImageVisible(showAuto);
    valveView.setOnClickListener(new OnClickListener(valve));
    return valveView;
  }

  /**
   * Removes every child and rebuilds. With no valves it returns before touching the layout params.
   */
  private void notifyDataChanged() {
    removeAllViews();

    if (valves.isEmpty()) {
      return;
    }

    final int imgValveAutoLeft;
    final int imgValveAutoErrorLeft;
    final int imgValveClosedLeft;
    final int imgValveManualLeft;
    final int imgValveManualErrorLeft;

    // The "Left" names also hold the top variants when the orientation is vertical.
    if (getOrientation() == HORIZONTAL) {
      imgValveAutoLeft = R.drawable.img_valve_auto_left;
      imgValveAutoErrorLeft = R.drawable.img_valve_auto_error_left;
      imgValveClosedLeft = R.drawable.img_valve_closed_left;
      imgValveManualLeft = R.drawable.img_valve_manual_left;
      imgValveManualErrorLeft = R.drawable.img_valve_manual_error_left;
    } else {
      imgValveAutoLeft = R.drawable.img_valve_auto_top;
      imgValveAutoErrorLeft = R.drawable.img_valve_auto_error_top;
      imgValveClosedLeft = R.drawable.img_valve_closed_top;
      imgValveManualLeft = R.drawable.img_valve_manual_top;
      imgValveManualErrorLeft = R.drawable.img_valve_manual_error_top;
    }

    // The smallest valve decides everything. If it is closed, only one closed tile is shown, with
    // no index or badge, whatever the other valves are.
    Valve firstValve = valves.iterator().next();

    Drawable valveDrawable;

    if (firstValve.isClosed()) {
      valveDrawable = ResourcesUtils.getDrawable(getContext(), imgValveClosedLeft);
      addView(newValveView(firstValve, valveDrawable, null, null, false));
    } else {
      valveDrawable = ResourcesUtils.getDrawable(getContext(), imgValveManualLeft);
      for (Valve valve : valves) {
        final String index;

        // Only valves with a collector, or the first one, show an index and can show the auto
        // badge.
        if (valve.hasCollector() || valve.isFirst()) {
          index = valve.getFullIndex();
        } else {
          index = null;
        }

        final Drawable autoDrawable;

        if (showErrors && valve.getError() != null) {
          valveDrawable = ResourcesUtils.getDrawable(getContext(), imgValveManualErrorLeft);
          autoDrawable = ResourcesUtils.getDrawable(getContext(), imgValveAutoErrorLeft);
        } else {
          valveDrawable = ResourcesUtils.getDrawable(getContext(), imgValveManualLeft);
          autoDrawable = ResourcesUtils.getDrawable(getContext(), imgValveAutoLeft);
        }

        // Inserted at position 0, so the children end up in reverse set order.
        addView(newValveView(valve, valveDrawable, index, autoDrawable,
            valve.isAutomatic() && (valve.hasCollector() || valve.isFirst())), 0);
      }
    }

    // Sizes come from the last drawable fetched, times the child count. Example: vertical with 3
    // tiles 40 px high gives a height of 120. getLayoutParams must already be set, or this fails.
    int drawableWidth = valveDrawable.getIntrinsicWidth();
    int valveDrawableHeight = valveDrawable.getIntrinsicHeight();
    if (getOrientation() == VERTICAL) {
      getLayoutParams().width = drawableWidth;
      getLayoutParams().height = getChildCount() * valveDrawableHeight;
    } else {
      getLayoutParams().width = getChildCount() * drawableWidth;
      getLayoutParams().height = valveDrawableHeight;
    }
  }

  public interface ValvesViewListener {
    void onValveClick(ValvesView view, Valve valve);
  }

  private class OnClickListener extends DebouncingOnClickListener {

    private final Valve valve;

    private OnClickListener(Valve valve) {
      this.valve = valve;
    }

    @Override
    public void doClick(View v) {
      // Clicks are ignored while showErrors is off.
      if (showErrors) {
        if (valvesViewListener != null) {
          valvesViewListener.onValveClick(ValvesView.this, valve);
        }
      }
    }
  }
}
