/*
 * Static facade over BasePref that keeps the signed-in driver's profile, location samples, timing
 * marks, availability, current order and flags in one preference base. It also holds an in-memory
 * Cognito token and a single availability listener. setUser copies a User model into many keys at
 * once, and clear wipes the base. The current order is stored as Gson JSON, where an empty string
 * means no order, and isWorking, getCurrentOrder and getCurrentOrderId all read that string.
 * getAuthHeader chooses Bearer with the in-memory token or ApiKey with the stored email and key.
 */
package com.rendatix.driverapp.legacy.pref;

import android.content.Context;
import android.text.TextUtils;

import com.rendatix.driver.base.legacy.BasePref;
import com.rendatix.driver.base.util.IsCognitoAuthKt;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.User;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.rendatix.driverapp.data.usecase.mqtt.UserCurrentState;
import com.rendatix.driverapp.legacy.util.SysUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * @deprecated New features should use the Store pattern, see [DriverStore] for reference
 */
@kotlin.Deprecated(message = "New features should use the Store pattern, see DriverStore for reference")
public class UserPref extends BasePref {

    private static final int USER_BASE = R.string.pref_user_base;

    /**
     * A static field outside the preference base, so clear() leaves it untouched and it is gone
     * once the process ends.
     */
    private static String token;

    /**
     * Told of the driver's state (MQTT position on, available) each time the availability changes.
     */
    private static Function1<UserCurrentState, Unit> userListener;

    public static void setId(Context context, String id) {
        set(context, USER_BASE, R.string.pref_user_id, id);
    }

    public static String getId(Context context) {
        return get(context, USER_BASE, R.string.pref_user_id);
    }

    public static String getFirstName(Context context) {
        String fullName = get(context, USER_BASE, R.string.pref_user_name);
        // Takes everything before the first space: "Ana Maria" gives "Ana", an empty name gives
        // "", and a name starting with a space also gives "".
        return fullName.split(" ")[0];
    }

    public static void setName(Context context, String name) {
        set(context, USER_BASE, R.string.pref_user_name, name);
    }

    public static String getName(Context context) {
        return get(context, USER_BASE, R.string.pref_user_name);
    }

    public static String getHelpCenterUrl(Context context) {
        return get(context, USER_BASE, R.string.pref_user_help_center);
    }

    public static void setPhone1(Context context, String phone1) {
        set(context, USER_BASE, R.string.pref_user_phone, phone1);
    }

    public static String getPhone1(Context context) {
        return get(context, USER_BASE, R.string.pref_user_phone);
    }

    public static void setPhone2(Context context, String phone2) {
        set(context, USER_BASE, R.string.pref_user_phone2, phone2);
    }

    public static String getPhone2(Context context) {
        return get(context, USER_BASE, R.string.pref_user_phone2);
    }

    public static void setEmail(Context context, String email) {
        set(context, USER_BASE, R.string.pref_user_email, email);
    }

    public static String getEmail(Context context) {
        return get(context, USER_BASE, R.string.pref_user_email);
    }

    public static void setCnpj(Context context, String cnpj) {
        set(context, USER_BASE, R.string.pref_user_cnpj, cnpj);
    }

    public static String getCnpj(Context context) {
        return get(context, USER_BASE, R.string.pref_user_cnpj);
    }

    public static void setKey(Context context, String key) {
        set(context, USER_BASE, R.string.pref_user_key, key);
    }

    public static String getKey(Context context) {
        return get(context, USER_BASE, R.string.pref_user_key);
    }

    public static void setImage(Context context, String imageUrl) {
        set(context, USER_BASE, R.string.pref_user_image, imageUrl);
    }

    public static String getImage(Context context) {
        return get(context, USER_BASE, R.string.pref_user_image);
    }

    public static void setCreated(Context context, long created) {
        setLong(context, USER_BASE, R.string.pref_user_created, created);
    }

    public static long getCreated(Context context) {
        return getLong(context, USER_BASE, R.string.pref_user_created);
    }

    /**
     * Coordinates are kept as float, so near 45 degrees the stored value moves in steps of about
     * 4e-6 degrees.
     */
    public static void setLastLatitude(Context context, float lat) {
        setFloat(context, USER_BASE, R.string.pref_user_last_latitude, lat);
    }

    public static float getLastLatitude(Context context) {
        return getFloat(context, USER_BASE, R.string.pref_user_last_latitude);
    }

    public static void setLastLongitude(Context context, float lon) {
        setFloat(context, USER_BASE, R.string.pref_user_last_longitude, lon);
    }

    public static float getLastLongitude(Context context) {
        return getFloat(context, USER_BASE, R.string.pref_user_last_longitude);
    }

    public static void setLastLocationSentTime(Context context, long time) {
        setLong(context, USER_BASE, R.string.pref_user_last_location_sent_time, time);
    }

    public static long getLastLocationSentTime(Context context) {
        return getLong(context, USER_BASE, R.string.pref_user_last_location_sent_time);
    }

    public static void setLastLocationSavedTime(Context context, long time) {
        setLong(context, USER_BASE, R.string.pref_user_last_location_saved_time, time);
    }

