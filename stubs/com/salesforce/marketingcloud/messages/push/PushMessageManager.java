// Stand-in for the Salesforce Marketing Cloud SDK's push manager
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves: the push token is
// recorded nowhere and sent nowhere; a received push is taken and shown nowhere.
package com.salesforce.marketingcloud.messages.push;

import androidx.annotation.NonNull;

import java.util.Map;

public class PushMessageManager {

    /**
     * Ignores the token, unlike the SDK, which registers it with Marketing Cloud.
     */
    public void setPushToken(@NonNull String token) {
    }

    /** Takes a received push's data; a Marketing Cloud push (it carries "_sid") is taken and shown nowhere. */
    public boolean handleMessage(@NonNull Map<String, String> data) {
        return data.containsKey("_sid");
    }
}
