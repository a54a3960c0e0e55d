/*
 * Holds one device error as six final fields, which the constructor sets once and plain getters
 * expose. There are no setters. Because equals and hashCode are not overridden, two errors with
 * identical fields still compare as different objects.
 */
package com.obdenor.rensonlib;

import java.util.Date;

public final class DeviceGenericError {
    
    final String mCode;
    final Date mTimestamp;
    final String mErrorDescription;
    final DeviceGenericErrorContextType mContextType;
    final String mContext;
    final DeviceErrorSeverity mSeverity;
    
    public DeviceGenericError(String mCode, Date mTimestamp, String mErrorDescription, DeviceGenericErrorContextType mContextType, String mContext, DeviceErrorSeverity mSeverity) {
        this.mCode = mCode;
        this.mTimestamp = mTimestamp;
        this.mErrorDescription = mErrorDescription;
        this.mContextType = mContextType;
        this.mContext = mContext;
        this.mSeverity = mSeverity;
    }
    
    public String getCode() {
        return this.mCode;
    }
    
    /**
     * Returns the stored Date itself, not a copy, so a caller that changes it also changes this
     * error.
     */
    public Date getTimestamp() {
        return this.mTimestamp;
    }
    
    public String getErrorDescription() {
        return this.mErrorDescription;
    }
    
    public DeviceGenericErrorContextType getContextType() {
        return this.mContextType;
    }
    
    public String getContext() {
        return this.mContext;
    }
    
    public DeviceErrorSeverity getSeverity() {
        return this.mSeverity;
    }
    
    @Override
    public String toString() {
        // A null field prints as the text null; for example, a null code gives mCode=null.
        return "DeviceGenericError{mCode=" + this.mCode + ",mTimestamp=" + this.mTimestamp + ",mErrorDescription=" + this.mErrorDescription + ",mContextType=" + this.mContextType + ",mContext=" + this.mContext + ",mSeverity=" + this.mSeverity + "}";
    }
}
