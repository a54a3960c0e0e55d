/*
 * Builds the Dialog for a layout-based dialog fragment: a themed Dialog, a hook, the content
 * layout, view binding, then a second hook that receives the decor view.
 */
package com.rensalio.mvp.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.CallSuper;

import butterknife.ButterKnife;
import icepick.Icicle;

public abstract class BaseDialogFragment extends DialogFragment implements LayoutResDialog {

    @Icicle
    int themeResId;

    @CallSuper
    @Override
    protected final Dialog createDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext(), themeResId);
        onDialogCreated(dialog);
        dialog.setContentView(getLayoutRes());
        unbinder = ButterKnife.bind(this, dialog);
        onContentViewCreated(dialog.getWindow().getDecorView(), savedInstanceState);
        return dialog;
    }

    public void setThemeResId(int themeResId) {
        this.themeResId = themeResId;
    }

    @Override
    public void injectDependencies() {

    }
}
