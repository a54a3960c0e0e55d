/*
 * A preference row made of a frame layout with a title and a SwitchCompat. A click anywhere on the
 * row toggles the switch. Changes are reported through OnValueChangeListener only when the switch
 * state differs from the stored checked value. setChecked updates that value before it moves the
 * switch, so changes made in code stay silent. Changes made by the user get reported and also
 * reach any click listener set from outside.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;

public class TogglePreferenceView extends BaseFrameLayout {

  /**
   * Held here rather than installed, because setOnClickListener is overridden. It runs after the
   * internal toggle.
   */
  private View.OnClickListener onClickListener;
  private OnValueChangeListener onValueChangeListener;
  /**
   * The last known value, set through setChecked() or by the user. The switch state is compared
   * against it, so programmatic changes are not reported as value changes.
   */
  private boolean checked;

  @BindView(R.id.text_title)
  protected TextView titleText;

  @BindView(R.id.switch_value)
  protected SwitchCompat valueSwitch;

  public TogglePreferenceView(Context context) {
    super(context);
  }

  public TogglePreferenceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TogglePreferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.view_toggle_preference;
  }

  @Override
  protected void init(AttributeSet attrs) {
    super.init(attrs);

    if (attrs != null) {
      TypedArray ta = getContext()
          .obtainStyledAttributes(attrs, R.styleable.TogglePreferenceView);

      setTitleText(ta.getText(R.styleable.TogglePreferenceView_title));

      ColorStateList textColor = ta.getColorStateList(
          R.styleable.TogglePreferenceView_titleTextColor);
      if (textColor != null) {
        titleText.setTextColor(textColor);
      }

      // Applied before the change listener is attached below, so the initial state from XML is
      // never reported.
      setChecked(ta.getBoolean(R.styleable.TogglePreferenceView_android_checked, false));

      ColorStateList thumb = ta.getColorStateList(R.styleable.TogglePreferenceView_thumbTint);
      if (thumb != null) {
        valueSwitch.setThumbTintList(thumb);
      }

      ColorStateList track = ta.getColorStateList(R.styleable.TogglePreferenceView_trackTint);
      if (track != null) {
        valueSwitch.setTrackTintList(track);
      }

      ta.recycle();
    }

    valueSwitch.setOnCheckedChangeListener(new CheckedChangeListener());
    // Goes to the super method because this class's own override only stores the listener.
    super.setOnClickListener(new ClickListener());
  }

  /**
   * Doesn't replace the row's toggling behaviour. The listener is called in addition to it.
   */
  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    this.onClickListener = listener;
  }

  /**
   * The field is set first, so the switch callback sees isChecked equal to checked and reports
   * nothing.
   */
  public void setChecked(boolean checked) {
    this.checked = checked;
    valueSwitch.setChecked(checked);
  }

  public void setOnValueChangeListener(OnValueChangeListener listener) {
    this.onValueChangeListener = listener;
  }

  public void setTitleText(CharSequence titleText) {
    this.titleText.setText(titleText);
  }

  /**
   * Debounced. Example: with checked false, a click toggles the switch to true, onCheckedChanged
   * reports true, and then the outside click listener runs.
   */
  private class ClickListener extends DebouncingOnClickListener {
    @Override
    public void doClick(View v) {
      valueSwitch.toggle();
      if (onClickListener != null) {
        onClickListener.onClick(v);
      }
    }
  }

  private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Filters out echoes of setChecked and repeated values, so each real change is reported
      // once.
      if (isChecked != checked) {
        checked = isChecked;
        if (onValueChangeListener != null) {
          onValueChangeListener.onValueChanged(TogglePreferenceView.this, isChecked);
        }
      }
    }
  }

  public interface OnValueChangeListener {

    void onValueChanged(TogglePreferenceView view, boolean checked);
  }
}
