/*
 * Holds the four image-check option sets that Gson reads from the "open_cv" object nested in
 * RemoteConfig.
 */
package data.response

import com.google.gson.annotations.SerializedName

data class OpenCVSettings(
    @SerializedName("doc_size") val documentSize: DocumentSizeOptions,
    @SerializedName("reflex") val documentReflex: DocumentReflexOptions,
    @SerializedName("lightness") val documentLightness: DocumentLightnessOptions,
    @SerializedName("blurriness") val documentBlurriness: DocumentBlurrinessOptions
)
