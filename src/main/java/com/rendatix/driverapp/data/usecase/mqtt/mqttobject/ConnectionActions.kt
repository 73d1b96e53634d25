/*
 * Lists the connection events whose textValue becomes the action field of a connection log
 * message.
 */
package com.rendatix.driverapp.data.usecase.mqtt.mqttobject

enum class ConnectionActions(val textValue: String){
    RECONNECTED("reconnected"), CONNECTED("connected"), CONNECTION_LOST("connectionLost")
}
