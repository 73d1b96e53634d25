package data.response

import com.google.gson.annotations.SerializedName

/**
 * @param isEnabled remote config flag that enables/disables integrity image validation.
 * @param challengeMetadataKey metadata key for the integrity challenge of a document photo.
 * @param hashMetadataKey metadata key for the hash of a document photo.
 */
data class RemoteIntegrityImageConfig(
    @SerializedName("enabled") val isEnabled: Boolean,
    @SerializedName("chmLbl") val challengeMetadataKey: String,
    @SerializedName("hamLbl") val hashMetadataKey: String
)
