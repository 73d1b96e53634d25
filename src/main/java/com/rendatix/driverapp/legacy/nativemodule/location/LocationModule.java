/*
 * Gives JavaScript, under the module name Location, read access to the latest stored position from
 * LocationHistory: one call returns its latitude and longitude, and the other returns the
 * straight-line distance in metres from there to a given point.
 */
package com.rendatix.driverapp.legacy.nativemodule.location;

import android.location.Location;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.rendatix.driverapp.legacy.geofence.LocationHistory;

public class  LocationModule extends ReactContextBaseJavaModule {

    private static final String TAG = "LocationModule";

    public LocationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Location";
    }

    @ReactMethod
    public void getLocation(Callback success) {
        Location loc = LocationHistory.getLatestDriverLocation(getReactApplicationContext());
        success.invoke(loc.getLatitude(), loc.getLongitude());
    }

    @ReactMethod
    public void getDriverDistanceTo(double latitude,
                                    double longitude,
                                    Callback success) {
        float distance = 0f;
        Location driverLoc = LocationHistory.getLatestDriverLocation(getReactApplicationContext());
        // A latitude or longitude of exactly zero counts as no known position, so the callback
        // then gets 0 instead of a distance; for example, a stored point at 0.0, 12.5 yields 0.
        if (driverLoc.getLatitude() != 0 && driverLoc.getLongitude() != 0) {
            Location to = new Location(TAG);
            to.setLatitude(latitude);
            to.setLongitude(longitude);
            distance = driverLoc.distanceTo(to);
        }
        success.invoke(distance);
    }
}
