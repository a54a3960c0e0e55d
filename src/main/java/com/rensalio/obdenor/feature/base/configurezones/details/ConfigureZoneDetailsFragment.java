/*
 * Shows and edits one zone's details: its icon, its name and a boost toggle whose icon spins while
 * the zone is boosted. The room and the starting boosting flag must be set on the public fields
 * before the view is created. onViewCreated then draws the boost state and asks the presenter to
 * load the room details, which come back through the show methods. Boost monitoring runs from
 * onStart to onStop, and the presenter reports each state change through showBoosting, which also
 * updates the flag the identify-zone click reads. Subclasses supply the boost image view and the
 * way loading dialogs are shown.
 */
package com.rensalio.obdenor.feature.base.configurezones.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpFragment;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.rensalio.rensonshared.widget.EditablePreferenceView;
import com.rensalio.rensonshared.widget.ImagePreferenceView;
import com.rensalio.ui.util.ResourcesUtils;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.ConstellationRoomInfo;

public abstract class ConfigureZoneDetailsFragment<V extends ConfigureZoneDetailsView, P extends ConfigureZoneDetailsPresenter<V>> extends AvailabilityMvpFragment<V, P> implements ConfigureZoneDetailsView {

    /**
     * Length in milliseconds of one full turn of the boost icon spin.
     */
    private static final long ANIMATION_DURATION = 1000;

    @BindView(R.id.view_icon_preference)
    ImagePreferenceView iconPreferenceView;

    @BindView(R.id.view_name_preference)
    EditablePreferenceView namePreferenceView;

    /**
     * Must be non-null before onViewCreated and onStart, which both read its id; refreshRoom
     * replaces it later.
     */
    public ConstellationRoomInfo room;
    /**
     * Current boost state. showBoosting keeps it updated, and onIdentifyZone reads it to choose
     * between stopping and starting a boost.
     */
    public boolean boosting;

    private Animation rotateAnimation;

    /**
     * No-op listener used before attach and after detach, so icon clicks outside that window do
     * nothing instead of reaching a missing host.
     */
    private static ConfigureZoneDetailsViewListener dummyViewListener = new ConfigureZoneDetailsViewListener() {

        @Override
        public void changeZoneIcon(ConstellationRoomInfo room) {

        }
    };
    private ConfigureZoneDetailsViewListener configureZoneDetailsViewListener = dummyViewListener;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ConfigureZoneDetailsViewListener, otherwise this cast
        // throws ClassCastException.
        configureZoneDetailsViewListener = (ConfigureZoneDetailsViewListener) context;
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupNamePreferenceView();
        // The animation is built before showBoosting, which may start it on the boost image view.
        setupRotateAnimation();
        showBoosting(room.getId(), boosting);
        presenter.loadRoomDetails(room);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        // Pairs with stopMonitoringBoost in onStop; the presenter ignores a repeated start while
        // it is already monitoring.
        presenter.startMonitoringBoost(room.getId());
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        presenter.stopMonitoringBoost();
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
        configureZoneDetailsViewListener = dummyViewListener;
    }

    @Override
    public final void showBoostError(@StringRes final int messageResId, final String errorMessage) {
        GravityToast.makeCenteredText(getContext(), getString(messageResId, errorMessage), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showBoosting(String zoneId, final boolean boosting) {
        this.boosting = boosting;

        final Drawable drawable = ResourcesUtils.getDrawable(getContext(), R.drawable.ic_ventilation);
        // A blue tint marks an active boost, a light gray one an idle zone.
        DrawableCompat.setTint(drawable, boosting
                ? ContextCompat.getColor(getContext(), R.color.blue_obdenor)
                : ContextCompat.getColor(getContext(), R.color.gray_light_obdenor)
        );

        setBoostImage(drawable);

        // The boost icon spins while the zone is being boosted
        final View view = getBoostImageView();
        // Checking the current animation stops repeated calls with the same state from restarting
        // the spin or clearing a view that is already idle.
        if (boosting && view.getAnimation() == null) {
            view.startAnimation(rotateAnimation);
        } else if (!boosting && view.getAnimation() != null) {
            view.clearAnimation();
        }
    }

    @Override
    public final void showChangingBoostForRoomInfo(String zoneId, boolean changing) {
        // Shows the loading dialog with no message resource ids while a boost change is in
        // progress.
        showLoadingDialog(changing);
    }

    @Override
    public final void showDefaultName(ZoneType zoneType) {
        namePreferenceView.setHint(zoneType.getText(getContext()));
    }

    @Override
    public void showName(final String name) {
        namePreferenceView.setValueText(name);
    }

    @Override
    public final void showIcon(ZoneType zoneType) {
        iconPreferenceView.setImage(zoneType.getLargeDrawable(getContext()));
    }

    @Override
    public final void showUpdateNameError(final String error) {
        GravityToast.makeCenteredText(getContext(), getString(R.string.configure_zone_details_update_name_error, error), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void showUpdatingName(final boolean loading) {
        showLoadingDialog(loading, R.string.configure_zone_details_updating_name);
    }

    @Override
    public final void showLoadingBoostForRoomInfo(String zoneId, boolean loading) {

    }

    @OnClick(R.id.view_icon_preference)
    void onChangeIcon() {
        configureZoneDetailsViewListener.changeZoneIcon(room);
    }

    @OnClick(R.id.view_identify_zone)
    void onIdentifyZone() {
        // A click while boosting stops the boost and otherwise starts one; the boosting field
        // itself changes only when showBoosting is called.
        if (boosting) {
            presenter.stopBoost(room.getId());
        } else {
            presenter.startBoost(room.getId());
        }
    }

    public final boolean stopEditing() {
        return namePreferenceView.stopEditing();
    }

    public final void refreshRoom(ConstellationRoomInfo room) {
        // Re-renders the icon, default name and name for the new room. Boost monitoring keeps the
        // zone id it started with until it is restarted.
        this.room = room;
        presenter.loadRoomDetails(room);
    }

    private void setupNamePreferenceView() {
        namePreferenceView.setOnValueChangeListener(new NameChangedListener());
    }

    private void setupRotateAnimation() {
        // Spins a full 360 degrees around the view's centre (0.5 of its own width and height), one
        // turn per ANIMATION_DURATION, repeating until cleared.
        rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(ANIMATION_DURATION);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    private void showLoadingDialog(final boolean showing, @StringRes int... stringResIds) {
        // Hiding ignores the string resource ids; showing hands them to the subclass's
        // showLoadingDialog.
        if (showing) {
            showLoadingDialog(this, stringResIds);
        } else {
            LoadingDialogFragment.hide(this);
        }
    }

    protected abstract void showDialogFragment(final Fragment target, final DialogFragment dialogFragment, final String tag);

    /**
     * Must return the view that shows the boost drawable, because the spin is started and cleared
     * on it.
     */
    protected abstract View getBoostImageView();

    protected abstract void setBoostImage(Drawable drawable);

    protected abstract void showLoadingDialog(final Fragment target, @StringRes int... stringResIds);

    private class NameChangedListener implements EditablePreferenceView.OnValueChangeListener {

        @Override
        public void onValueChanged(EditablePreferenceView view, CharSequence newValue) {
            // Each committed edit goes to the presenter with the current room and the raw edited
            // text.
            presenter.updateName(getContext(), room, newValue);
        }
    }

    /**
     * Implemented by the host context to handle a request to change the zone's icon.
     */
    public interface ConfigureZoneDetailsViewListener {

        void changeZoneIcon(final ConstellationRoomInfo room);
    }
}
