/*
 * Holds no data, so toString always returns ServerApiLinkedDevices{} and the constructor does
 * nothing.
 */
package com.obdenor.rensonlib;

public final class ServerApiLinkedDevices
{

    public ServerApiLinkedDevices()
    {
    }

    @Override
    public String toString()
    {
        return "ServerApiLinkedDevices" + "{" +
        "}";
    }
}
