// Stand-in for the Salesforce Marketing Cloud SDK's push manager
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves: the push token is
// recorded nowhere and sent nowhere.
package com.salesforce.marketingcloud.messages.push;

import androidx.annotation.NonNull;

public class PushMessageManager {

    public void setPushToken(@NonNull String token) {
    }
}
