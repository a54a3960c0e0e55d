/*
 * Holds no data, so toString always returns ServerApiDevicesDetails{} and the constructor does
 * nothing.
 */
package com.obdenor.rensonlib;

public final class ServerApiDevicesDetails
{

    public ServerApiDevicesDetails()
    {
    }

    @Override
    public String toString()
    {
        return "ServerApiDevicesDetails" + "{" +
        "}";
    }
}
