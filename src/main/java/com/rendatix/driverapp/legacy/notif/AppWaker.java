/*
 * Routes an incoming push bundle to the app's order handling. wakeApp parses the payload string as
 * an order offer, and while the user is marked available it gates offers behind mock-location,
 * root and location-permission checks, then either opens the offer screen or queues the offer.
 * Taken, cancelled and flex-election-won codes update the shared OrderQueue or send broadcasts,
 * while deallocation is handled whatever the availability. The same payload is then parsed again
 * as a Notification to pick up the update-order codes. Every rejection goes through
 * sendLogOrderDenied, which posts to the main thread and reports to both the analytics facade and
 * the offer-denied URL.
 */
package com.rendatix.driverapp.legacy.notif;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.crashlytics.android.Crashlytics;
import com.rendatix.driver.base.report.analytics.AnalyticsFacade;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.OrderOfferActivity;
import com.rendatix.driverapp.legacy.model.Notification;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.OrderOffer;
import com.rendatix.driverapp.legacy.model.UpdateOrderRequest;
import com.rendatix.driverapp.legacy.order.UpdateOrderRequestPref;
import com.rendatix.driverapp.legacy.pref.SysPref;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.queue.OrderQueue;
import com.rendatix.driverapp.legacy.util.DateTimeUtil;
import com.rendatix.driverapp.legacy.util.OfferUtil;
import com.rendatix.driverapp.legacy.util.RootUtil;
import com.rendatix.driverapp.legacy.util.SysUtil;
import com.rendatix.driverapp.util.AppWakerAnalyticsEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import timber.log.Timber;

public class AppWaker {

    /**
     * These keys are shared by the JSON body sent to the denied URL and by the analytics event, so
     * both carry the same field names.
     */
    private static final String ANALYTICS_GPS_MODE_KEY = "gps_mode";
    private static final String ANALYTICS_DENIED_BY_KEY = "denied_by";

