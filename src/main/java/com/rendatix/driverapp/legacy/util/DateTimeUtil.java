/*
 * The interval checks subtract a time saved in UserPref from SysUtil.getCurrentTime, so both must
 * be seconds on the same clock. The formatters create a new SimpleDateFormat on every call instead
 * of sharing one.
 */
package com.rendatix.driverapp.legacy.util;

import android.content.Context;

import com.rendatix.driverapp.legacy.pref.UserPref;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time helpers. Server times and the app's own clock (SysUtil.getCurrentTime) are in seconds.
 */
public class DateTimeUtil {

    /**
     * The server is asked for its clock at most once per this many seconds.
     */
    public static final long PING_INTERVAL_IN_SECONDS = 5 * 60;

    /**
     * A position is uploaded at most once per this many seconds.
     */
    public static final long SEND_LOCATION_INTERVAL_IN_SECONDS = 50;

    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private static final Locale LOCALE = new Locale("pt", "BR");

    public static Locale getLocale() {
        return LOCALE;
    }

    /**
     * Hours and minutes of a time in milliseconds, e.g. "14:05".
     */
    public static String getFormattedTime(long timeInMillis) {
        // Uses the device's default time zone, as SimpleDateFormat does when none is set.
        return new SimpleDateFormat("HH:mm", LOCALE).format(new Date(timeInMillis));
    }

    /**
     * A time in milliseconds in ISO 8601 form in the given zone.
     */
    public static String convertToISO(long timeInMillis, TimeZone timeZone) {
        // Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(ISO_FORMAT, Locale.US);
        format.setTimeZone(timeZone);
        return format.format(new Date(timeInMillis));
    }

    public static String getCurrentTimeInISOFormat() {
        // UTC here makes the clock agree with the literal 'Z' that the format always appends.
        return convertToISO(System.currentTimeMillis(), TimeZone.getTimeZone("UTC"));
    }

    /**
     * True when the offer's expiry time (seconds) has passed on the app's clock; an offer without
     * expiry (0) never expires.
     */
    public static boolean isOrderExpired(Context context, long expiresOn) {
        return expiresOn > 0 && SysUtil.getCurrentTime(context) > expiresOn;
    }

    public static boolean isNeedCallPing(Context context) {
        // E.g. last ping at 1000 and now 1300: 300 >= 300, so a ping is due; at 1299 it is not.
        return SysUtil.getCurrentTime(context) - UserPref.getLastPing(context) >= PING_INTERVAL_IN_SECONDS;
    }

    public static boolean isNeedSendLocation(Context context) {
        // Same test as isNeedCallPing with a 50-second step: sent at 1000, due again at 1050.
        return SysUtil.getCurrentTime(context) - UserPref.getLastLocationSentTime(context) >= SEND_LOCATION_INTERVAL_IN_SECONDS;
    }
}
