package com.rendatix.driverapp.legacy.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.HashSet;

public interface DeviceDiscoveryListener {
    /**
     * finished is true only for the discovery-finished event; the set is the manager's live
     * collection.
     */
    void discoveryCallback(HashSet<BluetoothDevice> availableDevices, boolean finished);
}
