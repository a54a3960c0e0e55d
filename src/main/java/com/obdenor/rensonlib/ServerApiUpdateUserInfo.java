package com.obdenor.rensonlib;

/** Information to update your user profile information.
  * 
  * Description of the Immutable Data class ServerApiUpdateUserInfo
 */
public final class ServerApiUpdateUserInfo {
    /**
     * No fields, so every instance is equivalent and prints as an empty brace pair.
     */
    public ServerApiUpdateUserInfo(
        
    ) {
        
    }

    @Override
    public String toString() {
        return "ServerApiUpdateUserInfo{" +
        "}";
    }
}
