/*
 * Process-wide session state: the first getSessionId creates the id and stamps its start time,
 * later calls reuse both, and clear resets them for the next session.
 */
package co.galtalor.sdk.core.session

import java.util.UUID

/**
 * The upload session: one id (and its start time) from the first use until clear(), which the
 * session cleanup after a successful send calls.
 */
object SessionService {
    private var currentSessionId: String? = null

    /**
     * Empty until the first getSessionId call, so read it after that call.
     */
    var timestamp: String = ""
        private set

    fun getSessionId(): String =
        currentSessionId ?: UUID.randomUUID().toString().also {
            currentSessionId = it
            timestamp = System.currentTimeMillis().toString()
        }

    fun clear() {
        currentSessionId = null
        timestamp = ""
    }
}
