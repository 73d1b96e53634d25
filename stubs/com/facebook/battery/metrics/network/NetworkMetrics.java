// Stand-in for Facebook's battery-metrics network counters (com.facebook.battery:metrics-network),
// which no registry serves: bytes received and sent over mobile data and over Wi-Fi.
package com.facebook.battery.metrics.network;

import com.facebook.battery.metrics.core.SystemMetrics;

public class NetworkMetrics extends SystemMetrics<NetworkMetrics> {

    public long mobileBytesRx;
    public long mobileBytesTx;
    public long wifiBytesRx;
    public long wifiBytesTx;

    @Override
    public NetworkMetrics diff(NetworkMetrics other) {
        NetworkMetrics result = new NetworkMetrics();
        result.mobileBytesRx = mobileBytesRx - other.mobileBytesRx;
        result.mobileBytesTx = mobileBytesTx - other.mobileBytesTx;
        result.wifiBytesRx = wifiBytesRx - other.wifiBytesRx;
        result.wifiBytesTx = wifiBytesTx - other.wifiBytesTx;
        return result;
    }
}
