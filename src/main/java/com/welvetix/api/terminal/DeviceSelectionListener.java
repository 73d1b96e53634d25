package com.welvetix.api.terminal;

/**
 * Handed to the terminal selection, which picks the paired terminal when none is selected.
 */
public interface DeviceSelectionListener {
}
