/*
 * Data types of the upload flow; Gson maps them to the backend's JSON through their SerializedName
 * names.
 */
package co.galtalor.sdk.domain.entities

import co.galtalor.sdk.data.api.util.GaltalorPayload
import com.google.gson.annotations.SerializedName

class GaltalorFile(val payload: GaltalorPayload)

data class GaltalorFileUploadData(
    @SerializedName("documentSize") val documentSize: String,
    @SerializedName("mimeType") val mimeType: String,
    @SerializedName("documentSide") val documentSide: String
)

/**
 * Both fields are nullable, so a response that lacks either one leaves it null.
 */
data class GaltalorFileUploadResponse(
    @SerializedName("url") val url: String?,
    @SerializedName("fileKey") val fileKey: String?
)

data class GaltalorValidateDocumentData(
    @SerializedName("documentSide") val documentSide: String,
    @SerializedName("fileKey") val fileKey: String
)

/**
 * Success carries a value and Error a Throwable; Error is a Result<Nothing>, so it fits any
 * Result<T>.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
}
