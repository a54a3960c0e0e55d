/*
 * Connects the tip message layout's children to its fields and routes two clicks to it: the hide
 * button to onHideClick and the main area (view_main) to onMainClick, both through debouncing
 * listeners. The binding keeps its own references to those two clickable views so unbind can
 * detach their listeners as well as null every field. A second unbind throws
 * IllegalStateException.
 */
package com.rensalio.obdenor.feature.home.tipmessage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.rensalio.obdenor.R;

public class TipMessageLayout_ViewBinding implements Unbinder {
  private TipMessageLayout target;

  private View hideButtonView;

  private View mainView;

  public TipMessageLayout_ViewBinding(TipMessageLayout target) {
    this(target, target);
  }

  public TipMessageLayout_ViewBinding(final TipMessageLayout target, View source) {
    this.target = target;

    View view;
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    // The hide button is both a field and a click target. It is found once as a plain View, cast
    // to Button for the field, and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.button_hide, "field 'hideButton' and method 'onHideClick'");
    target.hideButton = Utils.castView(view, R.id.button_hide, "field 'hideButton'", Button.class);
    hideButtonView = view;
    // Debouncing suppresses repeated taps in quick succession, so a burst of taps starts one hide
    // fade.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHideClick();
      }
    });
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'iconImage'", ImageView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'arrowImage'", ImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageText'", TextView.class);
    target.answerButtonsContainer = Utils.findRequiredViewAsType(source, R.id.view_answer_buttons_container, "field 'answerButtonsContainer'", LinearLayout.class);
    // The main area has no field on the target, only a click handler, so the view is held in
    // mainView for unbind.
    view = Utils.findRequiredView(source, R.id.view_main, "method 'onMainClick'");
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMainClick();
      }
    });
  }

  @Override
  public void unbind() {
    TipMessageLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRevealLayout = null;
    target.hideButton = null;
    target.iconImage = null;
    target.arrowImage = null;
    target.messageText = null;
    target.answerButtonsContainer = null;

    // The listeners capture the target, so without this a tap after unbind would still call into
    // the layout, whose fields are now null.
    hideButtonView.setOnClickListener(null);
    hideButtonView = null;
    mainView.setOnClickListener(null);
    mainView = null;
  }
}
