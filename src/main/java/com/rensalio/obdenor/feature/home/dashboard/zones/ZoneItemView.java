/*
 * Renders one zone row: a zone-type image and a name tinted by pollution level, plus a profile
 * image for the ventilation level. setZone stores the Zone and refreshes every part from it; home
 * zones get a background fill and no profile image. setReorderingZones switches between a gray
 * drag-handle look and the zone's own colors. When the view is built from XML with attributes,
 * init fills the same parts from styled attributes instead. Taps on the zone image go to
 * onZoneImage, which passes the stored zone to ZoneItemViewListener.
 */
package com.rensalio.obdenor.feature.home.dashboard.zones;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.rensalio.ui.util.ResourcesUtils;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.Zone;

public class ZoneItemView extends BaseFrameLayout {

    ImageView profileImage;
    ImageView zoneImage;
    TextView zoneText;

    private Zone zone;
    private ZoneItemViewListener zoneItemViewListener;

    @Override
    public int getLayoutRes() {
        return R.layout.view_zone_item;
    }

    public ZoneItemView(Context context) {
        super(context);
    }

    public ZoneItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ZoneItemView);

            // Index 2 is read as a PollutionLevel ordinal and defaults to 0, the first constant; a
            // value outside the enum's range throws ArrayIndexOutOfBoundsException.
            setPollutionLevel(PollutionLevel.values()[typedArray.getInt(2, 0)]);
            setProfileImage(ResourcesUtils.getDrawable(getContext(), typedArray, 1));
            // This tint applies only to the profile image; the zone image and text take their
            // color from the pollution level set above.
            setTintColor(typedArray.getColorStateList(3));
            setZoneImage(ResourcesUtils.getDrawable(getContext(), typedArray, 0));
            setZoneText(typedArray.getText(4));

            // Recycled after reading, as TypedArray requires.
            typedArray.recycle();
        }
    }

    void onZoneImage() {
        // zone is still null here if setZone has not been called.
        if (zoneItemViewListener != null) zoneItemViewListener.onZoneImageClick(this, zone);
    }

    Zone getZone() {
        return zone;
    }

    void setZone(Zone zone) {
        this.zone = zone;
        notifyDataChanged();
    }

    void setZoneItemViewListener(ZoneItemViewListener zoneItemViewListener) {
        this.zoneItemViewListener = zoneItemViewListener;
    }

    void setReorderingZones(boolean reordering) {
        final int tintColor;
        if (reordering) {
            tintColor = ContextCompat.getColor(getContext(), R.color.gray_dark);
            profileImage.setImageResource(R.drawable.ic_navigation);
        } else {
            // Needs a zone set by setZone; with none, reading its pollution level throws a
            // NullPointerException.
            tintColor = DataMappingUtils.getColorForPollutionLevel(getContext(), zone.getPollutionLevel());
            profileImage.setImageDrawable(DataMappingUtils.getDrawableForProfileType(getContext(), zone.getVentilationLevel()));
        }
        // The zone image and name share one tint, matching setPollutionLevel.
        zoneImage.setColorFilter(tintColor);
        zoneText.setTextColor(tintColor);
    }

    private void notifyDataChanged() {
        setPollutionLevel(zone.getPollutionLevel());
        setProfileImage(DataMappingUtils.getDrawableForProfileType(getContext(), zone.getVentilationLevel()));
        setZoneImage(ZoneType.fromRensonlibEquivalent(zone.getType()).getDrawable(getContext()));
        setZoneText(zone.getName());

        // Both branches set the background and the profile visibility, so a view that last showed
        // a home zone shows a later non-home zone normally.
        if (ZoneType.fromRensonlibEquivalent(zone.getType()) == ZoneType.HOME) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackground));
            profileImage.setVisibility(GONE);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
            profileImage.setVisibility(VISIBLE);
        }
    }

    private void setPollutionLevel(PollutionLevel pollutionLevel) {
        final int tintColor = DataMappingUtils.getColorForPollutionLevel(getContext(), pollutionLevel);
        zoneImage.setColorFilter(tintColor);
        zoneText.setTextColor(tintColor);
    }

    private void setProfileImage(Drawable drawable) {
        profileImage.setImageDrawable(drawable);
    }

    private void setTintColor(ColorStateList colorStateList) {
        // Applied through ImageViewCompat so the tint list also works on platform versions whose
        // ImageView lacks setImageTintList.
        ImageViewCompat.setImageTintList(profileImage, colorStateList);
    }

    private void setZoneImage(Drawable drawable) {
        zoneImage.setImageDrawable(drawable);
    }

    private void setZoneText(CharSequence text) {
        zoneText.setText(text);
    }

    /**
     * Interface for callbacks related to certain {@link ZoneItemView} events.
     */
    interface ZoneItemViewListener {

        /**
         * Invoked when a zone's image is clicked.
         */
        void onZoneImageClick(ZoneItemView zoneItemView, Zone zone);
    }
}
