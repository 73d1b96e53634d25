/*
 * Only id has a setter, so code, title and message come only from parsing and id can be assigned
 * afterwards.
 */
package com.rendatix.driverapp.legacy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A push payload: its code picks the handler, title and message are shown or read by it, and the
 * id is the system notification id.
 */
public class Notification implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * Gson reads this field from the JSON key "_code"; NotificationUtil falls back to hashing it
     * when id is 0.
     */
    @SerializedName("_code")
    private String code;
    private String title;
    private String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
