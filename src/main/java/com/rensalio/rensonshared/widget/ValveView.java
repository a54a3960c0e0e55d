/*
 * A single valve tile made of a frame layout with a valve image, an index label and an "auto"
 * badge, all set by its caller. Before each child draw pass it gives the index label a scale of
 * plus or minus one, so that mirroring applied to ancestors is cancelled out.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;

public class ValveView extends BaseFrameLayout {

  /**
   * Assigned by ValveView_ViewBinding. super.init must bind these before any setter is called.
   */
  @BindView(R.id.image_valve)
  ImageView valveImage;
  @BindView(R.id.text_index)
  TextView indexText;
  @BindView(R.id.image_auto)
  ImageView autoImage;

  public ValveView(Context context) {
    super(context);
  }

  public ValveView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ValveView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // Recomputed on every draw, so that ancestor scale changes made since the last frame take
    // effect before the children are drawn.
    updateIndexTextScale();
    super.dispatchDraw(canvas);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.view_valve;
  }

  public void setAutoImage(Drawable drawable) {
    autoImage.setImageDrawable(drawable);
  }

  public void setAutoImageVisible(boolean visible) {
    // INVISIBLE rather than GONE, so the badge keeps its space and the layout doesn't shift.
    autoImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  public void setIndexText(CharSequence charSequence) {
    indexText.setText(charSequence);
  }

  public void setValveImage(Drawable drawable) {
    valveImage.setImageDrawable(drawable);
  }

  // Counter any mirroring of the ancestors so the index text stays readable
  private void updateIndexTextScale() {
    float scaleX = 1;
    float scaleY = 1;
    ViewParent parent = getParent();
    // Climbs until it reaches a parent that is not a View, such as the view root.
    while (parent != null && parent instanceof View) {
      final View view = (View) parent;
      // Only the sign of each scale is kept. Example: one ancestor with scaleX -2 gives -1, which
      // flips the text back. Two mirrored ancestors give 1. A zero scale anywhere gives 0.
      scaleX *= Math.signum(view.getScaleX());
      scaleY *= Math.signum(view.getScaleY());
      parent = view.getParent();
    }
    indexText.setScaleX(scaleX);
    indexText.setScaleY(scaleY);
  }
}
