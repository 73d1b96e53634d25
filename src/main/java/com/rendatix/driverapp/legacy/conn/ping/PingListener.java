package com.rendatix.driverapp.legacy.conn.ping;

/**
 * Listener for ping call
 */
public interface PingListener {
    /**
     * Called after a successful ping response, whether or not it had a timestamp.
     */
    void onSuccess();
    /**
     * Called when the ping request fails.
     */
    void onFailure();
}
