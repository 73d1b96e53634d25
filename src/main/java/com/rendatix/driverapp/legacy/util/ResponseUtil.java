/*
 * Both methods read a JSONObject the caller already parsed; getErrorMessage always returns some
 * text, and getErrorCheckUserDocs always returns a list.
 */
package com.rendatix.driverapp.legacy.util;

import android.content.Context;

import com.rendatix.driverapp.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the server's error answers.
 */
public class ResponseUtil {

    /**
     * The server's own message when the answer carries one ("message", else "msg"), else a text
     * for the status: no connection (0), session ended (401), server failure (5xx) or a generic
     * error.
     */
    public static String getErrorMessage(Context context, JSONObject response, int statusCode) {
        if (response != null) {
            // optString falls back only when "message" is absent: a present but empty "message"
            // gives "", and then the status text is used, not "msg".
            String message = response.optString("message", response.optString("msg"));
            if (!StringUtil.isEmpty(message)) {
                return message;
            }
        }
        // E.g. 503 gives the server text, and 404 gives the generic one.
        if (statusCode == 0) {
            return context.getString(R.string.legacy_error_no_connection);
        } else if (statusCode == 401) {
            return context.getString(R.string.legacy_error_unauthorized);
        } else if (statusCode >= 500) {
            return context.getString(R.string.legacy_error_server);
        }
        return context.getString(R.string.legacy_error_generic);
    }

    /**
     * The document types the server says are pending ("pending_docs"), empty when none.
     */
    public static ArrayList<String> getErrorCheckUserDocs(JSONObject response) {
        ArrayList<String> docs = new ArrayList<>();
        // A missing or non-array "pending_docs" gives null here, which leaves the list empty.
        JSONArray pending = response.optJSONArray("pending_docs");
        if (pending != null) {
            for (int i = 0; i < pending.length(); i++) {
                // optString turns each entry into text, whatever its JSON type.
                docs.add(pending.optString(i));
            }
        }
        return docs;
    }
}
