/*
 * Callbacks for the update-order flow; UpdateOrderController calls itineraryFinishedUpdating when
 * the job finishes and confirmationFailed on every failure.
 */
package com.rendatix.driverapp.legacy.order;

import com.rendatix.driverapp.legacy.model.UpdateOrderRequest;

public interface UpdateOrderListener {
    void driverConfirmedUpdate(UpdateOrderRequest updateOrderRequest, UpdateOrderRequest.Action action);

    void itineraryFinishedUpdating();

    void confirmationFailed();
}
