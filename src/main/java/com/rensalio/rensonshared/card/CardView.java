/*
 * Methods each card supplies: content, title, action resource, input flag, action and close.
 */
package com.rensalio.rensonshared.card;

import android.content.Context;

public interface CardView {

    void onCardAction();

    String getCardTitle(Context context);

    int getCardActionRes();

    boolean hasInputFields();

    int getCardLayoutRes();

    void close();

}
