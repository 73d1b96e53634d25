/*
 * Turns a field whose value is a JSON text string into a DriverIncident: the element is read as a
 * string, then parsed by a new Gson; a null element gives null.
 */
package com.rendatix.driver.incident.data.model.push

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.rendatix.driver.incident.data.model.DriverIncident
import java.lang.reflect.Type

class DriverIncidentDeserializer : JsonDeserializer<DriverIncident> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DriverIncident? {
        return json?.asString?.let {
            Gson().fromJson(it, DriverIncident::class.java)
        }
    }
}
