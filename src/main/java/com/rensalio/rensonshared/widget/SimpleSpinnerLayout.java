/*
 * Pull-to-refresh loading indicator that replaces the PullToRefresh library's own indicator views
 * with one spinner image. The constructor makes the views LoadingLayout already placed in
 * mInnerLayout transparent, inflates layout_simple_spinner into the same container and binds
 * spinnerImage through Butterknife. Of the library's state hooks, only refreshingImpl and
 * resetImpl do anything: they start and stop the spinner's frame animation.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;

public class SimpleSpinnerLayout extends LoadingLayout {
    @BindView(R.id.image_spinner)
    ImageView spinnerImage;

    public SimpleSpinnerLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        // The existing children are kept in the hierarchy but set to alpha 0 rather than removed,
        // so only the inflated spinner is visible.
        for (int i = 0; i < mInnerLayout.getChildCount(); i++) {
            mInnerLayout.getChildAt(i).setAlpha(0f);
        }

        View.inflate(context, R.layout.layout_simple_spinner, mInnerLayout);
        ButterKnife.bind(this);
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.default_ptr_rotate;
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {

    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {

    }

    @Override
    protected void pullToRefreshImpl() {

    }

    @Override
    protected void refreshingImpl() {
        // spinnerImage is null until ButterKnife.bind has run and again after unbind, and the
        // guard skips the animation then; the cast requires the image to hold an
        // AnimationDrawable.
        if (spinnerImage != null) {
            ((AnimationDrawable) spinnerImage.getDrawable()).start();
        }
    }

    @Override
    protected void releaseToRefreshImpl() {

    }

    @Override
    protected void resetImpl() {
        if (spinnerImage != null) {
            ((AnimationDrawable) spinnerImage.getDrawable()).stop();
        }
    }

    public void setTintColor(@ColorInt int tintColor) {
        spinnerImage.setColorFilter(tintColor);
    }

    public void setTintResId(@ColorRes int tintColor) {
        // The color resource is resolved with Color.TRANSPARENT passed as the fallback argument,
        // then applied as a color filter through setTintColor.
        setTintColor(ResourcesUtils.getColor(getContext(), tintColor, Color.TRANSPARENT));
    }
}
