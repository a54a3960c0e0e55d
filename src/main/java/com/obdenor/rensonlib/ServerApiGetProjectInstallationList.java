/*
 * Holds no data, so toString always returns ServerApiGetProjectInstallationList{} and the
 * constructor does nothing at all.
 */
package com.obdenor.rensonlib;

public final class ServerApiGetProjectInstallationList
{

    public ServerApiGetProjectInstallationList()
    {
    }

    @Override
    public String toString()
    {
        return "ServerApiGetProjectInstallationList" + "{" +
        "}";
    }
}
