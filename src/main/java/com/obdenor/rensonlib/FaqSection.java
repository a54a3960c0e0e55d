/*
 * A labelled list of FaqItem entries. The list is stored and returned by reference, so edits made
 * through getItems change this section.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class FaqSection {
    
    final String mLabel;
    final ArrayList<FaqItem> mItems;
    
    public FaqSection(String mLabel, ArrayList<FaqItem> mItems) {
        this.mLabel = mLabel;
        this.mItems = mItems;
    }
    
    public String getLabel() {
        return this.mLabel;
    }
    
    public ArrayList<FaqItem> getItems() {
        return this.mItems;
    }
    
    @Override
    public String toString() {
        return "FaqSection{mLabel=" + this.mLabel + ",mItems=" + this.mItems + "}";
    }
}
