/*
 * Keeps a single update-order request as a string under one key in its own preference base.
 * Because the value has a base to itself, clearBase removes it without touching other preferences.
 */
package com.rendatix.driverapp.legacy.order;

import android.content.Context;

import com.rendatix.driver.base.legacy.BasePref;
import com.rendatix.driverapp.R;

public class UpdateOrderRequestPref extends BasePref {
    public static final String TAG = UpdateOrderRequestPref.class.getSimpleName();

    /**
     * Both constants are string resource ids passed to BasePref, not the base and key names
     * themselves.
     */
    public static final int UPDATE_ORDER_REQUEST_BASE = R.string.pref_update_order_request_base;
    public static final int UPDATE_ORDER_REQUEST_KEY = R.string.pref_update_order_request_key;

    public static void clearBase(Context context) {
        cleanBase(context, UPDATE_ORDER_REQUEST_BASE);
    }

    /**
     * Overwrites any earlier request, since only one key is ever used.
     */
    public static void setUpdateOrderRequest(Context context, String updateOrderRequest) {
        set(context, UPDATE_ORDER_REQUEST_BASE, UPDATE_ORDER_REQUEST_KEY, updateOrderRequest);
    }

    public static String getUpdateOrderRequest(Context context) {
        return get(context, UPDATE_ORDER_REQUEST_BASE, UPDATE_ORDER_REQUEST_KEY);
    }
}
