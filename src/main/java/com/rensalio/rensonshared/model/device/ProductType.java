/*
 * Maps the library's HealthBox3Type to the product variants the app shows, each with a title and
 * description resource. fromRensonlibEquivalent returns the first constant whose equivalent
 * matches. A null or unlisted type gives UNKNOWN, whose resource ids are 0.
 */
package com.rensalio.rensonshared.model.device;

import android.content.Context;

import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;
import com.obdenor.rensonlib.HealthBox3Type;

public enum ProductType {

	FULL_OPTION(R.string.enum_product_type_full_title, R.string.enum_product_type_full_description, HealthBox3Type.HEALTHBOX3),
	HYBRID(R.string.enum_product_type_hybrid_title, R.string.enum_product_type_hybrid_description, HealthBox3Type.MAXICUBE),
	BASIC(R.string.enum_product_type_basic_title, R.string.enum_product_type_basic_description, HealthBox3Type.CUBE),
	UNKNOWN(HealthBox3Type.UNKNOWN);

	private final int titleResId;
	private final int descriptionResId;
	private final HealthBox3Type rensonlibEquivalent;

	ProductType(HealthBox3Type rensonlibEquivalent) {
		this(0, 0, rensonlibEquivalent);
	}

	ProductType(int titleResId, int descriptionResId, HealthBox3Type rensonlibEquivalent) {
		this.titleResId = titleResId;
		this.descriptionResId = descriptionResId;
		this.rensonlibEquivalent = rensonlibEquivalent;
	}

	public String getText(Context context) {
		return ResourcesUtils.getString(context, titleResId);
	}

	/**
	 * Returns the raw resource id rather than a resolved string, so the caller resolves it with
	 * its own Context.
	 */
	public int getDescriptionResId() {
		return descriptionResId;
	}

	public HealthBox3Type getRensonlibEquivalent() {
		return rensonlibEquivalent;
	}

	public static ProductType fromRensonlibEquivalent(HealthBox3Type healthBox3Type) {
		for (ProductType productType : values()) {
			if (productType.getRensonlibEquivalent() == healthBox3Type) {
				return productType;
			}
		}
		return UNKNOWN;
	}

}
