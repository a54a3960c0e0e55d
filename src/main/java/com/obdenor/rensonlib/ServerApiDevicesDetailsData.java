/*
 * Carries no fields, so toString always returns ServerApiDevicesDetailsData{} and construction has
 * no effect.
 */
package com.obdenor.rensonlib;

public final class ServerApiDevicesDetailsData
{

    public ServerApiDevicesDetailsData()
    {
    }

    @Override
    public String toString()
    {
        return "ServerApiDevicesDetailsData" + "{" +
        "}";
    }
}
