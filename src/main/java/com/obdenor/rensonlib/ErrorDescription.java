/*
 * Holds an error's severity, label, description text, a list of ErrorSolution entries and the
 * error code. All are final and set by the constructor without checks.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class ErrorDescription {
    
    final DeviceErrorSeverity mSeverity;
    final String mLabel;
    final String mErrorDescription;
    final ArrayList<ErrorSolution> mSolutions;
    /**
     * The code is also the last constructor argument, so callers pass it after the solutions,
     * unlike DeviceGenericError, where the code comes first.
     */
    final String mCode;
    
    public ErrorDescription(DeviceErrorSeverity mSeverity, String mLabel, String mErrorDescription, ArrayList<ErrorSolution> mSolutions, String mCode) {
        this.mSeverity = mSeverity;
        this.mLabel = mLabel;
        this.mErrorDescription = mErrorDescription;
        // The list is kept by reference, not copied.
        this.mSolutions = mSolutions;
        this.mCode = mCode;
    }
    
    public DeviceErrorSeverity getSeverity() {
        return this.mSeverity;
    }
    
    public String getLabel() {
        return this.mLabel;
    }
    
    public String getErrorDescription() {
        return this.mErrorDescription;
    }
    
    public ArrayList<ErrorSolution> getSolutions() {
        return this.mSolutions;
    }
    
    public String getCode() {
        return this.mCode;
    }
    
    @Override
    public String toString() {
        return "ErrorDescription{mSeverity=" + this.mSeverity + ",mLabel=" + this.mLabel + ",mErrorDescription=" + this.mErrorDescription + ",mSolutions=" + this.mSolutions + ",mCode=" + this.mCode + "}";
    }
}
