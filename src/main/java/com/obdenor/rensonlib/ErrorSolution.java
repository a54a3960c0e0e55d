/*
 * Pairs a solution description with a details string. Both are final and unchecked, so either may
 * be null; toString shows a null field as null.
 */
package com.obdenor.rensonlib;

public final class ErrorSolution {
    
    final String mSolutionDescription;
    final String mDetails;
    
    public ErrorSolution(String mSolutionDescription, String mDetails) {
        this.mSolutionDescription = mSolutionDescription;
        this.mDetails = mDetails;
    }
    
    public String getSolutionDescription() {
        return this.mSolutionDescription;
    }
    
    public String getDetails() {
        return this.mDetails;
    }
    
    @Override
    public String toString() {
        return "ErrorSolution{mSolutionDescription=" + this.mSolutionDescription + ",mDetails=" + this.mDetails + "}";
    }
}
