// Stand-in for the Paho Android service's MqttAndroidClient (org.eclipse.paho.android.service),
// which no registry here serves: the plain Paho client (org.eclipse.paho.client.mqttv3, served)
// does the work, keeping its messages in memory instead of the Android service's store.
package org.eclipse.paho.android.service;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient extends MqttAsyncClient {

    public MqttAndroidClient(Context context, String serverURI, String clientId) throws MqttException {
        super(serverURI, clientId, new MemoryPersistence());
    }
}
