/*
 * A menu entry made of an image resource and a text resource, which are resolved against a Context
 * only when asked for, plus an enabled flag and a mutable indicator count. Equality and hashing
 * use only the two resource ids, so two options with the same ids are equal whatever their enabled
 * flag or indicator value. Parceling writes the image id, the text id and the enabled flag in that
 * order, and the indicator value is not among them.
 */
package com.rensalio.rensonshared.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.rensalio.commons.util.HashCodeUtils;
import com.rensalio.commons.util.ParcelUtils;
import com.rensalio.ui.util.ResourcesUtils;

public class MenuOption implements Parcelable {

    private final int imageResId;
    private final int textResId;
    private final boolean enabled;

    /**
     * Mutable and outside equals and hashCode, so it can change while the option sits in a
     * hash-based collection without breaking lookups.
     */
    private int indicatorValue;

    public MenuOption(int imageResId, int textResId) {
        this(imageResId, textResId, true);
    }

    public MenuOption(int imageResId, int textResId, boolean enabled) {
        this.imageResId = imageResId;
        this.textResId = textResId;
        this.enabled = enabled;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other corrupts every restored option.
     */
    private MenuOption(Parcel parcel) {
        imageResId = parcel.readInt();
        textResId = parcel.readInt();
        enabled = ParcelUtils.readBoolean(parcel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MenuOption)) {
            return false;
        }
        final MenuOption that = (MenuOption) obj;
        return (this.imageResId == that.imageResId &&
                this.textResId == that.textResId);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getIndicatorValue() {
        return indicatorValue;
    }

    public void setIndicatorValue(int indicatorValue) {
        this.indicatorValue = indicatorValue;
    }

    public final Drawable getDrawable(Context context) {
        return ResourcesUtils.getDrawable(context, imageResId);
    }

    public final String getText(Context context) {
        return context.getString(textResId);
    }

    @Override
    public final int hashCode() {
        return HashCodeUtils.hash(imageResId, textResId);
    }

    // @formatter:off
    @Override public final int describeContents() { return 0; }
    @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageResId);
        dest.writeInt(textResId);
        ParcelUtils.writeBoolean(dest, enabled);
    }
    // @formatter:on

    public static final Creator<MenuOption> CREATOR = new Creator<MenuOption>() {
        @Override
        public MenuOption createFromParcel(Parcel source) {
            return new MenuOption(source);
        }

        @Override
        public MenuOption[] newArray(int size) {
            return new MenuOption[size];
        }
    };
}