    /**
     * Expects the payload JSON under the gcm_payload_key string resource; an exception from
     * parsing or from any handler below is caught and logged by the outer catch, so a malformed
     * message is dropped instead of propagating to the caller.
     */
    public static void wakeApp(Bundle data, Context context) {

        try {
            String notif_payload_str = data.getString(context.getString(R.string.gcm_payload_key));
            // Parsed as OrderOffer for every code, because the branches below only need its code
            // and id, plus hasCharge for cancellation.
            OrderOffer order = MainApplication.gson.fromJson(notif_payload_str, OrderOffer.class);

            // When the user is not available, offer, taken, election-won and cancelled codes are
            // ignored entirely, but the deallocation and update codes further down still run.
            if (UserPref.isAvailable(context)) {

                if (context.getString(R.string.gcm_code_order_offer).equalsIgnoreCase(order.get_code())) {

                    // The checks run in the order mock location, root, permission, and the first
                    // match is the reason logged; each one returns from wakeApp, so the
                    // deallocation and update-push handling below are skipped as well.
                    if (SysPref.isUsingMockLocation(context)) {// mock location app is running, avoid the order offer!
                        Timber.i("* order denied by mock location");
                        sendLogOrderDenied(context, order.getId(), context.getString(R.string.log_action_mock_location));
                        return; //order offer won't be received by user with mock location app running
                    } else if (RootUtil.isDeviceRooted()) {
                        Timber.i("* order denied by android root");
                        sendLogOrderDenied(context, order.getId(), context.getString(R.string.log_action_android_root));
                        return;
                    } else if (SysUtil.isLocationPermissionDenied(context)) {
                        Timber.i("* order denied by location permission denied");
                        sendLogOrderDenied(context, order.getId(), context.getString(R.string.log_action_location_permission_denied));
                        return;
                    }

                    Timber.i("ORDER OFFER: " + order.getId());
                    // Receipt is reported to the offer-received URL, formatted with the order id,
                    // before the working and expiry checks, so offers that are then denied are
                    // still recorded as received.
                    OfferUtil.callOfferEvent(context, context.getString(R.string.url_election_offer_received, order.getId()));
                    boolean isWorking = UserPref.isWorking(context);
                    boolean ordemIsExpired = DateTimeUtil.isOrderExpired(context, order.getExpiresOn());

                    // Only a driver who is not working and holds an unexpired offer sees it; if
                    // both conditions fail, isWorking is checked first and becomes the logged
                    // reason.
                    if (!isWorking && !ordemIsExpired) {
                        Timber.i("OfferActivity running? " + OrderOfferActivity.isRunning());
                        // While the offer screen is already running, the raw bundle is queued
                        // under the order id instead of starting the activity again.
                        if (OrderOfferActivity.isRunning()) {
                            OrderQueue.addOffer(order.getId(), data);
                            Timber.i("Order offer added on queue");
                        } else {
                            showOffer(context, data);
                            Timber.i("Order offer wake");
                        }
                    } else {
                        if (isWorking) {
                            Timber.i("User is working");
                            sendLogOrderDenied(context, order.getId(), context.getString(R.string.log_action_denied_user_already_working));
                        } else {
                            Timber.i("Order is expired");
                            sendLogOrderDenied(context, order.getId(), context.getString(R.string.log_action_denied_order_expired));
                        }
                    }

                } else if (context.getString(R.string.gcm_code_order_taken).equalsIgnoreCase(order.get_code())) {
                    // A taken order is logged as denied, its pending queued offer is removed, and
                    // its id is recorded as taken in OrderQueue.
                    Timber.i("ORDER TAKEN: " + order.getId());
                    sendLogOrderDenied(context, order.getId(), context.getString(R.string.log_action_denied_order_taken));
                    // Removing first means an offer already waiting in the queue is not shown
                    // after another driver has taken it.
                    OrderQueue.removeOffer(order.getId());
                    OrderQueue.addOrderTaken(order.getId());

                } else if (context.getString(R.string.gcm_code_flex_election_won).equalsIgnoreCase(order.get_code())) {
                    Timber.i("FLEX ELECTION WON: " + order.getId());
                    // Broadcast with no extras, so receivers learn only that an election was won.
                    Intent intent = new Intent("com.rendatix.offer.FLEX_ELECTION_WON");
                    context.sendBroadcast(intent);
                    Timber.i("Election won awake");

                } else if (context.getString(R.string.gcm_code_order_cancelled).equalsIgnoreCase(order.get_code())) {
                    Timber.i("ORDER CANCELLED: " + order.getId());
                    sendLogOrderDenied(context, order.getId(), context.getString(R.string.log_action_denied_order_canceled));
                    OrderQueue.removeOffer(order.getId());
                    // hasCharge is passed along so the queue records whether the cancellation
                    // carries a charge.
                    OrderQueue.addOrderCancelled(order.getId(), order.hasCharge());
                    Intent intent = new Intent("com.rendatix.order.CANCELLED");
                    context.sendBroadcast(intent);
                    // Overwrites the order details attached to crash reports, since no order is
                    // active after the cancellation.
                    clearCrashlyticsOrderInformation(context);
                }
            }

            // Outside the availability check, so a deallocation is processed even for an
            // unavailable user, unless an early return above already ended the method.
            if (context.getString(R.string.gcm_code_order_deallocated).equalsIgnoreCase(order.get_code())) {
                Timber.i("ORDER DEALLOCATED: " + order.getId());
                sendLogOrderDenied(context, order.getId(), context.getString(R.string.log_action_denied_order_deallocated));
                clearCrashlyticsOrderInformation(context);
                Intent intent = new Intent("com.rendatix.order.DEALLOCATED");
                context.sendBroadcast(intent);
            }

            // This separate try makes a failure here get logged on its own; the code is read
            // through Notification.getCode rather than OrderOffer.get_code.
            try {
                String payload = data.getString(context.getString(R.string.gcm_payload_key));
                Notification updateOrderPush = MainApplication.gson.fromJson(payload, Notification.class);

                if (context.getString(R.string.gcm_code_update_order_push)
                        .equalsIgnoreCase(updateOrderPush.getCode())) {
                    Intent intent = new Intent("com.rendatix.update.UPDATE_ORDER_PUSH");
                    context.sendBroadcast(intent);
                } else if (context.getString(R.string.gcm_code_update_order_request_push)
                        .equalsIgnoreCase(updateOrderPush.getCode())) {
                    handleUpdateOrderRequestPush(context, updateOrderPush, payload);
                }
            } catch (Exception e) {
                Timber.e(e);
            }

        } catch (Exception e) {
            Timber.e(e);
        }
    }