    public static long getLastLocationSavedTime(Context context) {
        return getLong(context, USER_BASE, R.string.pref_user_last_location_saved_time);
    }

    public static void setLastLocationSavedElapsedTimeInNano(Context context, long time) {
        setLong(context, USER_BASE, R.string.pref_user_last_location_saved_elapsed_time_in_nano, time);
    }

    public static long getLastLocationSavedElapsedTimeInNano(Context context) {
        return getLong(context, USER_BASE, R.string.pref_user_last_location_saved_elapsed_time_in_nano);
    }

    public static void setLastPing(Context context, long time) {
        setLong(context, USER_BASE, R.string.pref_user_last_ping, time);
    }

    public static long getLastPing(Context context) {
        return getLong(context, USER_BASE, R.string.pref_user_last_ping);
    }

    public static void setLastCallZendeskConfig(Context context, long time) {
        setLong(context, USER_BASE, R.string.pref_user_last_call_zendesk_config, time);
    }

    public static long getLastCallZendeskConfig(Context context) {
        return getLong(context, USER_BASE, R.string.pref_user_last_call_zendesk_config);
    }

    public static void setLastLocationSpeed(Context context, float speed) {
        setFloat(context, USER_BASE, R.string.pref_user_last_location_speed, speed);
    }

    public static float getLastLocationSpeed(Context context) {
        return getFloat(context, USER_BASE, R.string.pref_user_last_location_speed);
    }

    public static void setLastLocationAccuracy(Context context, float accuracy) {
        setFloat(context, USER_BASE, R.string.pref_user_last_location_accuracy, accuracy);
    }

    public static float getLastLocationAccuracy(Context context) {
        return getFloat(context, USER_BASE, R.string.pref_user_last_location_accuracy);
    }

    public static void setAvailability(Context context, boolean available) {
        // The value is written before the notice, so the isAvailable read inside
        // notifyUserListener already sees it.
        setBoolean(context, USER_BASE, R.string.pref_user_availability, available);
        notifyUserListener(context);
    }

    public static boolean isAvailable(Context context) {
        return getBoolean(context, USER_BASE, R.string.pref_user_availability);
    }

    public static String getUserAvailability(Context context) {
        // The string form of isAvailable, for example "available" when the flag is true.
        return isAvailable(context) ? "available" : "unavailable";
    }

    public static void saveCurrentOrder(Context context, Order order) {
        // A null order is only logged, and whatever order was stored before stays in place.
        if (order != null) {
            set(context, USER_BASE, R.string.pref_user_current_order, MainApplication.gson.toJson(order));
        } else {
            Timber.e(new NullPointerException("Can't save a null Order."));
        }
    }

    public static void saveCurrentOrderFromNewModel(Context context, com.rendatix.driverapp.data.model.Order order) {
        // Stored under the same key as the legacy Order, so getCurrentOrder later parses this JSON
        // as the legacy class, and Gson skips any fields that class lacks.
        if (order != null) {
            set(context, USER_BASE, R.string.pref_user_current_order, MainApplication.gson.toJson(order));
        } else {
            Timber.e(new NullPointerException("Can't save a null Order."));
        }
    }

    public static void clearCurrentOrder(Context context) {
        set(context, USER_BASE, R.string.pref_user_current_order, "");
    }

    public static String getCurrentOrderJSONString(Context context) {
        return get(context, USER_BASE, R.string.pref_user_current_order);
    }

