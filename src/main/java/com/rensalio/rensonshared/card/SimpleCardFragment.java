/*
 * Shows a fixed card whose title string and content layout come from fragment arguments. It has no
 * action, its tap handler does nothing, and because it reports no input fields it never touches
 * the keyboard or soft input mode.
 */
package com.rensalio.rensonshared.card;

import android.content.Context;
import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.rensalio.ui.util.ResourcesUtils;

@FragmentWithArgs
public class SimpleCardFragment extends BaseCardFragment {

    @Arg
    int cardTitleRes;

    @Arg
    int cardLayoutRes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The @Arg fields hold their values only after this call, which is why the title and
        // layout are read in later steps.
        SimpleCardFragmentBuilder.injectArguments(this);
    }

    @Override
    public void onCardAction() {
    }

    @Override
    public String getCardTitle(Context context) {
        return ResourcesUtils.getString(context, cardTitleRes);
    }

    @Override
    public int getCardActionRes() {
        return 0;
    }

    @Override
    public boolean hasInputFields() {
        return false;
    }

    @Override
    public int getCardLayoutRes() {
        return cardLayoutRes;
    }
}
