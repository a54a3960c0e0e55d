/*
 * Profile header for the menu: a title, an optional value line, and either a picture or an
 * initials badge, built on ImagePreferenceView. A tint from XML colors both the badge background
 * and the initials text. setInitials shows the badge and hides the picture, and setImage does the
 * reverse. reset returns the header to the logged-out placeholder and prompt.
 */
package com.rensalio.rensonshared.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.ImageViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.widget.ImagePreferenceView;
import com.rensalio.ui.util.ResourcesUtils;

public class UserProfileView extends ImagePreferenceView {
  ImageView initialsBackground;
  TextView initialsText;

  public UserProfileView(Context context) {
    super(context);
  }

  public UserProfileView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UserProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.view_user_profile;
  }

  @Override
  protected void init(AttributeSet attrs) {
    super.init(attrs);
    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UserProfileView);

      ColorStateList tint = typedArray.getColorStateList(R.styleable.UserProfileView_android_tint);
      if (tint != null) {
        ImageViewCompat.setImageTintList(initialsBackground, tint);
        initialsText.setTextColor(tint);
      }

      typedArray.recycle();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    // Sets the initials text width to its measured height, so its width matches its height on the
    // next layout pass.
    initialsText.getLayoutParams().width = initialsText.getMeasuredHeight();
  }

  @Override
  public void setImage(Drawable image) {
    // A null image changes nothing and leaves the badge or the previous picture visible.
    if (image != null) {
      initialsBackground.setVisibility(GONE);
      initialsText.setVisibility(GONE);
      imageView.setImageDrawable(image);
      imageView.setAlpha(1f);
      imageView.setVisibility(VISIBLE);
    }
  }

  @Override
  public void setValueText(CharSequence text) {
    // Empty or null text hides the value line; reset makes it visible again with the login prompt.
    if (TextUtils.isEmpty(text)) {
      valueText.setVisibility(GONE);
    } else {
      super.setValueText(text);
      valueText.setVisibility(VISIBLE);
    }
  }

  public void reset() {
    setImage(ResourcesUtils.getDrawable(getContext(), R.drawable.img_preference_no_value));
    titleText.setText(R.string.menu_user_unknown);
    // Sets the text directly, bypassing the visibility rule in setValueText.
    valueText.setText(R.string.menu_tap_to_login);
    valueText.setVisibility(VISIBLE);
  }

  public void setInitials(CharSequence initials) {
    imageView.setVisibility(GONE);
    initialsBackground.setVisibility(VISIBLE);
    initialsText.setText(initials);
    initialsText.setVisibility(VISIBLE);
  }
}
