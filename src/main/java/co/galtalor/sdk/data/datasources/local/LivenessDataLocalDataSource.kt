/*
 * In-memory holder of the liveness map between save and clear; get returns null until something is
 * saved.
 */
package co.galtalor.sdk.data.datasources.local

/**
 * Liveness capture data kept between the capture and the upload (the capture fills it).
 */
class LivenessDataLocalDataSource {
    private var data: Map<String, String>? = null

    fun get(): Map<String, String>? = data

    fun save(data: Map<String, String>) {
        this.data = data
    }

    fun clear() {
        data = null
    }
}
