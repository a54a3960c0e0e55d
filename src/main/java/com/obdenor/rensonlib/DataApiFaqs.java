/*
 * Has no fields; toString always produces DataApiFaqs{} as its whole output.
 */
package com.obdenor.rensonlib;

public final class DataApiFaqs {
    @Override
    public String toString() {
        return "DataApiFaqs{" +
                "" +
                "}";
    }
}
