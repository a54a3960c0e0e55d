package com.obdenor.rensonlib;

/** Information to unlink a device.
  * 
  * Description of the Immutable Data class ServerApiUnlinkDevice
 */
public final class ServerApiUnlinkDevice {
    /**
     * No fields, so every instance is equivalent and prints as an empty brace pair.
     */
    public ServerApiUnlinkDevice(
        
    ) {
        
    }

    @Override
    public String toString() {
        return "ServerApiUnlinkDevice{" +
        "}";
    }
}
