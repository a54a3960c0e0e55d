/*
 * Has no fields; toString always returns DataApiFeedback{} verbatim.
 */
package com.obdenor.rensonlib;

public final class DataApiFeedback {
    @Override
    public String toString() {
        return "DataApiFeedback{" +
                "" +
                "}";
    }
}
