/*
 * Describes one project: an id, an address, a name, its installations, a customer name and a
 * last-updated date. Each is stored once by the constructor and returned unchanged by the getters.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.Date;

public final class Project {
    
    /*package*/ final String mId;

    
    /*package*/ final Address mAddress;

    
    /*package*/ final String mName;

    
    /*package*/ final ArrayList<Installation> mInstallations;

    
    /*package*/ final String mCustomerName;

    
    /*package*/ final Date mLastUpdated;

    /**
     * The installations list and the Date are kept by reference, so changing either from outside
     * changes what this project reports.
     */
    public Project(
            String id,
            Address address,
            String name,
            ArrayList<Installation> installations,
            String customerName,
            Date lastUpdated) {
        this.mId = id;
        this.mAddress = address;
        this.mName = name;
        this.mInstallations = installations;
        this.mCustomerName = customerName;
        this.mLastUpdated = lastUpdated;
    }

    public String getId() {
        return this.mId;
    }

    public Address getAddress() {
        return this.mAddress;
    }

    public String getName() {
        return this.mName;
    }

    /**
     * May be null or empty, since nothing here guarantees a list.
     */
    public ArrayList<Installation> getInstallations() {
        return this.mInstallations;
    }

    public String getCustomerName() {
        return this.mCustomerName;
    }

    public Date getLastUpdated() {
        return this.mLastUpdated;
    }

    @Override
    public String toString() {
        // Printing includes every installation through the list's toString, so the output can be
        // long.
        return "Project{" +
                "mId=" + mId +
                "," + "mAddress=" + mAddress +
                "," + "mName=" + mName +
                "," + "mInstallations=" + mInstallations +
                "," + "mCustomerName=" + mCustomerName +
                "," + "mLastUpdated=" + mLastUpdated +
                "}";
    }
}
