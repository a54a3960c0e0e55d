/*
 * Contract the unit enums share: a localized label, a unit symbol, and whether users may pick the
 * unit.
 */
package com.rensalio.rensonshared.model.settings;

import android.content.Context;

public interface UnitEnum {

    String getText(Context context);

    CharSequence getUnit(Context context);

    boolean isSelectable();
}
