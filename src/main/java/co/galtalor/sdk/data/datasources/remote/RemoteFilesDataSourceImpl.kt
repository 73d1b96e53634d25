/*
 * Builds multipart upload requests from file payloads, sends them, and passes the server token or
 * an error to whichever listener the caller supplied. Each callback-based entry point sets one
 * listener field and clears the others. It then builds the metadata, file-key, image-check,
 * integrity and behavior bodies, plus one progress-tracking part per existing file, and enqueues a
 * call whose shared callback notifies every listener still set. Progress comes back from each
 * ProgressingRequestBody through onProgress, which divides the bytes reported so far by the total
 * summed while the parts were built. The suspend digital-document methods use none of this state
 * and delegate to requestWithConnectionFeedback from the base class.
 */
package co.galtalor.sdk.data.datasources.remote

import co.galtalor.sdk.core.base.BaseRemoteDataSource
import co.galtalor.sdk.core.extensions.toRequestBody
import co.galtalor.sdk.core.session.SessionService
import co.galtalor.sdk.core.utils.NetworkUtils
import co.galtalor.sdk.core.utils.log.GaltalorLogger
import co.galtalor.sdk.data.api.DigitalDocumentsEndpoints
import co.galtalor.sdk.data.api.FilesEndpoints
import co.galtalor.sdk.data.api.util.GaltalorPayload
import co.galtalor.sdk.data.api.util.ProgressingRequestBody
import co.galtalor.sdk.data.datasources.local.IntegrityImageLocalDataSource
import co.galtalor.sdk.domain.entities.DeviceIntegrity
import co.galtalor.sdk.domain.entities.GaltalorFile
import co.galtalor.sdk.domain.entities.GaltalorFileUploadData
import co.galtalor.sdk.domain.entities.GaltalorFileUploadResponse
import co.galtalor.sdk.domain.entities.GaltalorValidateDocumentData
import co.galtalor.sdk.domain.interfaces.SendingDataListener
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.RequestResponse

import java.io.File
import java.io.IOException

import kotlin.math.max
import kotlin.math.min

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also acts as the progress listener of every file part it builds, so progress for all parts of a
 * request lands in the same uploaded counter.
 */
