/*
 * Displays one profile type as an icon over a tinted background, with its name beneath, and
 * colours itself from its selected state. setSelected and setTintColor each store their input and
 * then repaint through setColors, so they can be called in either order and the result reflects
 * both. setProfileType changes only the icon and the text.
 */
package com.rensalio.obdenor.feature.home.profile;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.obdenor.rensonlib.ProfileType;

public class ProfileItemView extends BaseFrameLayout {

    @BindView(R.id.image_icon_background)
    ImageView iconBackgroundImage;
    @BindView(R.id.image_icon)
    ImageView iconImage;
    @BindView(R.id.text_name)
    TextView nameText;

    /**
     * Starts at 0, a fully transparent colour, so an item selected before setTintColor is called
     * is painted with a transparent tint and text colour.
     */
    private int tintColor;

    public ProfileItemView(Context context) {
        super(context);
    }

    public ProfileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setColors();
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        setColors();
    }

    public void setProfileType(ProfileType type) {
        iconImage.setImageDrawable(DataMappingUtils.getDrawableForProfileType(getContext(), type));
        nameText.setText(DataMappingUtils.getStringForProfileType(getContext(), type));
    }

    /**
     * Unselected items always use colorBackground for the icon and dark gray for the name, and
     * ignore the tint. Only the selected item shows the pollution colour.
     */
    private void setColors() {
        // isSelected returns the value super.setSelected has just stored, which is why setSelected
        // calls super before repainting.
        if (isSelected()) {
            iconBackgroundImage.setColorFilter(tintColor);
            nameText.setTextColor(tintColor);
        } else {
            int greyColor = ContextCompat.getColor(getContext(), R.color.colorBackground);
            iconBackgroundImage.setColorFilter(greyColor);
            nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_dark));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_profile_item;
    }
}
