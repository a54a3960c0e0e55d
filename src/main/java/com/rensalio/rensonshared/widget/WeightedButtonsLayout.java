/*
 * A ConstraintLayout that accepts only Buttons and links them into a packed horizontal chain,
 * centred vertically, with the buttons_gap attribute split as margins on both sides of each one.
 * Each button's horizontal weight is the square root of its text length. After the first global
 * layout, if the buttons together are wider than the layout, all widths are set to 0 so the
 * weights share the space.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

import com.rensalio.rensonshared.R;

public class WeightedButtonsLayout extends ConstraintLayout {

  /**
   * Read once in init. Each side margin gets half of it, so two neighbours end up about one gap
   * apart.
   */
  private int buttonsGap;

  public WeightedButtonsLayout(Context context) {
    super(context);
    init(null);
  }

  public WeightedButtonsLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public WeightedButtonsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  /**
   * Params must be ConstraintLayout.LayoutParams. Constraints refer to view ids, so each button
   * needs an id. Weight example: "OK" gives about 1.41 and "Cancel" about 2.45.
   */
  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    if (!(child instanceof Button)) {
      throw new IllegalArgumentException(
          "Cannot add a child view to a WeightedButtonsLayout that is not a Button");
    }
    ConstraintLayout.LayoutParams p = (LayoutParams) params;
    p.leftMargin = buttonsGap / 2;
    p.rightMargin = buttonsGap / 2;
    p.horizontalWeight = (float) Math.sqrt(((Button) child).getText().length());
    p.bottomToBottom = LayoutParams.PARENT_ID;
    p.endToEnd = LayoutParams.PARENT_ID;
    p.topToTop = LayoutParams.PARENT_ID;
    if (getChildCount() == 0) {
      // The chain style is read from the chain head, so it is set only on the first button.
      p.horizontalChainStyle = LayoutParams.CHAIN_PACKED;
      p.startToStart = LayoutParams.PARENT_ID;
    } else {
      // Chain the new button after the previously last one
      p.startToStart = LayoutParams.UNSET;
      final View previousChild = getChildAt(getChildCount() - 1);
      p.startToEnd = previousChild.getId();
      final ConstraintLayout.LayoutParams previousChildLayoutParams =
          (LayoutParams) previousChild.getLayoutParams();
      // The previous button stops pointing at the parent's end and points at this one instead,
      // which extends the chain.
      previousChildLayoutParams.endToEnd = LayoutParams.UNSET;
      previousChildLayoutParams.endToStart = child.getId();
    }
    super.addView(child, index, params);
  }

  /**
   * Uses the measured widths from the last layout. GONE children are skipped.
   */
  private int calculateTotalChildWidth() {
    int totalChildWidth = 0;
    for (int i = 0; i < getChildCount(); i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() != View.GONE) {
        totalChildWidth += child.getWidth();
      }
    }
    return totalChildWidth;
  }

  private void init(AttributeSet attrs) {
    if (attrs != null) {
      TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.WeightedButtonsLayout);
      buttonsGap = (int) ta.getDimension(R.styleable.WeightedButtonsLayout_buttonsGap, 0f);
      ta.recycle();
    }
    // Registered once per instance, from every constructor.
    getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
  }

  // Switches the buttons to weighted widths when they don't fit next to each other
  private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public void onGlobalLayout() {
      // Removes itself first, so the check runs only after the first layout. Buttons added later
      // are not checked again.
      getViewTreeObserver().removeOnGlobalLayoutListener(this);
      if (getWidth() < calculateTotalChildWidth()) {
        for (int i = 0; i < getChildCount(); i++) {
          // A width of 0 means match constraints, which lets the horizontal weights split the
          // width.
          getChildAt(i).getLayoutParams().width = 0;
          getChildAt(i).requestLayout();
        }
      }
    }
  }
}
