/*
 * Caps the font scale of a Context at 1.5 and then wraps that Context for Calligraphy font
 * handling. The configuration is applied differently depending on the API level.
 */
package com.rensalio.rensonshared.content;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SupportCalligraphyContextWrapper extends CalligraphyContextWrapper {
    public static SupportCalligraphyContextWrapper wrap(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Example: a system font scale of 2.0 becomes 1.5, while 1.15 stays unchanged.
        configuration.fontScale = Math.min(configuration.fontScale, 1.5f);
        // createConfigurationContext exists only from API 17 (Jelly Bean MR1) on, so older
        // versions apply the configuration through updateConfiguration instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            context.getResources().updateConfiguration(
                    configuration,
                    context.getResources().getDisplayMetrics());
        } else {
            context.createConfigurationContext(configuration);
        }
        return new SupportCalligraphyContextWrapper(context);
    }

    private SupportCalligraphyContextWrapper(Context base) {
        // Uses the attribute id held by the global CalligraphyConfig.
        super(base, CalligraphyConfig.get().getAttrId());
    }
}
