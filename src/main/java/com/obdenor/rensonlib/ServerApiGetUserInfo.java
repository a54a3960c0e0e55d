/*
 * Holds no data, so toString always returns ServerApiGetUserInfo{} and the constructor does
 * nothing.
 */
package com.obdenor.rensonlib;

public final class ServerApiGetUserInfo
{

    public ServerApiGetUserInfo()
    {
    }

    @Override
    public String toString()
    {
        return "ServerApiGetUserInfo" + "{" +
        "}";
    }
}
