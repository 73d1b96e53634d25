// Stand-in for Google Cloud Messaging (com.google.android.gms:play-services-gcm), which no
// registry serves. GCM's service is gone and none is reachable here: register fails as an
// unreachable service does, with an IOException; a received intent's type is read from its
// "message_type" extra, a plain message carrying none.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public class GoogleCloudMessaging {

    /** The type of a plain downstream message. */
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    private static final GoogleCloudMessaging INSTANCE = new GoogleCloudMessaging();

    private GoogleCloudMessaging() {
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_MESSAGE : type;
    }

    public String register(String... senderIds) throws IOException {
        throw new IOException(ERROR_SERVICE_NOT_AVAILABLE);
    }
}
