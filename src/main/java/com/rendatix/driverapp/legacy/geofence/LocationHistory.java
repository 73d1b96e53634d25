/*
 * Keeps a rolling list of at most LIMIT driver fixes as one Gson JSON string in preferences
 * through LocationHistoryPref. putLocation appends and drops the oldest entry once the list is
 * full; getLatestDriverLocation converts the last entry into an Android Location;
 * getSerializedJSONArray reshapes the stored JSON into short keys. Every call reads the stored
 * string anew.
 */
package com.rendatix.driverapp.legacy.geofence;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.rendatix.driverapp.MainApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class LocationHistory {

    private static final String TAG = LocationHistory.class.getSimpleName();
    private static final int LIMIT = 10;

    /**
     * On an empty history or any failure the result keeps its default zero position, accuracy and
     * time, which GeofenceController then treats as expired or invalid.
     */
    public static android.location.Location getLatestDriverLocation(Context context) {
        android.location.Location output = new android.location.Location(TAG);
        try {
            ArrayList<Location> locationHistory = restore(context);
            if (locationHistory.size() == 0) {
                Log.w(TAG, "No driver locations found in Location History.");
                return output;
            }
            // The last element is the newest because putLocation always appends at the end.
            Location latestLocation = locationHistory.get(locationHistory.size() - 1);
            output.setLatitude(latestLocation.lat);
            output.setLongitude(latestLocation.lng);
            output.setAccuracy(latestLocation.accuracy);
            output.setTime(latestLocation.timestamp);
        } catch (Exception e) {
            Timber.e(e);
        }
        return output;
    }

    public static void putLocation(Context context, Location location) {
        ArrayList<Location> locationHistory = restore(context);
        // At 10 entries the oldest is removed before the add, so the stored size stays at 10.
        if (locationHistory.size() >= LIMIT) {
            locationHistory.remove(0);
        }
        locationHistory.add(location);
        try {
            // The whole list is rewritten on every put; if saving fails, the stored history stays
            // as it was.
            LocationHistoryPref.putLocationHistoryJSON(context, MainApplication.gson.toJson(locationHistory));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Never returns null: a null result from Gson and any parse error both become an empty list.
     */
    public static ArrayList<Location> restore(Context context) {
        ArrayList<Location> locationHistory;
        try {
            String jsonLocationHistory = LocationHistoryPref.getLocationHistoryJSON(context);
            Type presetType = new TypeToken<ArrayList<Location>>(){}.getType();
            locationHistory = MainApplication.gson.fromJson(jsonLocationHistory, presetType);
            if (locationHistory == null) {
                locationHistory = new ArrayList<>();
            }
        } catch (Exception e) {
            Timber.e(e);
            return new ArrayList<>();
        }
        return locationHistory;
    }

    public static JSONArray getSerializedJSONArray(Context context) {
        JSONArray output = new JSONArray();
        try {
            String jsonStringHistory = LocationHistoryPref.getLocationHistoryJSON(context);
            JSONArray arr;
            // A blank string means no history yet; a null string throws inside the try and also
            // yields an empty array.
            if (jsonStringHistory.trim().length() == 0) {
                arr = new JSONArray();
            } else {
                arr = new JSONArray(jsonStringHistory);
            }
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.getJSONObject(i);
                JSONObject item2 = new JSONObject();
                item2.put("t", item.getLong("timestamp"));
                item2.put("lat", item.getDouble("lat"));
                item2.put("lng", item.getDouble("lng"));
                // Accuracy and speed are read as longs, so fractions are truncated: 12.7 becomes
                // 12.
                item2.put("a", item.getLong("accuracy"));
                item2.put("sp", item.getLong("speed"));
                output.put(item2);
            }
        } catch (Exception e) {
            Timber.e(e);
            // One malformed entry empties the whole result rather than skipping that entry.
            return new JSONArray();
        }
        return output;
    }

    public static int getLimit() {
        return LIMIT;
    }

    /**
     * Field names are the JSON keys read by getSerializedJSONArray, so renaming a field breaks
     * that method.
     */
    public static class Location {
        public long timestamp;
        public float accuracy;
        public float speed;
        public double lat;
        public double lng;
        public Location(long timestamp, float accuracy, float speed, double lat, double lng) {
            this.timestamp = timestamp;
            this.accuracy = accuracy;
            this.speed = speed;
            this.lat = lat;
            this.lng = lng;
        }
    }
}
