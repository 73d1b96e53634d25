/*
 * Forwards the poll count unchanged to TrackParser.pauseBriefly.
 */
package com.welvetix.core;

/**
 * Pause between two polls of the terminal.
 */
public final class Delay {
	public static void pauseBriefly(int pollCount) {
		TrackParser.pauseBriefly(pollCount);
	}
}
