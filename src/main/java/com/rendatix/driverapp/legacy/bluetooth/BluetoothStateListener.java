/*
 * Callback contract for reacting when Bluetooth is switched off or on.
 */
package com.rendatix.driverapp.legacy.bluetooth;

public interface BluetoothStateListener {
    void turnedOff();

    void turnedOn();
}
