/*
 * Swipeable card that shows one tip message with its icon, its text and a row of answer buttons,
 * acting as the view half of an MVP pair with TipMessagePresenter. The host supplies a message,
 * the allowed action types and a pollution level. Each of these setters, and attaching to a
 * window, asks the presenter to load the message again. The TipMessageView methods render the
 * text, the icon, the answers, the arrow and the visibility. User input flows back to the
 * presenter: a tap on the main area also informs an optional listener, answer buttons report their
 * label text, and the hide button fades the card before notifying.
 */
package com.rensalio.obdenor.feature.home.tipmessage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.rensalio.mvp.framelayout.BaseMvpFrameLayout;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.ui.util.ResourcesUtils;
import com.rensalio.ui.util.ViewUtils;
import com.obdenor.rensonlib.ActionType;
import com.obdenor.rensonlib.Message;
import com.obdenor.rensonlib.PollutionLevel;

import java.util.Collection;

public class TipMessageLayout extends BaseMvpFrameLayout<TipMessageView, TipMessagePresenter> implements TipMessageView {
  /**
   * Margin in dp on all four sides of each answer button, converted to pixels in
   * getAnswerButtonLayoutParams.
   */
  private static final int ANSWER_BUTTON_MARGIN_DP = 4;

  SwipeRevealLayout swipeRevealLayout;
  Button hideButton;
  ImageView iconImage;
  ImageView arrowImage;
  TextView messageText;
  LinearLayout answerButtonsContainer;

  /**
   * Built in injectDependencies and read by createPresenter, so injection must come before the
   * presenter is created.
   */
  private TipMessageComponent tipMessageComponent;

  private TipMessageViewListener tipMessageViewListener;

  /**
   * Only the answer button theme depends on this value, and it is read when showAnswers builds the
   * buttons. Buttons already shown keep their theme until showAnswers runs again.
   */
  private PollutionLevel pollutionLevel = PollutionLevel.UNKNOWN;
  private ActionType[] allowedActionTypes;
  private Message message;

  public TipMessageLayout(Context context) {
    super(context);
  }

