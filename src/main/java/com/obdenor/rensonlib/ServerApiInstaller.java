/*
 * Immutable description of an installer: name, initials, a color string, a description, a company
 * flag and an id, stored as given and read back through getters.
 */
package com.obdenor.rensonlib;

public final class ServerApiInstaller
{
    final String mName;

    final String mInitials;

    final String mColor;

    final String mInstallerDescription;

    /**
     * Being a primitive boolean, this is the only field that can never be null.
     */
    final boolean mIsCompany;

    final String mId;

    public ServerApiInstaller(
        String name,
        String initials,
        String color,
        String installerDescription,
        boolean isCompany,
        String id)
    {
        this.mName = name;
        this.mInitials = initials;
        this.mColor = color;
        this.mInstallerDescription = installerDescription;
        this.mIsCompany = isCompany;
        this.mId = id;
    }

    public String getName()
    {
        return mName;
    }

    public String getInitials()
    {
        return mInitials;
    }

    public String getColor()
    {
        return mColor;
    }

    public String getInstallerDescription()
    {
        return mInstallerDescription;
    }

    public boolean getIsCompany()
    {
        return mIsCompany;
    }

    public String getId()
    {
        return mId;
    }

    @Override
    public String toString()
    {
        // Fields print in declaration order, separated by commas. For example, a company installer
        // with only initials set gives
        // ServerApiInstaller{mName=null,mInitials=AB,mColor=null,mInstallerDescription=null,mIsCompany=true,mId=null}.
        return "ServerApiInstaller" + "{" +
                "mName=" + mName + "," +
                "mInitials=" + mInitials + "," +
                "mColor=" + mColor + "," +
                "mInstallerDescription=" + mInstallerDescription + "," +
                "mIsCompany=" + mIsCompany + "," +
                "mId=" + mId +
                "}";
    }
}
