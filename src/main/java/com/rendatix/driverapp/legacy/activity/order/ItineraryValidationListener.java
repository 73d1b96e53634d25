/*
 * Success is the only outcome reported here; the callback has no error path.
 */
package com.rendatix.driverapp.legacy.activity.order;

import com.rendatix.driverapp.legacy.model.Order;

/**
 * Called with the order once it is known to be valid (reloaded from the server when the local
 * copy was not).
 */
public interface ItineraryValidationListener {
    void validationSuccess(Order order);
}
