/*
 * Holds the fetched challenge in memory for the session; get never returns null, and clear drops
 * the challenge.
 */
package co.galtalor.sdk.data.datasources.local

/**
 * The current session's image challenge; an empty challenge until one is fetched.
 */
class IntegrityImageLocalDataSource {
    private var challenge: Challenge? = null

    fun get(): Challenge = challenge ?: Challenge(value = "")

    fun save(challenge: Challenge) {
        this.challenge = challenge
    }

    fun clear() {
        challenge = null
    }
}
