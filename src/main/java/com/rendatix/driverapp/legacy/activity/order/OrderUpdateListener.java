/*
 * Receives the outcome of an order reload: the fresh Order on success, or the HTTP status and
 * error message on failure.
 */
package com.rendatix.driverapp.legacy.activity.order;

import com.rendatix.driverapp.legacy.model.Order;

/**
 * Outcome of reloading the current order from the server (BaseOrderActivity.updateOrder).
 */
public interface OrderUpdateListener {
    void updateSuccess(Order order);

    void updateFailed(int httpStatusCode, String errorMessage);
}
