/*
 * BaseActivity answers it, and a successful ping makes AlertChecker check the clock again.
 */
package com.rendatix.driverapp.legacy.alerts;

/**
 * What AlertChecker asks of its host: a ping to the server when the device clock was changed.
 */
public interface AlertCallbacks {
    void callPing();
}
