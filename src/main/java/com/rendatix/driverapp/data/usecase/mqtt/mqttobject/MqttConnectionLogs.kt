/*
 * Builds a connection-log message for a driver, stamped with the current time in ISO form when it
 * is constructed, and carrying the event's text as action. Gson serializes id, timestamp and
 * action, while the @Transient delivery settings send it to the driver's log topic.
 */
package com.rendatix.driverapp.data.usecase.mqtt.mqttobject

import com.google.gson.annotations.SerializedName
import com.rendatix.driverapp.legacy.util.DateTimeUtil

class MqttConnectionLogs(driverId: String, connectionActions: ConnectionActions): MqttObject {
    @SerializedName("id")
    val driverId: String = driverId
    /**
     * Set once when the object is created, so two logs made at different moments are not equal.
     */
    val timestamp: String? = DateTimeUtil.getCurrentTimeInISOFormat()
    val action: String = connectionActions.textValue

    @Transient
    override val qos: Int = 1

    @Transient
    override var isRetained: Boolean = false
        private set

    @Transient
    override val topic: String = "drivers/$driverId/mqtt_connection_log"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MqttConnectionLogs

        if (driverId != other.driverId) return false
        if (timestamp != other.timestamp) return false
        if (action != other.action) return false
        if (qos != other.qos) return false
        if (isRetained != other.isRetained) return false
        if (topic != other.topic) return false

        return true
    }

    override fun hashCode(): Int {
        var result = driverId.hashCode()
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        result = 31 * result + qos
        result = 31 * result + isRetained.hashCode()
        result = 31 * result + topic.hashCode()
        return result
    }
}