    public static Order getCurrentOrder(Context context) {
        // Stays null when nothing is stored or when parsing throws; the exception is logged and
        // never passed on to the caller.
        Order order = null;
        try {
            String orderJSON = getCurrentOrderJSONString(context);
            if (!TextUtils.isEmpty(orderJSON)) {
                order = MainApplication.gson.fromJson(orderJSON, Order.class);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return order;
    }

    public static boolean isWorking(Context context) {
        // Decides from the stored string alone and never parses it, unlike getCurrentOrder.
        return !StringUtil.isEmpty(getCurrentOrderJSONString(context));
    }

    public static void setTransportType(Context context, int transportType) {
        setInt(context, USER_BASE, R.string.pref_user_transport_type, transportType);
    }

    public static int getTransportType(Context context) {
        return getInt(context, USER_BASE, R.string.pref_user_transport_type);
    }

    public static void setGateway(Context context, int gateway) {
        setInt(context, USER_BASE, R.string.pref_user_gateway, gateway);
    }

    public static int getGateway(Context context) {
        return getInt(context, USER_BASE, R.string.pref_user_gateway);
    }

    public static int getCurrentOrderId(Context context) {
        // Yields 0 when no order is stored or parsing fails, which parses the whole order only to
        // read its id.
        int orderId = 0;
        try {
            String orderJSON = getCurrentOrderJSONString(context);
            if (!TextUtils.isEmpty(orderJSON)) {
                orderId = MainApplication.gson.fromJson(orderJSON, Order.class).getId();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return orderId;
    }

    public static void setUser(Context context, User user) {
        // Profile keys only: the API key, availability, current order and the other flags keep
        // their old values, and the listener is not notified.
        setId(context, String.valueOf(user.getId()));
        setName(context, user.getFull_name());
        setEmail(context, user.getEmail());
        setPhone1(context, user.getMobile_1());
        setPhone2(context, user.getMobile_2());
        setCnpj(context, user.getCnpj());
        setImage(context, user.getImages().getHigh());
        setCreated(context, user.getCreated());
        setTransportType(context, user.getTransportType());
        setGateway(context, user.getGateway());
        setRestPositionDisabled(context, user.isRestPositionDisabled());
        set(context, USER_BASE, R.string.pref_user_rendatix_phone, user.getRendatixPhone());
    }

    /**
     * The support phone the driver calls, from the last stored profile; "" before one is stored.
     */
    public static String getRendatixPhone(Context context) {
        return get(context, USER_BASE, R.string.pref_user_rendatix_phone);
    }

    public static void setCognitoToken(String token) {
        // Kept only in memory; getAuthHeader reads it whenever isBearerAuth is true.
        UserPref.token = token;
    }

    public static String getCognitoToken() {
        return token;
    }

    public static Boolean isBearerAuth(Context context) {
        // Bearer is chosen only when no API key is stored and Cognito auth is on; any stored key
        // forces ApiKey, even with Cognito on.
        return (getKey(context).isEmpty() && IsCognitoAuthKt.isCognitoAuth());
    }

    public static String getAuthHeader(Context context) {
        StringBuilder authHeader = new StringBuilder();
        if (isBearerAuth(context))
            return authHeader.append("Bearer ").append(getCognitoToken()).toString();
        else
            return authHeader.append("ApiKey ").append(getEmail(context)).append(":").append(getKey(context)).toString();
    }

    public static String getUserAgent(Context context) {
        // For example, an app version of "3.2.1" gives "DriverApp-Android-v3.2.1".
        return "DriverApp-Android-v" + SysUtil.getAppVersion(context);
    }

    public static long getLastProfileUpdate(Context context) {
        return getLong(context, USER_BASE, R.string.pref_user_last_profile_update);
    }

    public static void setProfileJustUpdated(Context context) {
        // Stamps the current wall-clock time in milliseconds, which getLastProfileUpdate reads
        // back.
        setLong(context, USER_BASE, R.string.pref_user_last_profile_update, System.currentTimeMillis());
    }

    public static boolean isRestPositionDisabled(Context context) {
        return getBoolean(context, USER_BASE, R.string.pref_user_disable_rest_position);
    }

    public static void setRestPositionDisabled(Context context, boolean disable) {
        setBoolean(context, USER_BASE, R.string.pref_user_disable_rest_position, disable);
    }

    /**
     * Whether the driver's settings send the position over MQTT; written at sign-in from them.
     */
    public static boolean isMqttPositionEnabled(Context context) {
        return getBoolean(context, USER_BASE, R.string.pref_user_enable_mqtt_position);
    }

    /**
     * A null listener stops the notices. The new listener is told the current state at once.
     */
    public static void setUserListener(Context context, Function1<UserCurrentState, Unit> listener) {
        // A single static slot, so each call replaces the previous listener.
        userListener = listener;
        notifyUserListener(context);
    }

    private static void notifyUserListener(Context context) {
        // Reached only from setAvailability and setUserListener. It reads both flags fresh from
        // preferences and calls the listener on the caller's thread.
        if (userListener != null) {
            userListener.invoke(new UserCurrentState(isMqttPositionEnabled(context), isAvailable(context)));
        }
    }

    public static boolean canChooseOptin(Context context) {
        return getBoolean(context, USER_BASE, R.string.pref_user_can_choose_optin);
    }

    public static void setCanChooseOptin(Context context, boolean canChoose) {
        setBoolean(context, USER_BASE, R.string.pref_user_can_choose_optin, canChoose);
    }


    public static boolean hasChosenAttendStart(Context context) {
        return getBoolean(context, USER_BASE, R.string.pref_user_chose_attend_start);
    }

    public static void setChoseAttendStart(Context context, boolean chose) {
        setBoolean(context, USER_BASE, R.string.pref_user_chose_attend_start, chose);
    }

    public static boolean isGovCompliant(Context context) {
        return getBoolean(context, USER_BASE, R.string.pref_user_is_gov_compliant);
    }

    public static void setGovCompliant(Context context, boolean compliant) {
        setBoolean(context, USER_BASE, R.string.pref_user_is_gov_compliant, compliant);
    }

    public static void setAssociatedCognito(Context context, boolean associated) {
        setBoolean(context, USER_BASE, R.string.pref_user_is_associated_cognito, associated);
    }

    public static boolean isAssociatedCognito(Context context) {
        return getBoolean(context, USER_BASE, R.string.pref_user_is_associated_cognito);
    }

    public static void clear(Context context) {
        // Removes every key in the user base, including the current order and availability, but
        // leaves the in-memory token and listener alone and sends no notice.
        cleanBase(context, USER_BASE);
    }

}
