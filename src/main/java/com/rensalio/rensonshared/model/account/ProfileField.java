/*
 * Enumerates account profile fields as plain constants with no data attached.
 */
package com.rensalio.rensonshared.model.account;

public enum ProfileField {
    // @formatter:off
    CITY,
    COUNTRY,
    NAME,
    PHONE_NUMBER,
    PO_BOX,
    STREET,
    STREET_NUMBER,
    SURNAME,
    TITLE
    // @formatter:on
}
