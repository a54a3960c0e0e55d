/*
 * Carries no fields, so toString always returns ServerApiDeleteUser{}.
 */
package com.obdenor.rensonlib;

public final class ServerApiDeleteUser {

    @Override
    public String toString() {
        return "ServerApiDeleteUser{" +
        "}";
    }
}
