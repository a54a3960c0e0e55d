/*
 * Holds no data, so toString always returns ServerApiGetCompanyInfo{} and the constructor does
 * nothing.
 */
package com.obdenor.rensonlib;

public final class ServerApiGetCompanyInfo
{

    public ServerApiGetCompanyInfo()
    {
    }

    @Override
    public String toString()
    {
        return "ServerApiGetCompanyInfo" + "{" +
        "}";
    }
}
