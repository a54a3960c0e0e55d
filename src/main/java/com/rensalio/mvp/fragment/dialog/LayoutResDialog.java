/*
 * Hooks called in order while the dialog is built: onDialogCreated before the content layout is
 * set, then onContentViewCreated with the decor view.
 */
package com.rensalio.mvp.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rensalio.mvp.LayoutResView;

interface LayoutResDialog extends LayoutResView {

    void onDialogCreated(Dialog dialog);

    void onContentViewCreated(View contentView, @Nullable Bundle savedInstanceState);
}
