/*
 * Element of a Waypoint's tasks array; its report may be null.
 */
package com.rendatix.driver.incident.data.model

data class Task(val id: Long, val type: String, val status: String, val report: Report?)
