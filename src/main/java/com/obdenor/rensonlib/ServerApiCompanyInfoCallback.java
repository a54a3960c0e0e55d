/*
 * An abstract callback whose subclasses implement onSuccess to receive a company info value.
 */
package com.obdenor.rensonlib;

public abstract class ServerApiCompanyInfoCallback {
    public abstract void onSuccess(ServerApiCompanyInfo response);

}
