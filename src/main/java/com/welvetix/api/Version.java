/*
 * Exposes the constant version string through getVersion.
 */
package com.welvetix.api;

/**
 * Version of this SDK, written into the logs and the HTTP user agent.
 */
public final class Version {
	private static final String VERSION = "1.0";

	public static String getVersion() {
		return VERSION;
	}
}
