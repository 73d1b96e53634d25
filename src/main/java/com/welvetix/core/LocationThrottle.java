/*
 * A lazily created, process-wide holder whose public lastRunTime callers read and write directly;
 * it starts at 0.
 */
package com.welvetix.core;

/**
 * Remembers when the device location was last logged, so that it is logged at most once per
 * interval.
 */
public final class LocationThrottle {
	private static LocationThrottle instance = null;

	public long lastRunTime = 0;

	public static synchronized LocationThrottle getInstance() {
		if (instance == null) {
			instance = new LocationThrottle();
		}
		return instance;
	}
}
