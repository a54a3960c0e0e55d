/*
 * A password field built from a frame layout that holds an inner EditText and an ImageView which
 * toggles whether the text is masked. init copies the XML styling attributes onto the inner field
 * and image, then starts the field masked. The image's selected state is the only record of
 * visibility. A click flips that state, switches the input type, moves the cursor to the end and
 * then tells the optional listener. Every input type change re-applies the normal typeface through
 * Calligraphy, because Android's TextView switches password fields to a monospace typeface.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.widget.ImageViewCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.TextStyle;
import com.rensalio.ui.util.ResourcesUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class TogglePasswordVisibilityEditText extends BaseFrameLayout {

  /**
   * Package-private so the matching _ViewBinding class can assign it. super.init must have bound
   * it before init below uses it.
   */
  @BindView(R.id.field_input)
  EditText inputField;
  @BindView(R.id.image_password_visible)
  ImageView passwordVisibleImage;

  /**
   * Optional. Null means clicks change visibility without notifying anyone.
   */
  private PasswordVisibilityChangedListener passwordVisibilityChangedListener;

  public TogglePasswordVisibilityEditText(Context context) {
    super(context);
  }

  public TogglePasswordVisibilityEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TogglePasswordVisibilityEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.edittext_toggle_password_visibility;
  }

  /**
   * Reads only attributes declared in the TogglePasswordVisibilityEditText styleable. With null
   * attrs the styling is skipped, but the field still becomes a masked password field.
   */
  @Override
  protected void init(AttributeSet attrs) {
    super.init(attrs);
    if (attrs != null) {
      TypedArray styledAttributes = getContext().obtainStyledAttributes(
          attrs, R.styleable.TogglePasswordVisibilityEditText);

      // The frame itself already received android:background, so that is cleared and the drawable
      // is moved to the inner field, which avoids drawing it twice.
      if (styledAttributes.hasValue(R.styleable.TogglePasswordVisibilityEditText_android_background)) {
        setBackground(null);
        inputField.setBackground(
            ResourcesUtils.getDrawable(getContext(), styledAttributes,
                R.styleable.TogglePasswordVisibilityEditText_android_background));
      }

      // A missing attribute gives null, which leaves the field without a hint.
      CharSequence hint =
          styledAttributes.getText(R.styleable.TogglePasswordVisibilityEditText_android_hint);
      inputField.setHint(hint);

      // Falls back to IME_ACTION_NONE when the attribute is absent.
      int imeOptions = styledAttributes.getInt(
          R.styleable.TogglePasswordVisibilityEditText_android_imeOptions,
          EditorInfo.IME_ACTION_NONE);
      setImeOptions(imeOptions);

      int textAppearanceId = styledAttributes.getResourceId(
          R.styleable.TogglePasswordVisibilityEditText_android_textAppearance, 0);
      // A result of 0 means no text appearance was given.
      if (textAppearanceId > 0) {
        TextViewCompat.setTextAppearance(inputField, textAppearanceId);
      }

      ColorStateList textColor = styledAttributes.getColorStateList(
          R.styleable.TogglePasswordVisibilityEditText_android_textColor);
      if (textColor != null) {
        inputField.setTextColor(textColor);
      }

      ColorStateList textColorHint = styledAttributes.getColorStateList(
          R.styleable.TogglePasswordVisibilityEditText_android_textColorHint);
      if (textColorHint != null) {
        inputField.setHintTextColor(textColorHint);
      }

      ColorStateList tint = styledAttributes.getColorStateList(
          R.styleable.TogglePasswordVisibilityEditText_android_tint);
      if (tint != null) {
        ImageViewCompat.setImageTintList(passwordVisibleImage, tint);
      }

      // TypedArray instances are pooled and must be recycled once all values have been read.
      styledAttributes.recycle();
    }
    // Runs whether or not attrs were given, so the field always starts masked and with the normal
    // typeface applied.
    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
  }

  /**
   * Toggles visibility and then reads the new state back from the image for the listener. Example:
   * starting masked, a click sets the image selected and reports true.
   */
  @OnClick(R.id.image_password_visible)
  void onPasswordVisible() {
    setPasswordVisible(!isPasswordVisible());
    if (passwordVisibilityChangedListener != null) {
      passwordVisibilityChangedListener.onPasswordVisibilityChanged(this, isPasswordVisible());
    }
  }

  public void setPasswordVisibilityChangedListener(PasswordVisibilityChangedListener listener) {
    this.passwordVisibilityChangedListener = listener;
  }

  public void addTextChangedListener(TextWatcher textWatcher) {
    inputField.addTextChangedListener(textWatcher);
  }

  public int getImeOptions() {
    return inputField.getImeOptions();
  }

  public CharSequence getText() {
    return inputField.getText();
  }

  public void setImeOptions(int imeOptions) {
    inputField.setImeOptions(imeOptions);
  }

  /**
   * Any input type change goes through here so that the typeface is restored right after it.
   */
  public void setInputType(int inputType) {
    inputField.setInputType(inputType);
    resetDefaultFontPath();
  }

  public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
    inputField.setOnEditorActionListener(listener);
  }

  /**
   * Records the state on the image first, so that isPasswordVisible agrees before the type
   * changes. Afterwards the selection is put at the text length, for example 3 for "abc", which
   * keeps the cursor at the end.
   */
  public void setPasswordVisible(boolean passwordVisible) {
    passwordVisibleImage.setSelected(passwordVisible);
    setInputType(InputType.TYPE_CLASS_TEXT
        | (passwordVisible
          ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
          : InputType.TYPE_TEXT_VARIATION_PASSWORD));
    inputField.setSelection(inputField.getText().length());
  }

  /**
   * No separate boolean is kept, so the image's selected state must not be changed anywhere else.
   */
  private boolean isPasswordVisible() {
    return passwordVisibleImage.isSelected();
  }

  private void resetDefaultFontPath() {
    CalligraphyUtils.applyFontToTextView(inputField, TextStyle.NORMAL.getTypeface(getContext()));
  }

  /**
   * Called after each user toggle with the new state. It is not called for setPasswordVisible
   * calls made in code.
   */
  public interface PasswordVisibilityChangedListener {

    void onPasswordVisibilityChanged(TogglePasswordVisibilityEditText view, boolean passwordVisible);
  }
}
