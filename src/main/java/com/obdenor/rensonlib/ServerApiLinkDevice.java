/*
 * Holds no data, so toString always returns ServerApiLinkDevice{} and the constructor does
 * nothing.
 */
package com.obdenor.rensonlib;

public final class ServerApiLinkDevice
{

    public ServerApiLinkDevice()
    {
    }

    @Override
    public String toString()
    {
        return "ServerApiLinkDevice" + "{" +
        "}";
    }
}
