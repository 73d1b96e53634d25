/*
 * Incident progress states with cumulative flags: SentState sets isSent, AcknowledgeState adds
 * isAcknowledged, and ResolvedState adds isResolved and carries response. Each subclass overrides
 * only what it sets.
 */
package com.rendatix.driver.incident.ui

sealed class IncidentState {

    data class SentState(
        override val deniedReason: String?,
        override val isAllowed: Boolean
    ): IncidentState() {
        override val isSent: Boolean = true
    }

    data class AcknowledgeState(
        override val deniedReason: String?,
        override val isAllowed: Boolean,
    ): IncidentState() {
        override val isAcknowledged: Boolean = true
        override val isSent: Boolean = true
    }

    data class ResolvedState(
        override val deniedReason: String?,
        override val isAllowed: Boolean,
        override val response: String?
    ): IncidentState() {
        override val isResolved: Boolean = true
        override val isAcknowledged: Boolean = true
        override val isSent: Boolean = true
    }

    /**
     * Every subclass overrides deniedReason and isAllowed in its constructor, so these defaults
     * apply to none of the three.
     */
    open val deniedReason: String? = null
    open val isAllowed: Boolean = false

    open val isSent: Boolean = false
    open val isAcknowledged: Boolean = false
    open val isResolved: Boolean = false
    open val response: String? = null
}
