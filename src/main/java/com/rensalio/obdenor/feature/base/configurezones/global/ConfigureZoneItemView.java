/*
 * A room row whose right-hand image acts as a boost toggle. On init, the image gets a ventilation
 * icon, an endlessly repeating spin and a debounced click handler. notifyDataChanged stores the
 * bound room on the image's tag, and a click passes that room to the BoostViewListener.
 * setSelected tints the icon blue or light gray and starts or stops the spin, so a selected row
 * shows a spinning blue fan.
 */
package com.rensalio.obdenor.feature.base.configurezones.global;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import butterknife.internal.DebouncingOnClickListener;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.rooms.RoomItemMvpView;
import com.obdenor.rensonlib.ConstellationRoomInfo;

public class ConfigureZoneItemView extends RoomItemMvpView {

    /**
     * One full 0° to 360° turn takes 1000 ms and then repeats.
     */
    private static final long ANIMATION_DURATION = 1000;

    private Animation rotateAnimation;

    private BoostViewListener boostViewListener;

    public ConfigureZoneItemView(Context context) {
        super(context);
    }

    public ConfigureZoneItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfigureZoneItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        setupBoostImage();
        setupRotateAnimation();
    }

    @Override
    protected void notifyDataChanged(ConstellationRoomInfo room) {
        // The click handler reads the room only from this tag, so toggleBoost receives whatever
        // room was bound last.
        rightImage.setTag(room);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        ImageViewCompat.setImageTintList(rightImage,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), selected ? R.color.blue_obdenor : R.color.gray_light_obdenor)));

        // Checking getAnimation keeps repeated setSelected(true) calls, such as one per rebind,
        // from restarting the spin at 0°, and clearAnimation runs only when a spin is attached.
        if (selected && rightImage.getAnimation() == null)
            rightImage.startAnimation(rotateAnimation);
        else if (!selected && rightImage.getAnimation() != null)
            rightImage.clearAnimation();
    }

    void setBoostViewListener(BoostViewListener boostViewListener) {
        this.boostViewListener = boostViewListener;
    }

    private void setupBoostImage() {
        rightImage.setImageResource(R.drawable.ic_ventilation);
        rightImage.setVisibility(VISIBLE);
        rightImage.setOnClickListener(new BoostClickListener());
    }

    private void setupRotateAnimation() {
        // Both pivots are 0.5 relative to the view itself, so the icon turns about its own centre.
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(ANIMATION_DURATION);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    interface BoostViewListener {

        void toggleBoost(ConfigureZoneItemView view, ConstellationRoomInfo room);

    }

    /**
     * Butter Knife's debouncing listener drops a second click that arrives before the first one is
     * finished, so a double tap does not toggle the boost twice.
     */
    private class BoostClickListener extends DebouncingOnClickListener {

        @Override
        public void doClick(View v) {
            // With no listener set, the click is ignored.
            if (boostViewListener != null) {
                boostViewListener.toggleBoost(ConfigureZoneItemView.this, (ConstellationRoomInfo) rightImage.getTag());
            }
        }

    }

}
