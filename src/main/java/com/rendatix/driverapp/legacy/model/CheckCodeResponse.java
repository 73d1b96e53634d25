/*
 * Holds the server's reply to an SMS code check, read through getters only.
 */
package com.rendatix.driverapp.legacy.model;

/**
 * Answer to an SMS code check: the driver's e-mail, API key and user id when the code is right.
 */
public class CheckCodeResponse {

    /**
     * Stays false when the reply does not carry it.
     */
    private boolean success;
    private String email;
    private String api_key;
    private String userId;

    public boolean isSuccess() {
        return success;
    }

    public String getEmail() {
        return email;
    }

    public String getApi_key() {
        return api_key;
    }

    public String getUserId() {
        return userId;
    }
}
