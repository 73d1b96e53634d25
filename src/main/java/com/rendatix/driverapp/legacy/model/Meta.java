/*
 * Nothing here sets next, so it holds whatever parsing gave, null included.
 */
package com.rendatix.driverapp.legacy.model;

/**
 * Paging metadata of a list: the url of the next page, empty on the last one.
 */
public class Meta {

    private String next;

    public String getNext() {
        return next;
    }
}
