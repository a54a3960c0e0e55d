/*
 * Shows a message dialog whose title is either text or an image, with an optional negative button
 * and a positive button, and reports button presses to an optional listener. The static factories
 * fill package-private fields rather than fragment arguments. ObdenorDialogFragment$$Icepick saves
 * and restores those fields, and ObdenorDialogFragment_ViewBinding assigns the views and routes
 * clicks to onNegative and onPositive. onContentViewCreated applies the fields to the views, then
 * registers a one-shot layout listener that sizes both buttons once the root view has a width.
 */
package com.rensalio.rensonshared.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.mvp.fragment.dialog.BaseDialogFragment;
import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;

public class ObdenorDialogFragment extends BaseDialogFragment {

    View rootView;
    TextView titleText;
    ImageView titleImage;
    TextView messageText;
    Button negativeButton;
    Button positiveButton;

    /**
     * Persisted by ObdenorDialogFragment$$Icepick. The listener below is not, so a recreated
     * instance reports nothing until setObdenorDialogViewListener is called again.
     */
    int titleResId;
    CharSequence titleString;
    CharSequence message;
    int negativeButtonResId;
    int positiveButtonResId;
    int titleTintResId;

    private ObdenorDialogViewListener obdenorDialogViewListener;

    /**
     * Delegates with 0 as the negative button id.
     */
    public static ObdenorDialogFragment newInstance(int titleResId, CharSequence message, int positiveButtonResId) {
        return newInstance(titleResId, message, 0, positiveButtonResId);
    }

    public static ObdenorDialogFragment newInstance(int titleResId, CharSequence message, int negativeButtonResId, int positiveButtonResId) {
        ObdenorDialogFragment dialogFragment = new ObdenorDialogFragment();
        dialogFragment.titleResId = titleResId;
        dialogFragment.message = message;
        dialogFragment.negativeButtonResId = negativeButtonResId;
        dialogFragment.positiveButtonResId = positiveButtonResId;
        return dialogFragment;
    }

    public static ObdenorDialogFragment newInstance(CharSequence titleString, CharSequence message, int positiveButtonResId) {
        return newInstance(titleString, message, 0, positiveButtonResId);
    }

    public static ObdenorDialogFragment newInstance(CharSequence titleString, CharSequence message, int negativeButtonResId, int positiveButtonResId) {
        ObdenorDialogFragment dialogFragment = new ObdenorDialogFragment();
        dialogFragment.titleString = titleString;
        dialogFragment.message = message;
        dialogFragment.negativeButtonResId = negativeButtonResId;
        dialogFragment.positiveButtonResId = positiveButtonResId;
        return dialogFragment;
    }

    @Override public int getLayoutRes() {
        return R.layout.dialog_obdenor;
    }

    @Override public void onContentViewCreated(View view, Bundle savedInstanceState) {
        // The tint is applied only when the resource resolves to an Integer, which then colors
        // both the title text and the title image.
        Object titleTintObject = ResourcesUtils.getResource(getContext(), titleTintResId);
        if (titleTintObject instanceof Integer) {
            int titleTint = (int) titleTintObject;
            titleText.setTextColor(titleTint);
            titleImage.setColorFilter(titleTint);
        }
        // A resolvable titleResId wins over titleString. A String fills the text and hides the
        // image, a Drawable fills the image and hides the text, and titleString is used only when
        // the id resolves to neither. If all of these fail, both views keep their layout state.
        Object titleObject = ResourcesUtils.getResource(getContext(), titleResId);
        if (titleObject instanceof String) {
            titleImage.setVisibility(View.GONE);
            titleText.setText((CharSequence) titleObject);
        } else if (titleObject instanceof Drawable) {
            titleText.setVisibility(View.GONE);
            titleImage.setImageDrawable((Drawable) titleObject);
        } else if (titleString != null) {
            titleImage.setVisibility(View.GONE);
            titleText.setText(titleString);
        }
        messageText.setText(message);
        // Spanned messages can carry link spans, which respond to taps only with
        // LinkMovementMethod set.
        if (message instanceof Spanned) {
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // The negative button is hidden when no string resolves for its id, while the positive
        // button is never hidden here.
        String negativeButtonString = ResourcesUtils.getString(getContext(), negativeButtonResId);
        if (negativeButtonString == null) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negativeButtonString);
        }

        positiveButton.setText(ResourcesUtils.getString(getContext(), positiveButtonResId));

        // The button widths depend on the root view's laid-out width, which is known only after
        // layout.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
    }

    @Override public void onDialogCreated(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @SuppressWarnings("WeakerAccess")
    void onNegative() {
        // Dismisses before notifying the listener; with no listener set, the press only dismisses.
        dismiss();

        if (obdenorDialogViewListener != null) {
            obdenorDialogViewListener.onNegativeButtonClicked();
        }
    }

    @SuppressWarnings("WeakerAccess")
    void onPositive() {
        dismiss();

        if (obdenorDialogViewListener != null) {
            obdenorDialogViewListener.onPositiveButtonClicked();
        }
    }

    public void setObdenorDialogViewListener(ObdenorDialogViewListener obdenorDialogViewListener) {
        this.obdenorDialogViewListener = obdenorDialogViewListener;
    }

    public void setTitleTintResId(int titleTintResId) {
        this.titleTintResId = titleTintResId;
    }

    public interface ObdenorDialogViewListener {

        void onNegativeButtonClicked();

        void onPositiveButtonClicked();

    }

    // Sizes both buttons to 45% of the root view's content width once it is laid out
    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override public void onGlobalLayout() {
            // Removed at once so the sizing runs on the first layout pass only; otherwise the
            // requestLayout calls below would trigger it again.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int rootViewContentWidth = rootView.getWidth() - rootView.getPaddingLeft() - rootView.getPaddingRight();

            ViewGroup.MarginLayoutParams negativeButtonLayoutParams = (ViewGroup.MarginLayoutParams) negativeButton.getLayoutParams();
            // Each button gets 45% of the content width minus its own margins. With a 1000px root,
            // 50px padding on each side and 8px margins: 0.45 × 900 − 16 = 389px. The cast
            // requires the parent to supply MarginLayoutParams.
            negativeButtonLayoutParams.width = Math.round(rootViewContentWidth * 0.45f - negativeButtonLayoutParams.leftMargin - negativeButtonLayoutParams.rightMargin);
            negativeButton.requestLayout();

            ViewGroup.MarginLayoutParams positiveButtonLayoutParams = (ViewGroup.MarginLayoutParams) positiveButton.getLayoutParams();
            positiveButtonLayoutParams.width = Math.round(rootViewContentWidth * 0.45f - positiveButtonLayoutParams.leftMargin - positiveButtonLayoutParams.rightMargin);
            positiveButton.requestLayout();
        }

    }

}
