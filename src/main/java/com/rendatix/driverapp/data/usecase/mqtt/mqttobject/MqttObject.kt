/*
 * Defines what a publishable message must supply (topic, qos, retain flag) and turns the
 * implementing object into UTF-8 JSON bytes using the application's shared Gson instance.
 */
package com.rendatix.driverapp.data.usecase.mqtt.mqttobject

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.rendatix.driverapp.MainApplication
import java.io.Serializable
import java.io.UnsupportedEncodingException

interface MqttObject : Serializable {
    val topic: String
    val qos: Int
    val isRetained: Boolean

    @Throws(UnsupportedEncodingException::class)
    fun encode(): ByteArray {
        return serialize().toByteArray(charset("UTF-8"))
    }

    @Throws(JsonIOException::class)
    private fun serialize(): String {
        return gson.toJson(this)
    }

    companion object {
        private val gson: Gson = MainApplication.gson
    }
}
