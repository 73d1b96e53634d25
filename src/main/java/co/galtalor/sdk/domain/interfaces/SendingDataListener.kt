/*
 * Callbacks for the listener-based send of captured files.
 */
package co.galtalor.sdk.domain.interfaces

interface SendingDataListener {
    fun onSuccess(token: String)
    fun onProgress(progress: Float)
    fun onFailure(message: String)
}
