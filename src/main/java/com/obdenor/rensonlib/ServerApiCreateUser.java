/*
 * Carries no fields, so toString always returns ServerApiCreateUser{}.
 */
package com.obdenor.rensonlib;

public final class ServerApiCreateUser {

    @Override
    public String toString() {
        return "ServerApiCreateUser{" +
        "}";
    }
}
