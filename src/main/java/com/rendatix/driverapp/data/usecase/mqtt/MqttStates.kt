/*
 * Connected and Disconnected are plain classes, so instances compare by identity and observers
 * should match them with is checks.
 */
package com.rendatix.driverapp.data.usecase.mqtt

sealed class MqttStates {

    class Connected : MqttStates()

    class Disconnected : MqttStates()

    data class Response(val response: String) : MqttStates()
}
