/*
 * Wraps one Paho Android client: connectToServer starts an asynchronous connect, and the
 * registered callback pushes Connected, Disconnected and incoming message text into one conflated
 * channel that getConnectionState exposes. A flag stops a second connect from starting while one
 * is pending or up. The flag stays set when the link drops, so Paho's automatic reconnect handles
 * recovery. After the first successful connect, an offline buffer holds publishes made while
 * disconnected. Connect, reconnect and loss events also publish a log object for the driver over
 * the same client.
 */
package com.rendatix.driverapp.data.usecase.mqtt

import androidx.annotation.VisibleForTesting
import com.rendatix.driverapp.data.usecase.mqtt.mqttobject.ConnectionActions
import com.rendatix.driverapp.data.usecase.mqtt.mqttobject.MqttConnectionLogs
import com.rendatix.driverapp.data.usecase.mqtt.mqttobject.MqttObject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.trySendBlocking
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import timber.log.Timber

open class MqttConnection(
    private val client: MqttAndroidClient,
    private val driverId: String
) {
    /**
     * Conflated, so subscribers see only the latest value, starting with Disconnected. A Response
     * can therefore be replaced by a later state before a slow reader takes it.
     */
    private val connectionStateChannel = ConflatedBroadcastChannel<MqttStates>(MqttStates.Disconnected())
    private var isConnectingOrConnected = false

    init {
        setConnectionCallback(client)
    }

    open fun connectToServer() {
        // The double negation means this returns early whenever a connect is pending or
        // established.
        if (!isConnectingOrConnected.not()) {
            return
        }
        startConnection(client)
        // Flagged while the asynchronous connect is pending; a failed connect or
        // disconnectFromServer clears it.
        isConnectingOrConnected = true
    }

    open fun disconnectFromServer() {
        if (isConnectingOrConnected) {
            // Errors from the client are only logged, and the flag and state are reset either way.
            try {
                client.disconnect()
            } catch (e: Exception) {
                Timber.e(e)
            }
            isConnectingOrConnected = false
            connectionStateChannel.trySendBlocking(MqttStates.Disconnected())
        }
    }

    open fun isConnected() = client.isConnected

    /**
     * Each call opens a new subscription that first receives the current value, and the caller
     * must cancel it to stop receiving.
     */
    open fun getConnectionState() = connectionStateChannel.openSubscription()

    open fun publish(obj: MqttObject) {
        val message = createMessage(obj)
        try {
            client.publish(obj.topic, message)
            Timber.i("Mqtt published")
        } catch (e: Exception) {
            // A NullPointerException from the client is logged as ServiceNotStartedException, and
            // no exception leaves publish.
            Timber.e(
                when (e) {
                    is NullPointerException -> ServiceNotStartedException(e)
                    else -> e
                },
                "Mqtt publish error"
            )
        }
    }

    private fun setConnectionCallback(client: MqttAndroidClient) {
        client.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(
                reconnect: Boolean,
                serverURI: String?
            ) {
                // This runs for both the first connect and automatic reconnects, so subscribers
                // see Connected again after a drop.
                connectionStateChannel.trySendBlocking(MqttStates.Connected())
                if (reconnect) {
                    publishConnectionLog(
                        logMessage = "Mqtt connection restarted",
                        connectionActions = ConnectionActions.RECONNECTED
                    )
                } else {
                    publishConnectionLog(
                        logMessage = "Mqtt connection completed",
                        connectionActions = ConnectionActions.CONNECTED
                    )
                }
            }

            override fun connectionLost(cause: Throwable?) {
                connectionStateChannel.trySendBlocking(MqttStates.Disconnected())
                // The state is sent either way, but only a drop with a cause publishes a log. The
                // flag stays set, so connectToServer keeps returning early during reconnect.
                cause?.apply {
                    publishConnectionLog(
                        logMessage = "Mqtt connection lost: ${cause.message}",
                        connectionActions = ConnectionActions.CONNECTION_LOST
                    )
                }
            }

            override fun messageArrived(
                topic: String,
                message: MqttMessage?
            ) {
                message?.let {
                    val s = message.toString()
                    // Incoming payload text shares the channel with the connection states.
                    connectionStateChannel.trySendBlocking(MqttStates.Response(s))
                }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
        })
    }

    /**
     * Logs locally, then sends a connection-log object for this driver through publish, which
     * catches its own errors.
     */
    private fun publishConnectionLog(logMessage: String, connectionActions: ConnectionActions) {
        Timber.i(logMessage)
        try {
            this.publish(MqttConnectionLogs(driverId, connectionActions))
        } catch (e: ServiceNotStartedException) {
            Timber.e(e)
        }
    }

    private fun startConnection(client: MqttAndroidClient) {
        // With a clean session, no subscriptions carry over between connects. Keep-alive is in
        // seconds.
        val options = MqttConnectOptions().apply {
            isAutomaticReconnect = true
            isCleanSession = true
            keepAliveInterval = KEEP_ALIVE_INTERVAL
        }
        val token = client.connect(options)
        token.actionCallback = object : IMqttActionListener {
            override fun onSuccess(token: IMqttToken) {
                // The offline buffer is configured only once a connect has succeeded.
                setupDisconnectedBufferBehavior()
                Timber.i("Mqtt connection succeeded")
            }

            override fun onFailure(
                asyncActionToken: IMqttToken,
                e: Throwable
            ) {
                Timber.e(e, "Mqtt connection failed")
                // Clearing the flag lets the next connectToServer try again.
                isConnectingOrConnected = false
            }
        }
    }

    private fun setupDisconnectedBufferBehavior() {
        // Up to 3000 messages are held while offline and kept in storage. When the buffer is full,
        // the oldest messages are not deleted to make room.
        val options = DisconnectedBufferOptions()
        options.isBufferEnabled = true
        options.bufferSize = BUFFER_SIZE_OF_MESSAGES
        options.isPersistBuffer = true
        options.isDeleteOldestMessages = false
        client.setBufferOpts(options)
    }

    @VisibleForTesting
    protected open fun createMessage(obj: MqttObject) = MqttMessage(obj.encode()).apply {
        qos = obj.qos
        isRetained = obj.isRetained
    }
}
