/*
 * Dialog that asks whether to turn on manual mode or, when fromInfoAction is set, only shows
 * information with a single OK button. The activate button closes the dialog and passes the
 * never-ask checkbox state to the listener; cancel only closes it. fromInfoAction must be set
 * before the content view is created, as ManualModeDialogFragmentBuilder.injectArguments does from
 * the arguments. A one-shot layout listener sizes the two buttons once the root has a width.
 */
package com.rensalio.obdenor.feature.home.manual;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rensalio.mvp.fragment.dialog.BaseDialogFragment;
import com.rensalio.obdenor.R;

public class ManualModeDialogFragment extends BaseDialogFragment {

    View rootView;
    TextView messageText;
    CheckBox neverAskCheckBox;
    Button cancelButton;
    Button activateButton;

    boolean fromInfoAction;

    private ManualModeDialogListener manualModeDialogListener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_manual_mode;
    }

    @Override
    public void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        // Lets a long message scroll inside its TextView.
        messageText.setMovementMethod(new ScrollingMovementMethod());

        // In info mode, the activate button is relabelled OK but still calls onActivateClick,
        // which reports the hidden checkbox's state.
        if (fromInfoAction) {
            messageText.setText(R.string.manual_mode_dialog_message_from_info);

            neverAskCheckBox.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            activateButton.setText(android.R.string.ok);
        }

        // The widths depend on the measured root, so they are set once the first layout is done.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        // Window features must be requested before the dialog's content is set, as Android
        // requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    void onActivateClick() {
        // Dismisses first, so the listener runs while the dialog is already closing; with no
        // listener set, the click only closes it.
        dismiss();

        if (manualModeDialogListener != null) {
            manualModeDialogListener.activateManualMode(neverAskCheckBox.isChecked());
        }
    }

    void onCancelClick() {
        dismiss();
    }

    public void setManualModeDialogListener(ManualModeDialogListener manualModeDialogListener) {
        this.manualModeDialogListener = manualModeDialogListener;
    }

    public interface ManualModeDialogListener {
        void activateManualMode(boolean neverAskAgain);
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // Removed at once so the widths are set only on the first layout, and the
            // requestLayout calls below do not bring control back here.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            final int contentWidth =
                    rootView.getWidth() - rootView.getPaddingLeft() - rootView.getPaddingRight();

            // Cancel needs to take 40% and activate needs to take 50% of the content width.
            ViewGroup.MarginLayoutParams layoutParams;

            layoutParams = (ViewGroup.MarginLayoutParams) cancelButton.getLayoutParams();
            // Margins are subtracted so each button's outer size fits its share. For example, 1000
            // px of content with 8 px margins on each side gives cancel 384 px and activate 484
            // px. The casts require margin layout params.
            layoutParams.width = Math.round(0.4f * contentWidth - layoutParams.leftMargin - layoutParams.rightMargin);
            cancelButton.requestLayout();

            layoutParams = (ViewGroup.MarginLayoutParams) activateButton.getLayoutParams();
            layoutParams.width = Math.round(contentWidth * 0.5f - layoutParams.leftMargin - layoutParams.rightMargin);
            activateButton.requestLayout();
        }
    }
}
