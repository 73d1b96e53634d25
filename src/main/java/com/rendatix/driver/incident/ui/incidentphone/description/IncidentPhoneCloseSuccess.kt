/*
 * Event carrying whether the driver can still deliver; any two instances compare equal, whatever
 * that flag holds.
 */
package com.rendatix.driver.incident.ui.incidentphone.description

data class IncidentPhoneCloseSuccess(val driverWillBeAbleToDeliver: Boolean) : IncidentPhoneEvent() {
    override fun equals(other: Any?): Boolean {
        return other is IncidentPhoneCloseSuccess
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
