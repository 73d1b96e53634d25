/*
 * Top-level remote settings that Gson maps from the "remote_configs" object, covering image
 * checks, document fallback, camera and crash-report flags, resolution, integrity and digital
 * documents.
 */
package data.response

import com.google.gson.annotations.SerializedName

data class RemoteConfig(
    @SerializedName("open_cv") val openCVSettings: OpenCVSettings,
    @SerializedName("document_fallback") val documentFallback: DocumentFallbackSettings,
    @SerializedName("new_camera") val newCamera: Boolean,
    @SerializedName("crash_reports") val crashReporting: Boolean,
    @SerializedName("resolution") val resolution: Resolution,
    @SerializedName("integrity") val integrity: RemoteIntegrityConfig? = null,
    @SerializedName("digitalDocuments") val digitalDocuments: DigitalDocumentFlag
)
