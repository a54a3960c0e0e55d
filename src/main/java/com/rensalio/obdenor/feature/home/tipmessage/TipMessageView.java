/*
 * Operations TipMessagePresenter uses to render a tip: text, icon drawable, answer choices, the
 * arrow, and overall visibility with optional animation.
 */
package com.rensalio.obdenor.feature.home.tipmessage;

import android.support.annotation.DrawableRes;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.Collection;

interface TipMessageView extends MvpView {

    void setArrowVisible(boolean visible);

    void setVisible(boolean visible, boolean animated);

    void showText(String text);

    void showIcon(@DrawableRes int iconRes);

    void showAnswers(Collection<String> answers);

}
