/*
 * A failure to get or set the log database helper is logged under a fixed id, and the version
 * still reaches the user agent.
 */
package com.welvetix.init;

import com.welvetix.api.Version;
import com.welvetix.core.HttpService;
import com.welvetix.core.LogDatabaseHelper;
import com.welvetix.core.ZoopLogger;

/**
 * Configures the SDK once per process: the log database and the SDK version in the user agent.
 */
public final class ConfigInitializer {
	public static void initialize() {
		try {
			ZoopLogger.setDatabaseHelper(LogDatabaseHelper.getInstance());
		} catch (Exception e) {
			ZoopLogger.logExceptionWithId(677320, e);
		}
		HttpService.getInstance().appendUserAgent(Version.getVersion());
	}
}
