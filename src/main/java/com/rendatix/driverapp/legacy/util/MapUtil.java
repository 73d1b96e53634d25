/*
 * Taking the minimum and maximum of each axis makes the order of the two points irrelevant: (-23,
 * -46) and (-22, -47) give SW (-23, -47) and NE (-22, -46).
 */
package com.rendatix.driverapp.legacy.util;

import com.google.android.gms.maps.model.LatLng;

/**
 * Corners of the box that holds two points.
 */
public class MapUtil {

    public static LatLng getSWBounds(LatLng from, LatLng to) {
        return new LatLng(Math.min(from.latitude, to.latitude), Math.min(from.longitude, to.longitude));
    }

    public static LatLng getNEBounds(LatLng from, LatLng to) {
        return new LatLng(Math.max(from.latitude, to.latitude), Math.max(from.longitude, to.longitude));
    }
}
