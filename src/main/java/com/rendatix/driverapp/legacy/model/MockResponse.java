/*
 * Read-only: no setter or constructor fills code, headers or data, so parsing the asset supplies
 * them all.
 */
package com.rendatix.driverapp.legacy.model;

import cz.msebera.android.httpclient.Header;

/**
 * A canned answer read from the app's assets: status code, headers and body.
 */
public class MockResponse {

    private int code;
    private Header[] headers;
    private String data;

    public int getCode() {
        return code;
    }

    public Header[] getHeaders() {
        return headers;
    }

    public String getData() {
        return data;
    }
}
