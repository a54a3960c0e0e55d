/*
 * Carries no fields, so toString always returns ServerApiDevicesUserDetails{} and construction has
 * no effect.
 */
package com.obdenor.rensonlib;

public final class ServerApiDevicesUserDetails
{

    public ServerApiDevicesUserDetails()
    {
    }

    @Override
    public String toString()
    {
        return "ServerApiDevicesUserDetails" + "{" +
        "}";
    }
}
