/*
 * Stores a CloudDevice as ten Bundle entries keyed by the caller's key plus a field suffix, and
 * rebuilds it in constructor order. Enum fields go through EnumUtils. The last-seen date is saved
 * as epoch milliseconds and turned back into a Date. The suffix strings form the saved layout, so
 * renaming one breaks restoring bundles saved under the old name.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.HealthBox3Type;
import com.obdenor.rensonlib.NetworkConnectionType;

import java.util.Date;

public class CloudDeviceBundler extends BaseBundler<CloudDevice> {
    private static final String ID = "Id";
    private static final String SERIAL_NUMBER = "SerialNumber";
    private static final String PRODUCT_FAMILY = "ProductFamily";
    private static final String LAST_SEEN = "LastSeen";
    private static final String INFORMATION = "Information";
    private static final String IS_ONLINE = "IsOnline";
    private static final String USER_CAN_CONTROL = "UserCanControl";
    private static final String CONNECTION_TYPE = "ConnectionType";
    private static final String IP_ADDRESS = "Ipaddress";
    private static final String MAC_ADDRESS = "Macaddress";

    @Override
    protected CloudDevice getFromBundle(Bundle bundle,
                                        String key) {
        // Argument order must match the CloudDevice constructor exactly: id, serial, product
        // family, last seen, information, online, control flag, connection type, IP, MAC.
        return new CloudDevice(bundle.getString(key + ID),
                               bundle.getString(key + SERIAL_NUMBER),
                               EnumUtils.get(bundle,
                                             key + PRODUCT_FAMILY,
                                             HealthBox3Type.class
                               ),
                               new Date(bundle.getLong(key + LAST_SEEN)),
                               bundle.getString(key + INFORMATION),
                               bundle.getBoolean(key + IS_ONLINE),
                               bundle.getBoolean(key + USER_CAN_CONTROL),
                               EnumUtils.get(bundle,
                                             key + CONNECTION_TYPE,
                                             NetworkConnectionType.class
                               ),
                               bundle.getString(key + IP_ADDRESS),
                               bundle.getString(key + MAC_ADDRESS)
        );
    }

    @Override
    protected void putInBundle(Bundle bundle,
                               String key,
                               CloudDevice object) {
        bundle.putString(key + ID, object.getId());
        bundle.putString(key + SERIAL_NUMBER, object.getSerialNumber());
        EnumUtils.put(bundle, key + PRODUCT_FAMILY, object.getProductFamily());
        // getLastSeen() must be non-null here; a null date throws before any later field is
        // written.
        bundle.putLong(key + LAST_SEEN, object.getLastSeen().getTime());
        bundle.putString(key + INFORMATION, object.getInformation());
        bundle.putBoolean(key + IS_ONLINE, object.getIsOnline());
        bundle.putBoolean(key + USER_CAN_CONTROL, object.getUserCanControl());
        EnumUtils.put(bundle, key + CONNECTION_TYPE, object.getConnectionType());
        bundle.putString(key + IP_ADDRESS, object.getIpaddress());
        bundle.putString(key + MAC_ADDRESS, object.getMacaddress());
    }
}
