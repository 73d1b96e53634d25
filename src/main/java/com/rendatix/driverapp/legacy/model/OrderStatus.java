/*
 * An empty Serializable type, so a status list serializes along with its order.
 */
package com.rendatix.driverapp.legacy.model;

import java.io.Serializable;

/**
 * One entry of an order's status history, carried as it comes; no screen reads its fields.
 */
public class OrderStatus implements Serializable {
    private static final long serialVersionUID = 1L;
}
