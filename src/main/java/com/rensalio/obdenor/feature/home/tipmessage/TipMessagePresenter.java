/*
 * Shows a tip message in a TipMessageView and reports what the user does with it to the injected
 * ObdenorConsumerLib. loadMessage fills the view from a Message and decides its visibility. The
 * click, hide and answer methods share one helper that sends feedback, and each then adjusts the
 * view itself. Answering shows a thanks text and hides the card with animation after a delay
 * posted on uiHandler. Both injected fields must be set before the notify methods run.
 */
package com.rensalio.obdenor.feature.home.tipmessage;

import android.content.Context;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.util.ObdenorLibUtils;
import com.obdenor.rensonlib.ActionType;
import com.obdenor.rensonlib.FeedbackActionType;
import com.obdenor.rensonlib.Message;
import com.obdenor.rensonlib.MessageType;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import java.util.Arrays;
import java.util.Collections;

import javax.inject.Inject;

class TipMessagePresenter extends BaseMvpPresenter<TipMessageView> {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;
    @Inject
    UIHandler uiHandler;

    @Inject
    TipMessagePresenter() {
        super(TipMessageView.class);
    }

    private static final long THANKS_MESSAGE_DISPLAY_DURATION = 5_000L;

    /**
     * A null message only hides the card, without animation; otherwise text, icon and answers are
     * filled before the final visibility call.
     */
    void loadMessage(Message message, ActionType... availableACtionTypes) {
        if (message == null) {
            getView().setVisible(false, false);
        } else {
            getView().showText(message.getText());
            getView().showIcon(DataMappingUtils.getDrawableResourceForMessageType(message.getType()));
            // Answer options are passed only for QUESTION messages; every other type gets an empty
            // set.
            getView().showAnswers(message.getType() == MessageType.QUESTION ? message.getOptions() : Collections.emptySet());
            // The arrow shows only when the message's action is among the given types, so an empty
            // or null array keeps it hidden.
            getView().setArrowVisible(availableACtionTypes != null && Arrays.asList(availableACtionTypes).contains(message.getAction()));
            // An UNKNOWN type keeps the card hidden even though its content was filled above.
            getView().setVisible(message.getType() != MessageType.UNKNOWN, false);
        }
    }

    void notifyClickMessageAction(Message message) {
        notifyMessageAction(message, FeedbackActionType.CLICK, null);
    }

    void notifyHideMessageAction(Message message) {
        notifyMessageAction(message, FeedbackActionType.IGNORE, null);
        getView().setVisible(false, false);
    }

    void notifyAnswerMessageAction(Context context, Message message, String answer) {
        notifyMessageAction(message, FeedbackActionType.ANSWER, answer);
        getView().showText(context.getString(R.string.tips_thanks));
        getView().showAnswers(Collections.<String>emptySet());
        // After THANKS_MESSAGE_DISPLAY_DURATION (5,000 ms) the card is hidden with animation, this
        // time unlike the unanimated hide paths.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getView().setVisible(false, true);
            }
        }, THANKS_MESSAGE_DISPLAY_DURATION);
    }

    /**
     * A null message sends no feedback, but callers still update the view; a null answer passes
     * through nonNullString before sending.
     */
    private void notifyMessageAction(Message message, FeedbackActionType actionType, String answer) {
        if (message == null) {
            return;
        }
        obdenorConsumerLib.sendMessageFeedback(message, actionType, ObdenorLibUtils.nonNullString(answer));
    }

}
