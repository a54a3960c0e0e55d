/*
 * Full-screen loading overlay with an animated spinner and an optional message. Its colours come
 * from theme attributes and are passed together with any supplied colour resource ids to
 * ResourcesUtils. The static show methods create a dialog under the tag "loading_dialog" unless a
 * LoadingDialogFragment is already found under that tag, and the hide methods dismiss every such
 * fragment in the same manager. Arguments come from LoadingDialogFragmentBuilder in onCreate and
 * views from the binding class. When the dialog is cancelable, tapping the root view dismisses it.
 */
package com.rensalio.rensonshared.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.mvp.fragment.dialog.BaseDialogFragment;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;

public class LoadingDialogFragment extends BaseDialogFragment {
    /**
     * show uses this tag to detect an existing dialog and hide uses it to find dialogs. The
     * activity and fragment overloads search different fragment managers, so hide must be given
     * the same kind of host as show.
     */
    private static final String TAG_LOADING_DIALOG = "loading_dialog";
    /**
     * Each of these stays 0 when its argument was not supplied.
     */
    int backgroundColorResId;
    int foregroundColorResId;
    int messageResId;
    View rootView;
    ImageView spinnerImage;
    TextView messageText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadingDialogFragmentBuilder.injectArguments(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The background is applied to the dialog window, which exists only once the dialog
            // has been created, so it is set here and not with the views.
            setBackgroundColor(window);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onContentViewCreated(View view, Bundle savedInstanceState) {
        setForegroundColor();
        // Reflects the setCancelable call made in createLoadingDialogFragment. A dialog that is
        // not cancelable gets no tap listener on its root.
        if (isCancelable()) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // ---------------------------------------------------------------------------------------------
    // STATIC FUNCTIONS
    // ---------------------------------------------------------------------------------------------

    public static void hide(FragmentActivity activity) {
        hide(activity.getSupportFragmentManager());
    }

    public static void hide(Fragment fragment) {
        hide(fragment.getChildFragmentManager());
    }

    /**
     * These overloads are not cancelable.
     */
    public static void show(FragmentActivity activity, FragmentTransactionStarter fragmentTransactionStarter, @StringRes int... messageResIds) {
        show(activity, fragmentTransactionStarter, false, messageResIds);
    }

    public static void show(FragmentActivity activity, FragmentTransactionStarter fragmentTransactionStarter, boolean cancelable, @StringRes int... messageResIds) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG_LOADING_DIALOG);
        // instanceof is false for null, so a new dialog is shown both when nothing is found under
        // the tag and when a different fragment type holds it.
        if (!(fragment instanceof LoadingDialogFragment)) {
            fragmentTransactionStarter.showDialogFragment(activity,
                    createLoadingDialogFragment(cancelable, messageResIds),
                    TAG_LOADING_DIALOG);
        }
    }

    public static void show(Fragment fragment, FragmentTransactionStarter fragmentTransactionStarter, @StringRes int... messageResIds) {
        show(fragment, fragmentTransactionStarter, false, messageResIds);
    }

    public static void show(Fragment fragment, FragmentTransactionStarter fragmentTransactionStarter, boolean cancelable, @StringRes int... messageResIds) {
        // Searches the child fragment manager, so only hide(Fragment) with the same fragment finds
        // this dialog.
        Fragment childFragment = fragment.getChildFragmentManager().findFragmentByTag(TAG_LOADING_DIALOG);
        if (!(childFragment instanceof LoadingDialogFragment)) {
            fragmentTransactionStarter.showDialogFragment(fragment,
                    createLoadingDialogFragment(cancelable, messageResIds),
                    TAG_LOADING_DIALOG);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // PRIVATE STATIC FUNCTIONS
    // ---------------------------------------------------------------------------------------------

    private static LoadingDialogFragment createLoadingDialogFragment(boolean cancelable, int... messageResIds) {
        // Only the first message id is used and any extra ids are ignored. Example: ids (a, b)
        // give messageResId a, and no ids leave messageResId at 0.
        LoadingDialogFragmentBuilder builder = new LoadingDialogFragmentBuilder();
        if (messageResIds.length > 0) {
            builder.messageResId(messageResIds[0]);
        }
        LoadingDialogFragment dialogFragment = builder.build();
        dialogFragment.setCancelable(cancelable);
        return dialogFragment;
    }

    private static void hide(FragmentManager fragmentManager) {
        // Dismisses every fragment that matches both the tag and the type, not just the first one.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (TAG_LOADING_DIALOG.equals(fragment.getTag()) && fragment instanceof LoadingDialogFragment) {
                ((LoadingDialogFragment) fragment).dismiss();
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // PRIVATE FUNCTIONS
    // ---------------------------------------------------------------------------------------------

    private void setBackgroundColor(Window window) {
        // The theme attribute colorLoadingBackground supplies the fallback colour passed to
        // ResourcesUtils.getColor along with backgroundColorResId.
        int backgroundColor = (int) ResourcesUtils.getAttributeValue(getContext(), R.attr.colorLoadingBackground, "color");
        backgroundColor = ResourcesUtils.getColor(getContext(), backgroundColorResId, backgroundColor);
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
    }

    private void setForegroundColor() {
        int foregroundColor = (int) ResourcesUtils.getAttributeValue(getContext(), R.attr.colorLoadingForeground, "color");
        foregroundColor = ResourcesUtils.getColor(getContext(), foregroundColorResId, foregroundColor);
        // The same colour tints both the spinner and the message text.
        spinnerImage.setColorFilter(foregroundColor);
        messageText.setTextColor(foregroundColor);
        ((AnimationDrawable) spinnerImage.getDrawable()).start();

        // When ResourcesUtils.getString gives null the message view is hidden, and otherwise the
        // text is shown.
        String message = ResourcesUtils.getString(getContext(), messageResId);
        if (message == null) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setText(message);
        }
    }
}
