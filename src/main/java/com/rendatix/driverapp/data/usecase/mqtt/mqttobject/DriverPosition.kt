/*
 * Captures one Location fix for a driver as an MqttObject: the constructor copies coordinates,
 * altitude, accuracy, speed, provider and bearing into public fields and formats the fix time as
 * an ISO string in UTC. Gson writes these fields as the message body through MqttObject.encode.
 * The @Transient delivery settings stay out of the body and only tell the publisher where and how
 * to send it.
 */
package com.rendatix.driverapp.data.usecase.mqtt.mqttobject

import android.location.Location
import com.google.gson.annotations.SerializedName
import com.rendatix.driverapp.legacy.util.DateTimeUtil
import java.util.TimeZone

class DriverPosition(driverId: String, location: Location, extras: HashMap<String, String>) :
    MqttObject {
    /**
     * Gson writes this field under the JSON key "id" rather than its Kotlin name.
     */
    @SerializedName("id")
    val driverId: String = driverId
    /**
     * Holds the caller's map itself, so later changes to that map show up in this message and in
     * equals.
     */
    val extras: HashMap<String, String> = extras
    val lng: Double = location.longitude
    val lat: Double = location.latitude
    val alt: Double = location.altitude
    val acc: Float = location.accuracy
    val spd: Float = location.speed
    val provider: String? = location.provider
    val bearing: Float = location.bearing
    val timestamp: String? =
        DateTimeUtil.convertToISO(location.time, TimeZone.getTimeZone("UTC"))

    @Transient
    override val qos: Int = 1

    @Transient
    override var isRetained: Boolean = false
        private set

    @Transient
    override val topic: String =
        "drivers/$driverId/position"

    /**
     * Compares every field, the transient ones included, so two fixes match only when all values
     * and the timestamp string agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DriverPosition

        if (driverId != other.driverId) return false
        if (extras != other.extras) return false
        if (lng != other.lng) return false
        if (lat != other.lat) return false
        if (alt != other.alt) return false
        if (acc != other.acc) return false
        if (spd != other.spd) return false
        if (provider != other.provider) return false
        if (bearing != other.bearing) return false
        if (timestamp != other.timestamp) return false
        if (qos != other.qos) return false
        if (isRetained != other.isRetained) return false
        if (topic != other.topic) return false

        return true
    }

    /**
     * Folds the same fields as equals with the usual 31 multiplier, using 0 for a null provider or
     * timestamp, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = driverId.hashCode()
        result = 31 * result + extras.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + alt.hashCode()
        result = 31 * result + acc.hashCode()
        result = 31 * result + spd.hashCode()
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + bearing.hashCode()
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + qos
        result = 31 * result + isRetained.hashCode()
        result = 31 * result + topic.hashCode()
        return result
    }
}
