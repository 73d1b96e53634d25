/*
 * Builds the JSON request bodies the driver app sends to its server and returns each as a string:
 * availability, delivery checkpoints, task completions, periodic location reports, phone
 * verification and log entries. Device and location values come from SysUtil, SysPref and
 * UserPref, so each result depends on what those preferences hold at call time. Every builder
 * catches JSONException and logs it through Timber, then returns the object as built so far,
 * except getAvailability, which returns an empty string. Positions use the GeoJSON Point layout,
 * with longitude before latitude.
 */
package com.rendatix.driverapp.legacy.conn;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rendatix.driver.base.os.ContextExtKt;
import com.rendatix.driver.base.permission.PermissionsKt;
import com.rendatix.driver.base.util.RemoteConfigEnum;
import com.rendatix.driverapp.legacy.geofence.LocationHistory;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.data.model.Protocol;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.pref.SysPref;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.SysUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DataMaker {

    private static final String TAG = DataMaker.class.getSimpleName();

    /**
     * The connection type is 2 on Wi-Fi and 1 otherwise. On a JSONException this method returns an
     * empty string instead of partial JSON, so callers must handle a blank body.
     */
    public static String getAvailability(Context context, boolean isAvailable, String imei, String version, String app_version) {
        JSONObject data = new JSONObject();
        try {
            data.put("is_available", isAvailable);
            data.put("uuid", imei);
            data.put("device_id", app_version);
            data.put("app_version", version);
            data.put("battery", SysUtil.getBatteryLevel(context));
            data.put("app_version", SysUtil.getAppVersion(context));
            data.put("time_drift", SysPref.getTimeDiff(context));
            data.put("connection_type", (SysUtil.isWifiConnection(context)) ? 2 : 1);
            data.put("os_version", Build.VERSION.RELEASE);
            data.put("os", "Android");
            data.put("handset", SysUtil.getDeviceName());
            data.put("network_carrier", SysUtil.getCarrierName(context));
        } catch (JSONException e) {
            Timber.e(e);
            return "";
        }

        return data.toString();
    }

    /**
     * Reports reaching checkpoint number num at updateTime together with the last saved position,
     * and adds the receipt status when a protocol is given.
     */
    public static String getCheckpoint(Context context, int num, Protocol protocol, long updateTime) {

        JSONObject data = new JSONObject();
        JSONObject pos = new JSONObject();
        JSONArray coordinates = new JSONArray();
        // These values are sent when no position is stored: speed and accuracy of -1 and a
        // timestamp of 0.
        double speed = -1.0;
        long time = 0;
        double accuracy = -1.0;

        try {
            // A stored latitude or longitude of exactly 0 counts as no fix, so the point is sent
            // as [0.0, 0.0] with the values above. For latitude -23.5 and longitude -46.6 the
            // array is [-46.6, -23.5].
            if (UserPref.getLastLatitude(context) == 0 || UserPref.getLastLongitude(context) == 0) {
                coordinates.put(0.0);
                coordinates.put(0.0);

            } else {
                speed = UserPref.getLastLocationSpeed(context);
                accuracy = UserPref.getLastLocationAccuracy(context);
                time = UserPref.getLastLocationSavedTime(context);
                coordinates.put(UserPref.getLastLongitude(context));
                coordinates.put(UserPref.getLastLatitude(context));
            }

            pos.put("type", "Point");
            pos.put("coordinates", coordinates);
            pos.put("speed", speed);
            pos.put("timestamp", time);
            pos.put("accuracy", accuracy);

            // date is the caller's update time, separate from the stored fix timestamp sent inside
            // pos.
            data.put("date", updateTime);
            data.put("index", num);
            // The position is stored as a string of serialized JSON, not as a nested object as in
            // getLocation.
            data.put("pos", pos.toString());

            if (protocol != null) {
                data.put("e_receipt_status", protocol.getStatus());
                // Only status 2 carries the signer's name and document.
                if (protocol.getStatus() == 2) {
                    data.put("e_receipt_contact_name", protocol.getName());
                    data.put("e_receipt_contact_id", protocol.getDoc());
                }
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        return data.toString();
    }

    /**
     * Marks one task complete at the current time. The task's protocol must be non-null, because a
     * NullPointerException there is not caught by the JSONException handler.
     */
    public static String getSingleTask(Context context, Task task) {

        JSONObject data = new JSONObject();

        try {
            data.put("completed_at", SysUtil.getCurrentTime(context));
            data.put("using_barcode_reader", task.isUsingBarcodeReader());
            JSONArray tasks = new JSONArray();
            tasks.put(task.getId());
            data.put("tasks", tasks);
            JSONObject protocol = new JSONObject();
            protocol.put("signed_by_name", task.getProtocol().getName());
            protocol.put("signed_by_document", task.getProtocol().getDoc());
            protocol.put("status", task.getProtocol().getStatus());
            data.put("ack", protocol);
        } catch (JSONException e) {
            Timber.e(e);
        }
        return data.toString();
    }

    /**
     * Marks several tasks complete under one shared protocol, which must be non-null.
     */
    public static String getMultipleTasks(Context context, List<Task> tasks, Protocol protocol) {
        JSONObject data = new JSONObject();
        try {
            data.put("completed_at", SysUtil.getCurrentTime(context));
            JSONArray identifiers = new JSONArray();
            boolean usingBarcodeReader = false;
            for (Task task : tasks) {
                identifiers.put(task.getId());
                // Becomes true if any task used the barcode reader; an empty list sends an empty
                // tasks array and false.
                usingBarcodeReader = task.isUsingBarcodeReader() || usingBarcodeReader;
            }
            data.put("tasks", identifiers);
            data.put("using_barcode_reader", usingBarcodeReader);
            JSONObject protocolData = new JSONObject();
            protocolData.put("signed_by_name", protocol.getName());
            protocolData.put("signed_by_document", protocol.getDoc());
            protocolData.put("status", protocol.getStatus());
            data.put("ack", protocolData);
        } catch (JSONException e) {
            Timber.e(e);
        }
        return data.toString();
    }

    /**
     * Wraps already serialized task JSON objects into one array. Parsing stops at the first string
     * that is not a JSON object, so for the inputs good, bad, good the result holds only the first
     * object.
     */
    public static String getGroupedTasks(List<String> tasks) {
        JSONArray data = new JSONArray();
        try {
            for (String task : tasks) {
                JSONObject jo = new JSONObject(task);
                data.put(jo);
            }
        } catch (JSONException e) {
            Timber.e(e);
        }

        return data.toString();
    }

    public static String getLocation(Context context) {

        JSONObject location = new JSONObject();
        JSONObject pos = new JSONObject();
        JSONArray coordinates = new JSONArray();

        try {
            // Accuracy is rounded to a whole number for confidence, and is also sent unrounded as
            // the accuracy inside pos below.
            location.put("confidence", Math.round(UserPref.getLastLocationAccuracy(context)));
            location.put("battery", SysUtil.getBatteryLevel(context));
            location.put("app_version", SysUtil.getAppVersion(context));
            location.put("time_drift", SysPref.getTimeDiff(context));
            location.put("connection_type", (SysUtil.isWifiConnection(context)) ? 2 : 1);
            location.put("os_version", Build.VERSION.RELEASE);
            location.put("os", "Android");
            location.put("handset", SysUtil.getDeviceName());
            // Cell tower fields are always sent as zero.
            location.put("mcc", 0);
            location.put("mnc", 0);
            location.put("lac", 0);
            location.put("cid", 0);

            coordinates.put(UserPref.getLastLongitude(context));
            coordinates.put(UserPref.getLastLatitude(context));
            pos.put("coordinates", coordinates);
            pos.put("type", "Point");
            pos.put("timestamp", UserPref.getLastLocationSavedTime(context));
            pos.put("accuracy", UserPref.getLastLocationAccuracy(context));

            location.put("pos", pos);

            // Both remote config flags are read on each call. This one adds the auth type and
            // whether notification permissions are granted.
            if (FirebaseRemoteConfig.getInstance().getBoolean(RemoteConfigEnum.ENABLE_EXTRA_INFO_IN_POSITION_UPDATE.getValue())) {
                location.put("is_cognito_auth", UserPref.isBearerAuth(context));
                location.put("has_permission_notification", ContextExtKt.arePermissionsGranted(context, PermissionsKt.getNotificationPermissions()));
            }

            // Location history is included unless the remote flag that removes it is on.
            if (!FirebaseRemoteConfig.getInstance().getBoolean(RemoteConfigEnum.REMOVE_LOCATION_HISTORY_FROM_LOCATION_UPDATE.getValue()))
                location.put("location_history", LocationHistory.getSerializedJSONArray(context));

            location.put("has_nfc", false);
            // current_itinerary is added only while a current order is stored.
            Order order = UserPref.getCurrentOrder(context);
            if (order != null)
                location.put("current_itinerary", order.getId());
        } catch (JSONException e) {
            Timber.e(e);
        }

        return location.toString();
    }

    /**
     * Builds a location report shaped like getLocation's, but with zero coordinates, timestamp,
     * accuracy, speed, battery, drift and confidence. Only the app version, OS version and handset
     * are real values.
     */
    public static String getInvalidLocation(Context context) {
        JSONObject location = new JSONObject();
        JSONObject pos = new JSONObject();
        JSONArray coordinates = new JSONArray();

        try {
            location.put("confidence", 0);
            location.put("battery", 0);
            location.put("app_version", SysUtil.getAppVersion(context));
            location.put("time_drift", 0);
            location.put("connection_type", 1);
            location.put("os_version", Build.VERSION.RELEASE);
            location.put("os", "Android");
            location.put("handset", SysUtil.getDeviceName());
            location.put("mcc", 0);
            location.put("mnc", 0);
            location.put("lac", 0);
            location.put("cid", 0);

            coordinates.put(0.0);
            coordinates.put(0.0);
            pos.put("coordinates", coordinates);
            pos.put("type", "Point");
            pos.put("timestamp", 0);
            pos.put("accuracy", 0);
            pos.put("speed", 0);

            location.put("pos", pos);
        } catch (JSONException e) {
            Log.e(TAG, "Error generating invalid location JSON: " + e.getMessage());
            Timber.e(e);
        }
        return location.toString();
    }

    /**
     * Body asking the server to send a verification code to the phone.
     */
    public static String getCheckPhone(String phone) {
        JSONObject data = new JSONObject();
        try {
            data.put("phone_number", phone);
        } catch (JSONException e) {
            Timber.e(e);
        }
        return data.toString();
    }

    /**
     * Body checking the code the phone received; uuid is this device's push registration id.
     */
    public static String getCheckCode(String phone, String code, String registrationId) {
        JSONObject data = new JSONObject();
        try {
            data.put("phone_number", phone);
            data.put("code", code);
            data.put("uuid", registrationId);
        } catch (JSONException e) {
            Timber.e(e);
        }
        return data.toString();
    }

    //warning - pass null for dont need itinerary pk
    public static String getLog(Context context, String itineraryPk) {

        JSONObject data = new JSONObject();
        JSONObject fields = new JSONObject();

        try {
            // TextUtils.isEmpty treats both null and an empty string as absent, so either one
            // leaves out itinerary_pk.
            if (!TextUtils.isEmpty(itineraryPk))
                data.put("itinerary_pk", itineraryPk);

            // Even with no itinerary the body still carries extra with a timestamp.
            fields.put("timestamp", SysUtil.getCurrentTime(context));
            data.put("extra", fields);
        } catch (JSONException e) {
            Timber.e(e);
        }

        return data.toString();
    }

    //get a single log with assorted fields
    public static String getLog(Context context, String itineraryPk, HashMap<String, String> messages) {

        JSONObject data = new JSONObject();
        JSONObject fields = new JSONObject();

        try {
            // Unlike the other log builders, itinerary_pk is put here without an emptiness check.
            data.put("itinerary_pk", itineraryPk);
            for (Map.Entry<String, String> e : messages.entrySet())
                fields.put(e.getKey(), e.getValue());
            // The timestamp is written after the messages, so a message keyed timestamp is
            // replaced by the current time.
            fields.put("timestamp", SysUtil.getCurrentTime(context));
            data.put("extra", fields);
        } catch (JSONException e) {
            Timber.e(e);
        }

        return data.toString();
    }

    //get list of logs
    public static String getLogList(Context context, String key, String itineraryPk, List<String> messages) {
        JSONObject data = new JSONObject();
        JSONObject fields = new JSONObject();
        JSONArray values = new JSONArray();

        try {
            if (!TextUtils.isEmpty(itineraryPk))
                data.put("itinerary_pk", itineraryPk);

            for (String e : messages)
                values.put(e);
            // All messages go into one array under the caller's key inside extra. For example, key
            // errors with messages a and b gives extra {errors: [a, b], timestamp: now}, and a key
            // named timestamp would be overwritten on the next line.
            fields.put(key, values);
            fields.put("timestamp", SysUtil.getCurrentTime(context));
            data.put("extra", fields);

        } catch (JSONException e) {
            Timber.e(e);
        }
        return data.toString();
    }
}