  public TipMessageLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TipMessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Setters called while presenter is null do nothing, so this reload delivers their values once
    // the view is attached.
    notifyDataChanged();
  }

  @Override
  public TipMessagePresenter createPresenter() {
    return tipMessageComponent.presenter();
  }

  @Override
  protected void init(AttributeSet attrs) {
    super.init(attrs);
    hideButton.setHeight(ViewUtils.getViewSize(this).getHeight());

    // Starts INVISIBLE at runtime, so it keeps its layout space but shows nothing until
    // setVisible. The layout editor still renders it.
    if (!isInEditMode()) {
      setVisibility(INVISIBLE);
    }
  }

  @Override
  public void injectDependencies() {
    tipMessageComponent = DaggerTipMessageComponent.builder()
        .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
        .build();
    tipMessageComponent.inject(this);
  }

  @Override
  public void setArrowVisible(boolean visible) {
    arrowImage.setVisibility(visible ? VISIBLE : GONE);
  }

  @Override
  public void setVisible(boolean visible, boolean animated) {
    // Only hiding can animate. The fade uses notify false, so when it ends it just sets INVISIBLE
    // without calling the presenter. Showing, or hiding without animation, switches visibility at
    // once.
    if (animated && !visible) {
      startAnimation(new HideAnimation(false));
    } else {
      setVisibility(visible ? VISIBLE : INVISIBLE);
    }
  }

  @Override
  public void showAnswers(Collection<String> answers) {
    // Old buttons are removed first, so each call replaces the row instead of adding to it.
    answerButtonsContainer.removeAllViews();

    // The theme is chosen once per call, and each button is inflated through a ContextThemeWrapper
    // so that the overlay for the pollution level styles it.
    int themeResId = getAnswerButtonThemeResId(pollutionLevel);
    AnswerButtonListener listener = new AnswerButtonListener();
    LinearLayout.LayoutParams params = getAnswerButtonLayoutParams();

    for (String str : answers) {
      Button button = (Button) LayoutInflater.from(new ContextThemeWrapper(getContext(), themeResId))
          .inflate(R.layout.view_tip_message_button, answerButtonsContainer, false);

      button.setText(str);
      button.setOnClickListener(listener);
      // Width 0 with weight 1 splits the row equally; for example, three answers get a third of
      // the width each, minus margins.
      answerButtonsContainer.addView(button, params);
    }
  }

  @Override
  public void showIcon(int icon) {
    iconImage.setImageDrawable(ResourcesUtils.getDrawable(getContext(), icon));
  }

  @Override
  public void showText(String text) {
    messageText.setText(text);
  }

  void onHideClick() {
    // notify is true, so after the fade the presenter decides what happens to the message, and
    // this view does not change its own visibility.
    startAnimation(new HideAnimation(true));
  }

  void onMainClick() {
    // The listener is optional, but the presenter is notified in either case, even when message is
    // null.
    if (tipMessageViewListener != null) {
      tipMessageViewListener.onTipMessageClick(this, message);
    }
    presenter.notifyClickMessageAction(message);
  }

  /**
   * Each setter stores its value and then triggers a reload, so setting all three values in a row
   * triggers three loads.
   */
  public void setAllowedActionTypes(ActionType... allowedActionTypes) {
    this.allowedActionTypes = allowedActionTypes;
    notifyDataChanged();
  }

  public void setMessage(Message message) {
    this.message = message;
    notifyDataChanged();
  }

  public void setPollutionLevel(PollutionLevel pollutionLevel) {
    this.pollutionLevel = pollutionLevel;
    notifyDataChanged();
  }

  public void setTipMessageViewListener(TipMessageViewListener tipMessageViewListener) {
    this.tipMessageViewListener = tipMessageViewListener;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.view_tip_message;
  }

  public void reset() {
    // Closes the swipe panel, animating only when the card is currently visible.
    swipeRevealLayout.close(getVisibility() == VISIBLE);
  }

  private int getAnswerButtonThemeResId(PollutionLevel pollutionLevel) {
    // A null level is treated as UNKNOWN by recursing once with that value.
    if (pollutionLevel == null) {
      return getAnswerButtonThemeResId(PollutionLevel.UNKNOWN);
    } else {
      switch (pollutionLevel) {
        case HIGH:
          return R.style.ThemeOverlay_TipMessageView_Button_High;
        case MEDIUM:
          return R.style.ThemeOverlay_TipMessageView_Button_Medium;
        case NORMAL:
          return R.style.ThemeOverlay_TipMessageView_Button_Normal;
        case UNKNOWN:
        default:
          return R.style.ThemeOverlay_TipMessageView_Button_Unknown;
      }
    }
  }

  private LinearLayout.LayoutParams getAnswerButtonLayoutParams() {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
    // Example: 4 dp at density 2.0 gives 8 px; the int cast drops any fraction.
    int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ANSWER_BUTTON_MARGIN_DP, getResources().getDisplayMetrics());
    params.setMargins(margin, margin, margin, margin);
    return params;
  }

  private void notifyDataChanged() {
    // Skipped while no presenter exists; onAttachedToWindow repeats the load later.
    if (presenter != null) {
      presenter.loadMessage(message, allowedActionTypes);
    }
  }

  /**
   * One-shot fade from opaque to transparent over 300 ms. fillAfter is not set, so the view is
   * drawn opaque again once the fade ends. That is why the notify false path sets INVISIBLE
   * itself.
   */
  private class HideAnimation extends AlphaAnimation implements Animation.AnimationListener {
    private final boolean notify;

    private HideAnimation(boolean notify) {
      super(1f, 0f);
      this.notify = notify;
      setRepeatCount(0);
      setDuration(300);
      setAnimationListener(this);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
      if (notify) {
        presenter.notifyHideMessageAction(message);
      } else {
        setVisible(false, false);
      }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
  }

  /**
   * Reports the tapped button's label text as the answer, so answers are identified by their text
   * alone.
   */
  private class AnswerButtonListener extends DebouncingOnClickListener {
    @Override
    public void doClick(View v) {
      presenter.notifyAnswerMessageAction(getContext(), message, ((Button) v).getText().toString());
    }
  }

  /**
   * Optional callback for taps on the main area, called before the presenter is notified.
   */
  public interface TipMessageViewListener {
    void onTipMessageClick(TipMessageLayout layout, Message message);
  }
}
