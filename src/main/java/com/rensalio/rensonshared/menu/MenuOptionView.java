/*
 * Draws one menu row: an icon, a label and an optional numeric indicator, with its background
 * tint, opacity and font chosen from its enabled and selected state. The row is filled either from
 * XML attributes at inflation or from a MenuOption through setMenuOption. Both setEnabled and
 * setSelected funnel into setState, which recomputes the whole look. Disabled takes priority over
 * selected.
 */
package com.rensalio.rensonshared.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.rensonshared.util.CalligraphyTypefaceUtils;
import com.rensalio.ui.util.ResourcesUtils;

@SuppressWarnings("ConstantConditions")
public class MenuOptionView extends BaseFrameLayout {
  /**
   * Alpha levels per state, each from 0 to 1; setBackgroundAlpha scales them to 0-255, so 0.1f
   * becomes Math.round(25.5) = 26.
   */
  private static final float BACKGROUND_ALPHA_DEFAULT = 0f;
  private static final float BACKGROUND_ALPHA_SELECTED = 0.1f;
  private static final float BACKGROUND_ALPHA_DISABLED = 0f;
  private static final float FOREGROUND_ALPHA_DEFAULT = 0.5f;
  private static final float FOREGROUND_ALPHA_SELECTED = 1.0f;
  private static final float FOREGROUND_ALPHA_DISABLED = 0.2f;

  private static final int INDICATOR_MARGIN_DP = 32;

  ImageView imageView;
  TextView optionText;
  TextView indicatorText;

  private MenuOption menuOption;

  public MenuOptionView(Context context) {
    super(context);
  }

  public MenuOptionView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MenuOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.view_menu_option;
  }

  @Override
  protected void init(AttributeSet attrs) {
    super.init(attrs);
    // Without XML attributes the row keeps its layout defaults until setMenuOption supplies data.
    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MenuOptionView);

      optionText.setText(typedArray.getText(R.styleable.MenuOptionView_android_text));
      imageView.setImageDrawable(ResourcesUtils.getDrawable(getContext(), typedArray, R.styleable.MenuOptionView_srcCompat));
      setBackgroundAlpha(typedArray.getFloat(R.styleable.MenuOptionView_backgroundAlpha, BACKGROUND_ALPHA_DEFAULT));
      // setSelected triggers setState, which overwrites the background alpha set on the line
      // above.
      setSelected(typedArray.getBoolean(R.styleable.MenuOptionView_selected, false));
      setIndicatorValue(typedArray.getInt(R.styleable.MenuOptionView_value, 0));

      typedArray.recycle();
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    setClickable(!enabled);
    setState();
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    setState();
  }

  MenuOption getMenuOption() {
    return menuOption;
  }

  void setMenuOption(MenuOption menuOption) {
    this.menuOption = menuOption;
    notifyDataChanged();
  }

  private void notifyDataChanged() {
    // setEnabled runs setState, so the row's look follows the option's enabled flag; the adapter
    // sets selection separately.
    setEnabled(menuOption.isEnabled());

    Drawable drawable = menuOption.getDrawable(getContext());
    imageView.setImageDrawable(drawable);
    imageView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);

    optionText.setText(menuOption.getText(getContext()));

    setIndicatorValue(menuOption.getIndicatorValue());
  }

  private void setBackgroundAlpha(float backgroundAlpha) {
    int color = (int)ResourcesUtils.getAttributeValue(getContext(), R.attr.colorBlueObdenorDark, "color");
    // Keeps the theme color's RGB and replaces only its alpha byte, for example 26 when the alpha
    // is 0.1.
    setBackgroundColor(ColorUtils.setAlphaComponent(color, Math.round(backgroundAlpha * 255)));
  }

  private void setIndicatorValue(int indicatorValue) {
    indicatorText.setText(String.valueOf(indicatorValue));

    // Zero hides the indicator with INVISIBLE and drops the label's right margin; the indicator
    // text is set in either case.
    if (indicatorValue == 0) {
      ((ViewGroup.MarginLayoutParams) optionText.getLayoutParams()).rightMargin = 0;
      indicatorText.setVisibility(View.INVISIBLE);
    } else {
      float indicatorMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, INDICATOR_MARGIN_DP, getResources().getDisplayMetrics());
      ((ViewGroup.MarginLayoutParams) optionText.getLayoutParams()).rightMargin = indicatorText.getWidth() + Math.round(indicatorMargin);

      float optionTextWidth = optionText.getPaint().measureText(optionText.getText().toString());
      ((ViewGroup.MarginLayoutParams) indicatorText.getLayoutParams()).leftMargin = Math.round(optionTextWidth + indicatorMargin);
      indicatorText.setVisibility(View.VISIBLE);
    }
  }

  private void setState() {
    float backgroundAlpha;
    float foregroundAlpha;
    // Disabled is checked before selected, so a disabled row uses the disabled alphas even when it
    // is selected.
    if (!isEnabled()) {
      backgroundAlpha = BACKGROUND_ALPHA_DISABLED;
      foregroundAlpha = FOREGROUND_ALPHA_DISABLED;
    } else {
      if (isSelected()) {
        backgroundAlpha = BACKGROUND_ALPHA_SELECTED;
        foregroundAlpha = FOREGROUND_ALPHA_SELECTED;
      } else {
        backgroundAlpha = BACKGROUND_ALPHA_DEFAULT;
        foregroundAlpha = FOREGROUND_ALPHA_DEFAULT;
      }
    }

    setBackgroundAlpha(backgroundAlpha);
    imageView.setAlpha(foregroundAlpha);
    optionText.setAlpha(foregroundAlpha);

    String fontResource;
    Typeface fallbackTypeface;
    // The font follows selection only, even when the row is disabled; the matching system typeface
    // is passed as the fallback.
    if (isSelected()) {
      fontResource = getResources().getString(R.string.font_open_sans_semibold);
      fallbackTypeface = Typeface.DEFAULT_BOLD;
    } else {
      fontResource = getResources().getString(R.string.font_open_sans_normal);
      fallbackTypeface = Typeface.DEFAULT;
    }

    optionText.setTypeface(CalligraphyTypefaceUtils.loadTypeface(getContext(), fontResource, fallbackTypeface));
  }
}
