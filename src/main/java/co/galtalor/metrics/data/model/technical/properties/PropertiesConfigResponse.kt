/*
 * Holds the SDK configuration reported with a technical event, mapped by Gson through the
 * annotated keys.
 */
package co.galtalor.metrics.data.model.technical.properties

import com.google.gson.annotations.SerializedName

/**
 * Gson reads keys such as document.tutorial as single flat JSON names that contain a dot, not as
 * nested objects; the bridge_version property keeps the JSON spelling.
 */
data class PropertiesConfigResponse(
    @SerializedName("version")
    val sdkVersion: String = "",
    @SerializedName("bridge_version")
    val bridge_version: String = "",
    @SerializedName("sdk_type")
    val sdkType: String = "",
    @SerializedName("white_label")
    val whiteLabel: Boolean = false,
    @SerializedName("feature_sequence")
    val featureSequence: List<String> = listOf(),
    @SerializedName("document.tutorial")
    val documentTutorial: Boolean = false,
    @SerializedName("document.fallback_type")
    val documentFallbackType: String = "",
    @SerializedName("document.capture_type")
    val documentCaptureType: String = "",
    @SerializedName("document.validation_mode")
    val documentValidationMode: String = "",
    @SerializedName("liveness.tutorial")
    val livenessTutorial: Boolean = false,
    @SerializedName("liveness.fallback*")
    val livenessFallback: Boolean = false
)
