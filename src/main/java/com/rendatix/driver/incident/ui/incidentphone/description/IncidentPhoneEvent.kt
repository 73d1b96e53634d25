/*
 * Sealed root of the phone incident events, so a when over them can be exhaustive.
 */
package com.rendatix.driver.incident.ui.incidentphone.description

sealed class IncidentPhoneEvent
