/*
 * Pairs a sort element, LAST_UPDATED or NAME, with a sorting direction, both fixed at
 * construction.
 */
package com.obdenor.rensonlib;

/**
 * Specifies how the project list is sorted.
 */
public final class ProjectSorting {
    
    /*package*/ final ProjectSortingElement mElement;

    
    /*package*/ final SortingDirection mDirection;

    /**
     * No defaulting, so a null or UNKNOWN element is stored as given.
     */
    public ProjectSorting(
            ProjectSortingElement element,
            SortingDirection direction) {
        this.mElement = element;
        this.mDirection = direction;
    }

    public ProjectSortingElement getElement() {
        return this.mElement;
    }

    public SortingDirection getDirection() {
        return this.mDirection;
    }

    @Override
    public String toString() {
        // Prints both parts, with null shown as null.
        return "ProjectSorting{" +
                "mElement=" + mElement +
                "," + "mDirection=" + mDirection +
                "}";
    }
}
