package com.obdenor.rensonlib;

import java.util.Date;

/**
 * Immutable description of a device as seen remotely: identity, product family, last-seen time,
 * online and control flags, and network connection details. Like Address, it has value semantics.
 * equals and hashCode cover all ten fields in constructor order, so two listings of the same
 * device match only if every field, including the last-seen time, is identical.
 */
public final class CloudDevice {
    public CloudDevice(String id, String serialNumber, HealthBox3Type productFamily, Date lastSeen, String information, boolean isOnline, boolean userCanControl, NetworkConnectionType connectionType, String ipaddress, String macaddress) {
        this.mId = id;
        this.mSerialNumber = serialNumber;
        this.mProductFamily = productFamily;
        this.mLastSeen = lastSeen;
        this.mInformation = information;
        this.mIsOnline = isOnline;
        this.mUserCanControl = userCanControl;
        this.mConnectionType = connectionType;
        this.mIpaddress = ipaddress;
        this.mMacaddress = macaddress;
    }

    /** Device ID  */
    public String getId() { return this.mId; }
    /** Device serialnumber */
    public String getSerialNumber() { return this.mSerialNumber; }
    /** Product */
    public HealthBox3Type getProductFamily() { return this.mProductFamily; }
    /** Device last seen */
    public Date getLastSeen() { return this.mLastSeen; }
    /** General information */
    public String getInformation() { return this.mInformation; }
    /** Device is online */
    public boolean getIsOnline() { return this.mIsOnline; }
    /** User has control over device */
    public boolean getUserCanControl() { return this.mUserCanControl; }
    /** Connection type */
    public NetworkConnectionType getConnectionType() { return this.mConnectionType; }
    /** Device IP address */
    public String getIpaddress() { return this.mIpaddress; }
    /** Device MAC address */
    public String getMacaddress() { return this.mMacaddress; }

    final String mId;
    final String mSerialNumber;
    final HealthBox3Type mProductFamily;
    /**
     * The Date is held as passed. Mutating it after the device is placed in a HashSet or HashMap
     * changes equals and hashCode and strands the entry.
     */
    final Date mLastSeen;
    final String mInformation;
    final boolean mIsOnline;
    final boolean mUserCanControl;
    final NetworkConnectionType mConnectionType;
    final String mIpaddress;
    final String mMacaddress;

    /**
     * Strings and the Date use equals, while the two enums and two booleans use ==, which is exact
     * for enum constants; Date.equals compares millisecond time values. All six object-typed
     * fields of this instance must be non-null, or the call throws NullPointerException. A null or
     * non-CloudDevice argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CloudDevice)) {
            return false;
        }

        CloudDevice that = (CloudDevice)o;
        //noinspection SimplifiableIfStatement
        return this.mId.equals(that.mId) &&
            this.mSerialNumber.equals(that.mSerialNumber) &&
            this.mProductFamily == that.mProductFamily &&
            this.mLastSeen.equals(that.mLastSeen) &&
            this.mInformation.equals(that.mInformation) &&
            this.mIsOnline == that.mIsOnline &&
            this.mUserCanControl == that.mUserCanControl &&
            this.mConnectionType == that.mConnectionType &&
            this.mIpaddress.equals(that.mIpaddress) &&
            this.mMacaddress.equals(that.mMacaddress);
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = hash * 31 + this.mId.hashCode();
        hash = hash * 31 + this.mSerialNumber.hashCode();
        // An enum's hashCode is the identity hash of the constant, so the overall result is only
        // stable within one JVM run.
        hash = hash * 31 + this.mProductFamily.hashCode();
        hash = hash * 31 + this.mLastSeen.hashCode();
        hash = hash * 31 + this.mInformation.hashCode();
        // Booleans fold in as 1 or 0, with the running value multiplied by 31 at each step. For an
        // online device that the user cannot control, these two steps add 1 and then 0.
        hash = hash * 31 + (this.mIsOnline ? 1 : 0);
        hash = hash * 31 + (this.mUserCanControl ? 1 : 0);
        hash = hash * 31 + this.mConnectionType.hashCode();
        hash = hash * 31 + this.mIpaddress.hashCode();
        hash = hash * 31 + this.mMacaddress.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "CloudDevice{" +
            "mId=" + this.mId +
            ",mSerialNumber=" + this.mSerialNumber +
            ",mProductFamily=" + this.mProductFamily +
            ",mLastSeen=" + this.mLastSeen +
            ",mInformation=" + this.mInformation +
            ",mIsOnline=" + this.mIsOnline +
            ",mUserCanControl=" + this.mUserCanControl +
            ",mConnectionType=" + this.mConnectionType +
            ",mIpaddress=" + this.mIpaddress +
            ",mMacaddress=" + this.mMacaddress +
        "}";
    }
}
