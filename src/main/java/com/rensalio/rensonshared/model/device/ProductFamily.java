/*
 * Links each product family the app shows to the DiscoveredDeviceType that discovery reports, and
 * holds the family's images, full name and short name as resource ids. fromRensonlibEquivalent
 * scans the constants in declaration order and returns the first one whose equivalent matches.
 * UNKNOWN carries resource id 0 for all four resources.
 */
package com.rensalio.rensonshared.model.device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;
import com.obdenor.rensonlib.DiscoveredDeviceType;

public enum ProductFamily {

	HEALTHBOX(R.drawable.img_family_healthbox, R.drawable.img_family_healthbox_large, R.string.enum_product_family_healthbox_name,
			R.string.enum_product_family_healthbox_short, DiscoveredDeviceType.HEALTHBOX3),
	/**
	 * ENDURA_DELTA has no library equivalent. Because it comes before UNKNOWN,
	 * fromRensonlibEquivalent(null) returns ENDURA_DELTA, not UNKNOWN.
	 */
	ENDURA_DELTA(R.drawable.img_family_endura, R.drawable.img_family_endura_large, R.string.enum_product_family_endura_delta_name,
			R.string.enum_product_family_endura_delta_short, null),
	UNKNOWN(DiscoveredDeviceType.UNKNOWN);

	private final int imageResId;
	private final int largeImageResId;
	private final int nameResId;
	private final int shortNameResId;
	private final DiscoveredDeviceType rensonlibEquivalent;

	ProductFamily(DiscoveredDeviceType rensonlibEquivalent) {
		this(0, 0, 0, 0, rensonlibEquivalent);
	}

	ProductFamily(int imageResId, int largeImageResId, int nameResId, int shortNameResId, DiscoveredDeviceType rensonlibEquivalent) {
		this.imageResId = imageResId;
		this.largeImageResId = largeImageResId;
		this.nameResId = nameResId;
		this.shortNameResId = shortNameResId;
		this.rensonlibEquivalent = rensonlibEquivalent;
	}

	public String getText(Context context) {
		return ResourcesUtils.getString(context, nameResId);
	}

	public Drawable getDrawable(Context context) {
		return ResourcesUtils.getDrawable(context, imageResId);
	}

	public Drawable getLargeDrawable(Context context) {
		return ResourcesUtils.getDrawable(context, largeImageResId);
	}

	public String getShortName(Context context) {
		return ResourcesUtils.getString(context, shortNameResId);
	}

	public DiscoveredDeviceType getRensonlibEquivalent() {
		return rensonlibEquivalent;
	}

	/**
	 * Comparison is by identity, so a type that no constant lists falls through to UNKNOWN.
	 */
	public static ProductFamily fromRensonlibEquivalent(DiscoveredDeviceType deviceType) {
		for (ProductFamily productFamily : values()) {
			if (productFamily.getRensonlibEquivalent() == deviceType) {
				return productFamily;
			}
		}
		return UNKNOWN;
	}

}
