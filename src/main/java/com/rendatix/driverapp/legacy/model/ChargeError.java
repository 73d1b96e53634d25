/*
 * Holds one id and label pair shown as a choice when a charge fails.
 */
package com.rendatix.driverapp.legacy.model;

import java.io.Serializable;

/**
 * A reason the driver may report when a charge could not be made.
 */
public class ChargeError implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String label;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
