/*
 * Kinds of sensor reading, one of which ServerAPIZoneSensor, ServerAPIZoneHistorySensor and
 * ScreenTrigger each store.
 */
package com.obdenor.rensonlib;

public enum SensorType {
	VOC,
	CO2,
	H2O,
	AIRFLOW,
	AIRQUALITY,
	AIRPOLLUTION,
	OTHER,
	UNKNOWN
}
