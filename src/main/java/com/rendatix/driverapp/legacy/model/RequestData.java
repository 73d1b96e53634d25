/*
 * Plain mutable holder: every field has a setter, so a row read from the table is filled field by
 * field, and id stays 0 until one is set.
 */
package com.rendatix.driverapp.legacy.model;

/**
 * One queued request row (log or task table): its id, the url it goes to and the JSON body.
 */
public class RequestData {

    private int id;
    private String action;
    private String data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
