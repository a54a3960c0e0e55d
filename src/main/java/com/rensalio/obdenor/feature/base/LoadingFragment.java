/*
 * Full-screen loading overlay that the static show and hide methods add to, and remove from, an
 * activity's fragment manager under one fixed tag. show adds nothing while a LoadingFragment
 * already holds the tag, so repeated calls leave a single overlay. hide removes every fragment
 * that has the tag. Once its view exists, the fragment colours the root's first child, the spinner
 * and the message using argument colours with theme attributes as defaults. It then starts the
 * spinner animation and hides the message when none is found. Both transactions use
 * commitAllowingStateLoss, so they can run after state is saved but may be lost on restore.
 */
package com.rensalio.obdenor.feature.base;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.rensalio.mvp.fragment.BaseFragment;
import com.rensalio.obdenor.R;
import com.rensalio.ui.util.ResourcesUtils;

@FragmentWithArgs
public class LoadingFragment extends BaseFragment {

    /**
     * show and hide both find the overlay through this single tag.
     */
    private static final String TAG_LOADING_FRAGMENT = "loading_fragment";

    @BindView(R.id.view_root)
    ViewGroup rootView;

    @BindView(R.id.image_spinner)
    ImageView spinnerImage;

    @BindView(R.id.text_message)
    TextView messageText;

    /**
     * These three arguments stay zero when the builder does not set them.
     */
    @Arg
    @ColorRes
    int backgroundColorResId;

    @Arg
    @ColorRes
    int foregroundColorResId;

    @Arg
    @StringRes
    int messageResId;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setBackgroundColor();
        setForegroundColor();
    }

    /**
     * A null activity makes both show and hide return silently.
     */
    public static void hide(FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        // The loop removes every matching fragment rather than stopping at the first one.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (TAG_LOADING_FRAGMENT.equals(fragment.getTag()) && fragment instanceof LoadingFragment) {
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    public static void hide(Fragment fragment) {
        hide(fragment.getActivity());
    }

    public static void show(FragmentActivity activity, int containerId, @StringRes int... messageResId) {
        if (activity == null) {
            return;
        }

        // When a LoadingFragment already holds the tag, this call returns early, and any message
        // passed with it is ignored.
        if (activity.getSupportFragmentManager().findFragmentByTag(TAG_LOADING_FRAGMENT) instanceof LoadingFragment) {
            return;
        }

        activity.getSupportFragmentManager().beginTransaction().add(containerId, createLoadingFragment(messageResId), TAG_LOADING_FRAGMENT).commitAllowingStateLoss();
    }

    public static void show(Fragment fragment, int containerId, @StringRes int... messageResId) {
        show(fragment.getActivity(), containerId, messageResId);
    }

    /**
     * Only the first message id is used, and with none the argument is left unset. For example,
     * show(activity, id, a, b) shows message a.
     */
    @NonNull private static LoadingFragment createLoadingFragment(int... messageResId) {
        LoadingFragmentBuilder builder = new LoadingFragmentBuilder();
        if (messageResId.length > 0) {
            builder.messageResId(messageResId[0]);
        }

        return builder.build();
    }

    private void setBackgroundColor() {
        // The theme attribute value is cast to Integer and passed as the default for the argument
        // colour.
        int defaultColor = (Integer) ResourcesUtils.getAttributeValue(getContext(), R.attr.colorLoadingBackground, "color");
        int color = ResourcesUtils.getColor(getContext(), backgroundColorResId, defaultColor);

        // The root's first child is coloured, not the root itself, so the layout must give the
        // root at least one child.
        rootView.getChildAt(0).setBackgroundColor(color);
    }

    private void setForegroundColor() {
        int defaultColor = (Integer) ResourcesUtils.getAttributeValue(getContext(), R.attr.colorLoadingForeground, "color");
        int color = ResourcesUtils.getColor(getContext(), foregroundColorResId, defaultColor);

        // The spinner and the message share one colour. The spinner drawable is then cast to
        // AnimationDrawable and started, so the layout must supply an animation-list drawable.
        spinnerImage.setColorFilter(color);

        messageText.setTextColor(color);

        ((AnimationDrawable) spinnerImage.getDrawable()).start();

        String message = ResourcesUtils.getString(getContext(), messageResId);

        // A null message hides the text view rather than leaving an empty line.
        if (message == null) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setText(message);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_loading;
    }
}
