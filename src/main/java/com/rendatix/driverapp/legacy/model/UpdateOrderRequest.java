/*
 * No setter fills the request, so parsing supplies ackPk, itineraryPk, title, message and the
 * actions; maySkipAck is the only method that decides anything.
 */
package com.rendatix.driverapp.legacy.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A request from operations to change the current order, with the answers the driver may give.
 */
public class UpdateOrderRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String BUNDLE_NAME = "UpdateOrderRequest";

    private int ackPk;
    private int itineraryPk;
    private String title;
    private String message;
    /**
     * Starts empty rather than null, so a request without actions gives an empty list.
     */
    private List<Action> actions = new ArrayList<>();

    public int getAckPk() {
        return ackPk;
    }

    /**
     * A request without an acknowledgement record (no ack_pk) has nothing to answer on the
     * server: the driver's confirmation only reloads the order.
     */
    public boolean maySkipAck() {
        // Any ackPk of 0 or below means no record: an unset ackPk (0) gives true, 17 gives false.
        return ackPk <= 0;
    }

    public int getItineraryPk() {
        return itineraryPk;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public List<Action> getActions() {
        return actions;
    }

    /**
     * Each answer is a pk and a label, both fixed by the constructor.
     */
    public class Action implements Serializable {
        private static final long serialVersionUID = 1L;

        private int pk;
        private String label;

        public Action(int pk, String label) {
            this.pk = pk;
            this.label = label;
        }

        public int getPk() {
            return pk;
        }

        public String getLabel() {
            return label;
        }
    }
}
