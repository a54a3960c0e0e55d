/*
 * Immutable record of one device error, holding an integer code, a timestamp, a description, an
 * association id and a severity. All are set once in the constructor and returned unchanged by the
 * getters.
 */
package com.obdenor.rensonlib;

import java.util.Date;

public final class LocalApiDeviceGenericError {
    final int mCode;
    final Date mTime;
    final String mErrorDescription;
    final String mAssociationId;
    final DeviceErrorSeverity mSeverity;

    public LocalApiDeviceGenericError(
            int code,
            Date time,
            String errorDescription,
            String associationId,
            DeviceErrorSeverity severity) {
        this.mCode = code;
        // The Date is stored as passed, not copied, and Date is mutable, so a caller who changes
        // it also changes what getTime returns.
        this.mTime = time;
        this.mErrorDescription = errorDescription;
        this.mAssociationId = associationId;
        this.mSeverity = severity;
    }

    /** Error code */
    public int getCode() {
        return mCode;
    }

    public Date getTime() {
        return mTime;
    }

    /** Description, or error message, of the error. */
    public String getErrorDescription() {
        return mErrorDescription;
    }

    public String getAssociationId() {
        return mAssociationId;
    }

    public DeviceErrorSeverity getSeverity() {
        return mSeverity;
    }

    @Override
    public String toString() {
        // mTime is rendered through Date.toString, which formats the instant in the JVM's default
        // time zone.
        return "LocalApiDeviceGenericError{"
            + "mCode=" + mCode
            + ",mTime=" + mTime
            + ",mErrorDescription=" + mErrorDescription
            + ",mAssociationId=" + mAssociationId
            + ",mSeverity=" + mSeverity
            + "}";
    }
}
