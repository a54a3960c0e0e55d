/*
 * Immutable pair of an email address string and a user-portal flag, set once in the constructor
 * and read back through getters.
 */
package com.obdenor.rensonlib;

public final class ServerApiEmail
{
    final String mEmailAddress;

    final boolean mForUserPortal;

    public ServerApiEmail(
        String emailAddress,
        boolean forUserPortal)
    {
        this.mEmailAddress = emailAddress;
        this.mForUserPortal = forUserPortal;
    }

    public String getEmailAddress()
    {
        return mEmailAddress;
    }

    public boolean getForUserPortal()
    {
        return mForUserPortal;
    }

    @Override
    public String toString()
    {
        // A null address prints as null, e.g.
        // ServerApiEmail{mEmailAddress=null,mForUserPortal=false}.
        return "ServerApiEmail" + "{" +
                "mEmailAddress=" + mEmailAddress + "," +
                "mForUserPortal=" + mForUserPortal +
                "}";
    }
}
