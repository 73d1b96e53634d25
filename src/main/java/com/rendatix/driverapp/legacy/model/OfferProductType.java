/*
 * A Serializable type with no fields, so it rides inside a serialized offer unchanged.
 */
package com.rendatix.driverapp.legacy.model;

import java.io.Serializable;

/**
 * The product type an offer carries, kept as it comes; no screen reads its fields.
 */
public class OfferProductType implements Serializable {
    private static final long serialVersionUID = 1L;
}
