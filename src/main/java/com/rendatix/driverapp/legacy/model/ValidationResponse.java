/*
 * success is a Boolean, not a boolean, so it is null when the answer lacks it.
 */
package com.rendatix.driverapp.legacy.model;

/**
 * Answer to a phone check: whether it went through, and the message to show when it did not.
 */
public class ValidationResponse {

    private Boolean success;
    private String msg;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
