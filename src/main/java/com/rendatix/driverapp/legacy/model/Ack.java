/*
 * Holds one acknowledgement option, with its id, label and tags, and has read-only accessors.
 */
package com.rendatix.driverapp.legacy.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One answer the driver may give for a task (delivered, absent recipient, ...), with its tags.
 */
public class Ack implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String label;
    /**
     * Starts empty, not null.
     */
    private List<String> tags = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getTags() {
        return tags;
    }
}
