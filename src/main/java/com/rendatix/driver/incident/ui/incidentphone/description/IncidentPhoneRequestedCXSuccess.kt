/*
 * Stateless event signalling that CX intervention was requested; every instance equals every
 * other.
 */
package com.rendatix.driver.incident.ui.incidentphone.description

class IncidentPhoneRequestedCXSuccess : IncidentPhoneEvent() {
    override fun equals(other: Any?): Boolean {
        return other is IncidentPhoneRequestedCXSuccess
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
