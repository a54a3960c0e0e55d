/*
 * Implemented by the hosting context, which is told when a card closes.
 */
package com.rensalio.rensonshared.card;

public interface CardViewListener {

    void closeCard();

}