    /**
     * Sets the crash-report order id to 0 and the product to an empty string, so later crash
     * reports don't carry the finished order.
     */
    private static void clearCrashlyticsOrderInformation(Context context) {
        Crashlytics.setInt(context.getString(R.string.crashlytics_order_id_int), 0);
        Crashlytics.setString(context.getString(R.string.crashlytics_product_string), "");
    }

    /**
     * Acts only if the stored current order parses, has a positive id, and that id equals the
     * request's itinerary pk. For example, with current order 57, a request for 57 is stored and
     * broadcast, while a request for 58 is ignored.
     */
    public static void handleUpdateOrderRequestPush(Context context, Notification updateOrderPush, String payload) {
        UpdateOrderRequest updateOrder = MainApplication.gson.fromJson(payload, UpdateOrderRequest.class);
        Order currentOrder = MainApplication.gson.fromJson(UserPref.getCurrentOrderJSONString(context), Order.class);

        if (currentOrder != null
                && currentOrder.getId() > 0
                && updateOrder.getItineraryPk() == currentOrder.getId()) {

            // The request is saved in preferences as well as sent in the broadcast, so it can
            // still be read after the broadcast has passed.
            UpdateOrderRequestPref.setUpdateOrderRequest(context, MainApplication.gson.toJson(updateOrder));
            final Intent intent = new Intent("com.rendatix.update.UPDATE_ORDER_REQUEST_PUSH");
            // setPackage limits delivery to receivers inside this app.
            intent.setPackage(context.getPackageName());
            intent.putExtra(UpdateOrderRequest.BUNDLE_NAME, updateOrder);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Starts OrderOfferActivity with the original push extras. NEW_TASK is needed because the
     * context may not be an Activity, and SINGLE_TOP reuses an instance already on top instead of
     * stacking another one.
     */
    private static void showOffer(Context context, Bundle extras) {
        Timber.i("SHOW OFFER DIRECTLY");

        Intent offerIntent = new Intent(context, OrderOfferActivity.class);
        offerIntent.putExtras(extras);
        offerIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        offerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(offerIntent);
    }

    /**
     * The work is posted to the main looper, so it runs on the UI thread after the current call
     * returns, whichever thread called it. The same denied_by and gps mode values go out twice: as
     * a JSON body to the offer-denied URL and as an analytics event.
     */
    private static void sendLogOrderDenied(final Context context, final Integer offerId, final String deniedBy) {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonParams = new JSONObject();
                try {
                    jsonParams.put(ANALYTICS_DENIED_BY_KEY, deniedBy);
                    jsonParams.put(ANALYTICS_GPS_MODE_KEY, SysUtil.getGpsModeLog(context));

                } catch (Exception e) {
                    // If filling the JSON fails, the exception is reported and the partly built
                    // JSON is still sent below.
                    Crashlytics.getInstance().core.logException(e);
                }

                AnalyticsFacade.INSTANCE.trackEvent(AppWakerAnalyticsEvents.ORDER_DENIED, new Function1<AnalyticsFacade.Builder, Unit>() {

                    @Override
                    public Unit invoke(AnalyticsFacade.Builder builder) {

                        builder.putString(ANALYTICS_DENIED_BY_KEY, deniedBy);
                        builder.putString(ANALYTICS_GPS_MODE_KEY, SysUtil.getGpsModeLog(context));
                        return null;
                    }
                });

                String url = context.getString(R.string.url_election_offer_denied, offerId);
                OfferUtil.callOfferEvent(context, url, jsonParams.toString());
            }
        });
    }
}
