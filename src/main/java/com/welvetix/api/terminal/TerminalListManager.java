/*
 * Keeps one selected terminal as static state for the whole process. DeviceSelector writes it, and
 * null means none is selected.
 */
package com.welvetix.api.terminal;

import org.json.JSONObject;

/**
 * The terminal charges and voids are made on: its JSON holds "id", "code", "name" and the
 * Bluetooth "address".
 */
public final class TerminalListManager {
	private static JSONObject selectedTerminal = null;

	public static void resetSelectedTerminal() {
		selectedTerminal = null;
	}

	public static void setSelectedTerminal(JSONObject terminal) {
		selectedTerminal = terminal;
	}

	public static JSONObject getCurrentSelectedZoopTerminal() {
		return selectedTerminal;
	}

	public static String getCurrentSelectedZoopTerminalAddressForConnection() {
		// Null both when nothing is selected and when the JSON has no address.
		return (selectedTerminal == null) ? null : selectedTerminal.optString("address", null);
	}
}
