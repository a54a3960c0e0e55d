package com.obdenor.rensonlib;

/** Information to reset your password.
  * 
  * Description of the Immutable Data class ServerApiResetUserPassword
 */
public final class ServerApiResetUserPassword {
    /**
     * No fields; all instances carry the same empty content.
     */
    public ServerApiResetUserPassword(
        
    ) {
        
    }

    @Override
    public String toString() {
        return "ServerApiResetUserPassword{" +
        "}";
    }
}
