/*
 * Operations a fragment offers for finishing animations and showing dialogs.
 */
package com.rensalio.mvp.fragment.stateful;

import android.support.v4.app.DialogFragment;

public interface StatefulFragment {

    void endAnimation();

    void showDialogFragment(DialogFragment dialogFragment, String fragmentTag);

}
