package com.obdenor.rensonlib;

/**
 * One company of the logged in user. No member of it is read in this app.
 */
public final class ServerApiUserCompanyInfo {
}
