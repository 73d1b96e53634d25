/*
 * Holds app-wide static state for incoming order offers: a queue of raw offer bundles keyed by
 * order id, a set of taken order ids, and a map from cancelled order ids to a charge flag. Offers
 * enter through addOffer and leave through getNextOffer. getNextOffer deserializes each queued
 * bundle, drops expired offers from the queue, sorts the rest by straight-line distance from the
 * driver to each offer's origin, and then removes and returns the nearest bundle.
 * clearAllOrderQueue empties all three collections at once.
 */
package com.rendatix.driverapp.legacy.queue;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.model.OrderOffer;
import com.rendatix.driverapp.legacy.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class OrderQueue {
    /**
     * Insertion order is kept, but getNextOffer picks the nearest offer rather than the oldest
     * one.
     */
    private static LinkedHashMap<Integer, Bundle> offerQueue = new LinkedHashMap<>();
    private static HashMap<Integer, Boolean> cancelledOrderList = new HashMap<>();
    private static Set<Integer> offerTakenList = new HashSet<>();

    public static void addOffer(@Nullable Integer orderID, @NonNull Bundle bundle) {
        // A null id is dropped, and the first bundle stored for an id wins, so later duplicates
        // are ignored.
        if (orderID != null && !offerQueue.containsKey(orderID)) {
            offerQueue.put(orderID, bundle);
        }
    }

    public static int getOfferQueueSize() {
        return offerQueue.size();
    }

    public static Bundle getNextOffer(Context context, @NonNull Location driverLastLocation) {
        int size = offerQueue.size();
        if (size > 0) {
            // A null location is logged and yields null, and the queue is left untouched.
            if (driverLastLocation == null) { //This should not happen here
                Crashlytics.getInstance().core.logException(new Exception("Driver has no location in LocationHistory when trying to get next Offer"));
                return null;
            }

            ArrayList<OrderOffer> offers = new ArrayList<>();
            ArrayList<OrderOffer> expiredOffers = new ArrayList<>();

            for (Map.Entry<Integer, Bundle> entry : offerQueue.entrySet()) {
                if (entry != null) {
                    // A bundle that lacks the payload key or fails to parse gives null. It is
                    // neither sorted nor removed, so it stays in the queue.
                    OrderOffer offer = deserializeOffer(context, entry.getValue());
                    if (offer != null && DateTimeUtil.isOrderExpired(context, offer.getExpiresOn())) {
                        expiredOffers.add(offer);
                    }
                    if (offer != null) {
                        offers.add(offer);
                    }
                }
            }

            if (expiredOffers.size() > 0) {
                offers.removeAll(expiredOffers);
                for (OrderOffer o : expiredOffers) {
                    // Removal uses the id inside the payload, so it only hits the entry when that
                    // id equals the queue key.
                    offerQueue.remove((Integer) o.getId());
                }
            }

            //Sort list by closer origin
            Collections.sort(offers, new OfferComparator(driverLastLocation));

            // Reached when every parsed offer was expired or no bundle parsed.
            if (offers.size() == 0) {
                Crashlytics.getInstance().core.logException(new Exception("Offers list is empty after sorting"));
                return null;
            }

            // Example: the driver is 300 m from A's origin and 1200 m from B's. The comparator
            // returns -1 for A against B, so A's bundle is returned and removed, and B stays
            // queued.
            OrderOffer nextOffer = offers.get(0);
            Bundle result = offerQueue.get(nextOffer.getId());
            removeOffer(nextOffer.getId());

            return result;
        }

        return null;
    }

    public static void removeOffer(@Nullable Integer id) {
        offerQueue.remove(id);
    }

    private static void clearOfferQueue() {
        offerQueue.clear();
    }

    public static void addOrderTaken(@Nullable Integer id) {
        offerTakenList.add(id);
    }

    public static boolean hasOrderTaken(@Nullable Integer id) {
        return offerTakenList.contains(id);
    }

    public static boolean removeOrderTaken(@Nullable Integer id) {
        return offerTakenList.remove(id);
    }

    public static void clearOrderTaken() {
        offerTakenList.clear();
    }

    public static void addOrderCancelled(@Nullable Integer id, @Nullable Boolean isCharge) {
        // The first charge flag recorded for an id is kept, and later calls for the same id do not
        // change it.
        if (!cancelledOrderList.containsKey(id)) {
            cancelledOrderList.put(id, isCharge);
        }
    }

    public static boolean hasOrderCancelled(@Nullable Integer id) {
        return cancelledOrderList.containsKey(id);
    }

    public static boolean hasChargeOrderCancelled(int id) {
        // An id recorded with a null charge flag is treated as not charged.
        return Boolean.TRUE.equals(cancelledOrderList.get(id));
    }

    public static boolean removeOrderCancelled(@Nullable Integer id) {
        // Returns whether an entry was removed, whatever charge flag it held.
        boolean removed = hasOrderCancelled(id);
        cancelledOrderList.remove(id);
        return removed;
    }

    public static void clearOrderCancelled() {
        cancelledOrderList.clear();
    }


    public static Location getAndroidLocation(OrderOffer.Location rendatixLocation) {
        // Only latitude and longitude are set, which is all distanceTo needs. The provider string
        // is just a label.
        Location location = new Location("custom");
        location.setLatitude(rendatixLocation.getLat());
        location.setLongitude(rendatixLocation.getLng());

        return location;
    }

    @Nullable
    public static OrderOffer deserializeOffer(Context context, Bundle bundle) {
        // Starts empty so the catch block can log whatever payload text was read before the
        // failure.
        String payload = "";
        try {

            String payloadKey = context.getString(R.string.gcm_payload_key);

            if (bundle.containsKey(payloadKey)) {
                payload = bundle.getString(payloadKey);
                // A Gson parse error lands in the catch below, is logged together with the
                // payload, and gives null.
                return MainApplication.gson.fromJson(payload, OrderOffer.class);
            }

        } catch (Exception ex) {
            Crashlytics.getInstance().core.log(payload);
            Crashlytics.getInstance().core.logException(ex);
        }

        return null;
    }

    public static void clearAllOrderQueue() {
        clearOfferQueue();
        clearOrderTaken();
        clearOrderCancelled();
    }

    /**
     * Sorts offers by ascending distance to their origin, and equal distances compare as 0.
     * Distances are recomputed on every comparison.
     */
    private static class OfferComparator implements Comparator<OrderOffer> {
        private final static String TAG = "OrderQueue$OfferComparator";
        private Location driverLocation;

        OfferComparator(Location driverLocation) {
            this.driverLocation = driverLocation;
        }

        @Override
        public int compare(OrderOffer o1, OrderOffer o2) {
            // Location.distanceTo returns meters as a float.
            float d1 = driverLocation.distanceTo(getAndroidLocation(o1.getOriginPosition()));
            float d2 = driverLocation.distanceTo(getAndroidLocation(o2.getOriginPosition()));
            if (d1 > d2) {
                return 1;
            }
            if (d1 < d2) {
                return -1;
            }

            return 0;
        }
    }
}
