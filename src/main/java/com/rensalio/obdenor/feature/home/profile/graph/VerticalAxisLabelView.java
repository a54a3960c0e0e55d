/*
 * Custom view that pairs an icon with a text label inflated from view_vertical_axis_label, with
 * its content taken from XML attributes. init reads the styleable attributes once and applies the
 * icon, an icon scale, the label text, and an optional text appearance and text color to the two
 * child views. init dereferences iconImage and labelText, so they must already be bound when it
 * runs.
 */
package com.rensalio.obdenor.feature.home.profile.graph;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.ui.util.ResourcesUtils;

public class VerticalAxisLabelView extends BaseFrameLayout {
  ImageView iconImage;
  TextView labelText;

  public VerticalAxisLabelView(Context context) {
    super(context);
  }

  public VerticalAxisLabelView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VerticalAxisLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void init(AttributeSet attrs) {
    super.init(attrs);
    // When attrs is null, the icon and the label keep whatever the layout gives them.
    if (attrs != null) {
      TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalAxisLabelView);
      // Indices into R.styleable.VerticalAxisLabelView: 4 icon, 3 image scale, 2 label, 0 text appearance, 1 text color
      setIcon(ResourcesUtils.getDrawable(getContext(), array, 4));
      // The scale defaults to 1, which leaves the icon at its laid-out size.
      setImageScale(array.getFloat(3, 1));
      setLabel(array.getText(2));

      int textAppearance = array.getResourceId(0, 0);
      // A missing attribute yields 0, so only a real resource id restyles the label.
      if (textAppearance > 0) {
        TextViewCompat.setTextAppearance(labelText, textAppearance);
      }

      // The color is applied after the text appearance, so an explicit color overrides any color
      // the appearance sets.
      ColorStateList color = array.getColorStateList(1);
      if (color != null) {
        labelText.setTextColor(color);
      }
      // Recycling hands the TypedArray back for reuse, so it must come after every read.
      array.recycle();
    }
  }

  private void setIcon(Drawable icon) {
    iconImage.setImageDrawable(icon);
  }

  private void setImageScale(float scale) {
    iconImage.setScaleX(scale);
    iconImage.setScaleY(scale);
  }

  private void setLabel(CharSequence label) {
    labelText.setText(label);
  }


  @Override
  public int getLayoutRes() {
    return R.layout.view_vertical_axis_label;
  }
}
