/*
 * Two-string body holding incident and message; a plain class, not data.
 */
package com.rendatix.driver.incident.data.model.rest

class ResolveIncidentBody (
    val incident: String,
    val message: String
)
