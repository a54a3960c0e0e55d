/*
 * Class with no fields; every instance prints as LocalApiBoostForAllRooms{}.
 */
package com.obdenor.rensonlib;

public final class LocalApiBoostForAllRooms {
    
    public LocalApiBoostForAllRooms() {
    }
    
    @Override
    public String toString() {
        return "LocalApiBoostForAllRooms{}";
    }
}
