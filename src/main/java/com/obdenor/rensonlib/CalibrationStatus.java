package com.obdenor.rensonlib;

/**
 * FINISHED_WITH_ERROR is distinct from FINISHED; a check for completion must include both.
 */
public enum CalibrationStatus {
    /** Not calibrated yet  */
    NOT_CALIBRATED,
    /** Calibration in progress */
    IN_PROGRESS,
    /** Calibration is finished */
    FINISHED,
    /** Calibration is finished with error(s) */
    FINISHED_WITH_ERROR,
    /** Unknown value */
    UNKNOWN
}
