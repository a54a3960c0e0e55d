/*
 * Firmware update statuses, with separate values for upload success and upload failure.
 */
package com.obdenor.rensonlib;

public enum FirmwareUpdateStatus {
    BUSY,
    SUCCESS,
    SUCCESS_WITH_NEXT,
    FAILED,
    TIMEOUT,
    UPLOAD_SUCCESS,
    UPLOAD_FAILED
}
