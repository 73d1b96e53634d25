/*
 * The outcome of uploadFiles: either the backend's token or the error.
 */
package co.galtalor.sdk.data.datasources.remote

interface UploadFilesListener {
    fun onSuccess(token: String)
    fun onFailure(error: Throwable)
}