@Suppress("TooManyFunctions")
class RemoteFilesDataSourceImpl(
    private val authKey: String,
    private val filesEndpoints: FilesEndpoints,
    private val digitalDocumentsEndpoints: DigitalDocumentsEndpoints,
    networkUtils: NetworkUtils,
    private val integrityImageDataSource: IntegrityImageLocalDataSource
) : BaseRemoteDataSource(networkUtils), RemoteFilesDataSource, ProgressingRequestBody.ProgressListener {

    /**
     * Listener fields live on the instance, not on the call, so the shared callback and onProgress
     * read whatever is set when they run.
     */
    private var requestResponse: RequestResponse? = null
    private var sendingDataListener: SendingDataListener? = null
    private var uploadFilesListener: UploadFilesListener? = null
    /**
     * Bytes reported by file parts so far; requestToSend sets it back to zero before enqueuing.
     */
    private var uploaded: Long = 0L
    /**
     * Sum of contentLength of every file part built by getMultipartBody; it is the divisor in
     * onProgress.
     */
    private var total: Long = 0L

    override fun sendFiles(
        files: List<GaltalorFile>,
        pdfPayloads: List<GaltalorPayload>,
        fileKeys: List<String>,
        progressListener: RequestResponse,
        deviceIntegrity: DeviceIntegrity?,
        behaviorItems: BehaviorItems?
    ) {
        // Only requestResponse receives progress and results for this request, because the other
        // two listeners are cleared before sending.
        this.requestResponse = progressListener
        this.sendingDataListener = null
        this.uploadFilesListener = null
        sendFiles(files, pdfPayloads, fileKeys, deviceIntegrity, behaviorItems)
    }

    override fun sendFiles(
        files: List<GaltalorFile>,
        listener: SendingDataListener,
        deviceIntegrity: DeviceIntegrity?
    ) {
        this.sendingDataListener = listener
        this.requestResponse = null
        this.uploadFilesListener = null
        // No PDF payloads, file keys or behavior items are passed, so the metadata lists only
        // existing files and the file-key body is the empty array "[]".
        sendFiles(files, deviceIntegrity = deviceIntegrity)
    }

    /**
     * Leaves the listener fields untouched, so when called directly it reports to whatever
     * listener an earlier entry point left set.
     */
    override fun save(
        payloads: List<GaltalorPayload>,
        pdfPayloads: List<GaltalorPayload>,
        fileKeys: List<String>,
        deviceIntegrity: DeviceIntegrity?,
        behaviorItems: BehaviorItems?
    ) {
        // Serialized as text such as {"files":[{"name":"file_a","type":"file"}]}, with photo
        // entries first and PDF entries after.
        val metaData = prepareFilesForUpload(payloads, pdfPayloads).toString().toRequestBody()

        val photosName: JSONArray = prepareFileKeysForUpload(fileKeys)
        val fileNames: RequestBody = createFileKeysRequestBody(photosName)

        // Must run before the call is enqueued, because it resets total and rebuilds it from the
        // parts that onProgress later divides by.
        val photos: List<MultipartBody.Part> = getMultipartBody(payloads)

        val mtdf: RequestBody = createMtdfRequestBody()
        // Stays null when deviceIntegrity or its packageName is null, and the endpoint receives a
        // null part.
        val packageName: RequestBody? = deviceIntegrity?.packageName?.toRequestBody()

        val itgpRequestBody = deviceIntegrity?.let { createItgpRequestBody(it) }

        // Always sent; with null behaviorItems both values are null, and org.json drops null
        // values, so the body is "{}".
        val behavior: RequestBody = createBehaviorRequestBody(behaviorItems)
        requestToSend(metaData, mtdf, itgpRequestBody, packageName, behavior, photos, fileNames)
    }

    /**
     * Returns the endpoint's upload response; no listener field or progress counter is involved.
     */
    override suspend fun uploadDigitalDocumentData(file: GaltalorFileUploadData): GaltalorFileUploadResponse {
        return requestWithConnectionFeedback {
            digitalDocumentsEndpoints.fileUpload(
                authorization = authKey,
                galtalorFileUploadData = file
            )
        }
    }

    /**
     * Sends the raw buffer to the signed URL as application/pdf; unlike the other calls, no auth
     * key is passed.
     */
    override suspend fun uploadDigitalDocumentBuffer(signedUrl: String, requestBody: RequestBody) {
        requestWithConnectionFeedback {
            digitalDocumentsEndpoints.uploadDocumentBuffer(
                contentType = "application/pdf",
                signedUrl = signedUrl,
                requestBody = requestBody
            )
        }
    }

    override suspend fun validateDigitalDocument(validateDocumentData: GaltalorValidateDocumentData) {
        requestWithConnectionFeedback {
            digitalDocumentsEndpoints.validateDocument(
                authorization = authKey,
                validateDocumentData = validateDocumentData
            )
        }
    }

    override suspend fun uploadFiles(
        photosPayloads: List<GaltalorPayload>,
        pdfPayloads: List<GaltalorPayload>,
        fileKeys: List<String>,
        deviceIntegrity: DeviceIntegrity?,
        behaviorItems: BehaviorItems?,
        uploadFilesListener: UploadFilesListener?
    ) {
        // Only uploadFilesListener receives the result; it gets no progress, because onProgress
        // reports only to the other two listeners.
        this.uploadFilesListener = uploadFilesListener
        this.requestResponse = null
        this.sendingDataListener = null
        // Same JSON as save builds, but wrapped with the multipart/form-data media type instead of
        // toRequestBody.
        val metaData = createRequestBodyWithMeta(prepareMetaDataForUpload(photosPayloads, pdfPayloads))
        val mtdf: RequestBody = createMtdfRequestBody()
        val itgpRequestBody = deviceIntegrity?.let { createItgpRequestBody(it) }
        val photosName: JSONArray = prepareFileKeysForUpload(fileKeys)
        val fileNames: RequestBody = createFileKeysRequestBody(photosName)
        val behavior: RequestBody = createBehaviorRequestBody(behaviorItems)
        // Assigned only when both deviceIntegrity and its packageName are non-null, which gives
        // the same result as the safe-call chain in save.
        var packageName: RequestBody? = null
        deviceIntegrity?.let {
            it.packageName?.let { packageNamePart ->
                packageName = packageNamePart.toRequestBody()
            }
        }
        // Built after the other bodies but before the call exists, so total holds this request's
        // byte count when uploading starts.
        val photos: List<MultipartBody.Part> = getMultipartBody(photosPayloads)
        // The session id is read at call time, so each request carries the session current when it
        // is built.
        val call = filesEndpoints.uploadFiles(
            authKey,
            sessionId = SessionService.getSessionId(),
            metadata = metaData,
            mtdf = mtdf,
            itgp = itgpRequestBody,
            packageName = packageName,
            behavior = behavior,
            files = photos,
            fileKeys = fileNames
        )
        // Asynchronous; the result arrives later through the callback built by
        // getResponseProcessor.
        call.enqueue(getResponseProcessor())
    }

    private fun createRequestBodyWithMeta(metaData: JSONObject): RequestBody {
       return RequestBody.create(
            MediaType.parse(MULTIPART_FORM_DATA),
            metaData.toString()
        )
    }

    /**
     * progress is treated as a byte increment, not a percentage: with total 2000 and three reports
     * of 500, uploaded is 1500, giving 0.75. The clamp keeps reports past the total at 1.0.
     */
    override fun onProgress(progress: Int) {
        uploaded += progress.toLong()
        val uploadProgress: Float = min(max(ZERO_PERCENT, uploaded.toFloat() / total), FULL_PROGRESS)
        requestResponse?.onProgress(uploadProgress)
        sendingDataListener?.onProgress(uploadProgress)
    }

    /**
     * Keeps the given order and any duplicates; an empty list yields "[]".
     */
    private fun prepareFileKeysForUpload(fileKeys: List<String>): JSONArray {
        val jsonArray = JSONArray()
        fileKeys.forEach { fileKey ->
            jsonArray.put(fileKey)
        }
        return jsonArray
    }

    // Drops the backslashes added by JSON escaping
    private fun createFileKeysRequestBody(fileKeysJson: JSONArray) = RequestBody.create(
            MediaType.parse(MULTIPART_FORM_DATA),
            fileKeysJson.toString().replace("\\", "")
        )
    private fun requestToSend(
        metadata: RequestBody,
        mtdf: RequestBody,
        itgpRequestBody: RequestBody?,
        packageName: RequestBody?,
        behavior: RequestBody,
        photos: List<MultipartBody.Part>,
        fileNames: RequestBody
    ) {
        val call: Call<ResponseBody>
        // Progress for this request starts from zero, while total was already set by
        // getMultipartBody in save.
        uploaded = 0L


        call = filesEndpoints.uploadFiles(
            authKey,
            sessionId = SessionService.getSessionId(),
            metadata = metadata,
            mtdf = mtdf,
            itgp = itgpRequestBody,
            packageName = packageName,
            behavior = behavior,
            files = photos,
            fileKeys = fileNames
        )
        call.enqueue(getResponseProcessor())
    }

    /**
     * A new callback is created per request, but it reads the instance's listener fields only when
     * the response arrives.
     */
    private fun getResponseProcessor(): Callback<ResponseBody> {
        return object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    val token: String
                    // Only status 200 with a body counts as success; any other code, including
                    // other 2xx codes, goes to the failure branch, e.g. "Empty response - status
                    // code 500".
                    if (response.body() != null && response.code() == 200) {
                        // string() reads and consumes the body and can throw the IOException
                        // handled below.
                        val jsonResponse = response.body()!!.string()
                        val result = JSONObject(jsonResponse)
                        // Throws JSONException when the body is not JSON or has no "token" key,
                        // which turns into the "Can't parse json" failure.
                        token = result.getString(TOKEN)
                        // Every listener currently set is notified. Each entry point clears the
                        // listeners of earlier calls on this instance before sending.
                        requestResponse?.onSuccess(token)
                        sendingDataListener?.onSuccess(token)
                        uploadFilesListener?.onSuccess(token)
                    } else {
                        requestResponse?.onFailure("Empty response - status code " + response.code())
                        sendingDataListener?.onFailure("Empty response - status code " + response.code())
                        // uploadFilesListener gets a Throwable instead of a text message, and the
                        // status code is not included in it.
                        uploadFilesListener?.onFailure(Throwable("Empty status code"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    requestResponse?.onFailure("Can't parse json")
                    sendingDataListener?.onFailure("Can't parse json")
                    uploadFilesListener?.onFailure(e)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestResponse?.onFailure("Can't read response")
                    sendingDataListener?.onFailure("Can't read response")
                    uploadFilesListener?.onFailure(e)
                }
            }
            /**
             * Called for transport errors such as no connection or a timeout; when t.message is
             * null nothing is logged, and the listener text ends with "null".
             */
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.message?.let {
                    GaltalorLogger.log(LOG_TAG, it)
                }
                requestResponse?.onFailure("Empty response - error: " + t.message)
                sendingDataListener?.onFailure("Empty response - error: " + t.message)
                uploadFilesListener?.onFailure(t)
            }
        }
    }

    /**
     * Wraps the code from the local integrity image source as {"cm": code}; the key is part of the
     * wire format.
     */
    private fun createMtdfRequestBody(): RequestBody {
        val json = JSONObject().put("cm", integrityImageDataSource.get().code)
        return (json.toString().toRequestBody())
    }

    /**
     * Sends the three integrity values under the keys t0, gic and ecgpi; org.json drops any key
     * whose value is null.
     */
    private fun createItgpRequestBody(deviceIntegrity: DeviceIntegrity): RequestBody {
        return (JSONObject()
            .put("t0", deviceIntegrity.integrityToken)
            .put("gic", deviceIntegrity.errorCode)
            .put("ecgpi", deviceIntegrity.integrityErrorCode)).toString()
            .toRequestBody()
    }

    /**
     * The address is sent as a nested object; each null address field is omitted, and a null
     * address omits "address" entirely.
     */
    private fun createBehaviorRequestBody(behaviorItems: BehaviorItems?): RequestBody {
        val address = behaviorItems?.address
        val addressObject = address?.let {
            JSONObject()
                .put("street", it.thoroughfare)
                .put("locale", it.locale)
                .put("neighborhood", it.subLocality)
                .put("postalCode", it.postalCode)
                .put("city", it.locality)
                .put("state", it.adminArea)
                .put("number", it.subThoroughfare)
                .put("countryCode", it.countryCode)
                .put("countryName", it.countryName)
        }

        return JSONObject()
            .put(
                "installationId",
                behaviorItems?.installationId
            ).put(
                "address", addressObject
            ).toString().toRequestBody()
    }

    /**
     * Copies each file's payload in list order and hands off to save, which does the actual
     * request building.
     */
    private fun sendFiles(
        files: List<GaltalorFile>,
        pdfPayloads: List<GaltalorPayload> = emptyList(),
        fileKeys: List<String> = emptyList(),
        deviceIntegrity: DeviceIntegrity? = null,
        behaviorItems: BehaviorItems? = null
    ) {
        val payloads = mutableListOf<GaltalorPayload>()
        for (file in files) {
            payloads.add(file.payload)
        }
        save(payloads, pdfPayloads, fileKeys, deviceIntegrity, behaviorItems)
    }

    /**
     * Walks the payloads by index, so part order matches payload order after missing files are
     * skipped.
     */
    private fun getMultipartBody(payloads: List<GaltalorPayload>): MutableList<MultipartBody.Part> {
        val photos: MutableList<MultipartBody.Part> = mutableListOf()

        // The total is reset here and rebuilt by prepareFilePart for each part, so it must run
        // before any progress is reported for this request. Payloads with a null or missing file
        // add neither a part nor any bytes, as the metadata leaves them out too.
        total = 0L
        for (i in payloads.indices) {
            val photoPayload = payloads[i]
            photoPayload.file?.takeIf { it.exists() }?.let { photos.add(prepareFilePart(it)) }
        }
        return photos
    }

    private fun prepareFilePart(file: File): MultipartBody.Part {
        // Each part reports its own progress to this instance through onProgress.
        val requestFile = ProgressingRequestBody(file, this)
        // contentLength is read once while the part is built, so a file that changes size after
        // this makes the progress ratio drift.
        total += requestFile.contentLength()
        // The form field is "file_" plus the file name, and the file name always gets ".jpg"
        // added: photo.png becomes field "file_photo.png" with file name "file_photo.png.jpg".
        return MultipartBody.Part.createFormData(
            FILE_PRE_FIX + file.name,
            FILE_PRE_FIX + file.name + JPG_EXTENSION,
            requestFile
        )
    }

    /**
     * Photo entries use "file_" plus the payload name, not the file name, and appear only when the
     * file exists. PDF entries are always added and keep their name unprefixed.
     */
    private fun prepareMetaDataForUpload(
        photosPayloads: List<GaltalorPayload>,
        pdfPayloads: List<GaltalorPayload>
    ): JSONObject {
        val filesArray = JSONArray()
        photosPayloads.forEach { photoPayload ->
            photoPayload.let { photoPayloadData ->
                if (photoPayloadData.file?.exists() == true) {
                    filesArray.put(
                        createJsonFile(
                            FILE_PRE_FIX + photoPayloadData.name,
                            photoPayloadData.category.value,
                            photoPayloadData.subCategory.value,
                            photoPayloadData.tag.value
                        )
                    )
                }
            }
        }
        pdfPayloads.forEach { pdfPayload ->
            pdfPayload.let { pdfPayloadData ->
                filesArray.put(
                    createJsonFile(
                        pdfPayloadData.name,
                        pdfPayloadData.category.value,
                        pdfPayloadData.subCategory.value,
                        pdfPayloadData.tag.value
                    )
                )
            }
        }
        val metaData = JSONObject()
        try {
            // A failed put leaves metaData empty, so the request goes out with "{}" as its
            // metadata.
            metaData.put("files", filesArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return metaData
    }

    /**
     * Produces the same JSON as prepareMetaDataForUpload; save uses this one, while uploadFiles
     * uses the other.
     */
    private fun prepareFilesForUpload(
        payloads: List<GaltalorPayload>,
        pdfPayloads: List<GaltalorPayload>
    ): JSONObject {
        val filesArray = JSONArray()
        payloads.forEach { payload ->
            payload.let { payloadData ->
                val file = payloadData.file
                if (file != null && file.exists()) {
                    filesArray.put(
                        createJsonFile(
                            FILE_PRE_FIX + payloadData.name,
                            payloadData.category.value,
                            payloadData.subCategory.value,
                            payloadData.tag.value
                        )
                    )
                }
            }
        }
        pdfPayloads.forEach { pdfPayload ->
            pdfPayload.let { pdfPayloadData ->
                filesArray.put(
                    createJsonFile(
                        pdfPayloadData.name,
                        pdfPayloadData.category.value,
                        pdfPayloadData.subCategory.value,
                        pdfPayloadData.tag.value
                    )
                )
            }
        }
        val metaData = JSONObject()
        try {
            metaData.put("files", filesArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return metaData
    }

    /**
     * "type" is always "file"; every other key appears only when its value is non-empty. For
     * example, name "file_a" with empty category, subcategory and tag gives
     * {"name":"file_a","type":"file"}.
     */
    private fun createJsonFile(
        name: String,
        category: String,
        subcategory: String,
        tag: String
    ): JSONObject {
        val file = JSONObject()
        try {
            if (name.isNotEmpty()) {
                file.put(NAME, name)
            }
            file.put(TYPE, FILE)
            if (category.isNotEmpty()) {
                file.put(CATEGORY, category)
            }
            if (subcategory.isNotEmpty()) {
                file.put(SUB_CATEGORY, subcategory)
            }
            if (tag.isNotEmpty()) {
                file.put(TAG, tag)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * These strings are request and response keys and part names, so changing any of them changes
     * what the server receives or what is parsed from its reply.
     */
    private companion object {
        const val MULTIPART_FORM_DATA = "multipart/form-data"
        const val NAME = "name"
        const val TYPE = "type"
        const val CATEGORY = "category"
        const val SUB_CATEGORY = "sub_category"
        const val FILE_PRE_FIX = "file_"
        const val TAG = "tag"
        const val TOKEN = "token"
        const val LOG_TAG = "RetrofitDs"
        const val ZERO_PERCENT = 0.0f
        const val FULL_PROGRESS = 1.0f
        const val JPG_EXTENSION: String = ".jpg"
        const val FILE = "file"
    }
}
