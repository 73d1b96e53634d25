/*
 * Builds a multipart upload of photo files, a JSON metadata list, file keys and device and
 * behaviour JSON, sends it to the files endpoint, and reports progress and the outcome to a
 * listener. Either sendFiles overload records which listener gets results, then save assembles
 * each part and requestToSend enqueues the call. Progress uses the shared counters total and
 * uploaded: getMultipartBody sets total from the file parts' sizes, requestToSend zeroes uploaded,
 * and each part's ProgressingRequestBody calls back onProgress. The response callback reads the
 * "token" field and passes it to onSuccess, or passes a failure message to onFailure.
 */
package co.galtalor.sdk.data.datasources.retrofit

import android.util.Log
import co.galtalor.sdk.core.extensions.toRequestBody
import co.galtalor.sdk.core.session.SessionService
import co.galtalor.sdk.data.api.FilesEndpoints
import co.galtalor.sdk.data.api.GaltalorApiClient
import co.galtalor.sdk.data.api.util.GaltalorPayload
import co.galtalor.sdk.data.api.util.ProgressingRequestBody
import co.galtalor.sdk.data.datasources.local.Challenge
import co.galtalor.sdk.data.datasources.local.IntegrityImageLocalDataSource
import co.galtalor.sdk.domain.entities.DeviceIntegrity
import co.galtalor.sdk.domain.entities.GaltalorFile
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
 * Acts as the progress listener for every file part it creates, so progress from all files feeds
 * into one ratio.
 */
class RemoteFilesDataSource(private val authKey: String,
                            private val integrityImageDataSource: IntegrityImageLocalDataSource
) : ProgressingRequestBody.ProgressListener {

    private var requestResponse: RequestResponse? = null
    private var sendingDataListener: SendingDataListener? = null

    /**
     * Sum of the content lengths of every part built for the current request, used as the progress
     * denominator.
     */
    private var total: Long = 0
    /**
     * Amount reported so far through onProgress for the current request, reset to zero before each
     * call is enqueued.
     */
    private var uploaded: Long = 0

    fun sendFiles(
        files: List<GaltalorFile>,
        pdfPayloads: List<GaltalorPayload>,
        fileKeys: List<String>,
        progressListener: RequestResponse,
        deviceIntegrity: DeviceIntegrity? = null,
        behaviorItems: BehaviorItems? = null
    ) {
        // Only this overload sets requestResponse; the other sets sendingDataListener. Each clears
        // the other's listener, so an earlier call's listener gets no later results.
        this.requestResponse = progressListener
        this.sendingDataListener = null

        this.save(
            files.map { it.payload },
            pdfPayloads,
            fileKeys,
            deviceIntegrity,
            behaviorItems
        )
    }

    fun sendFiles(files: List<GaltalorFile>,
                  listener: SendingDataListener
    ) {
        this.sendingDataListener = listener
        this.requestResponse = null
        // This path sends no PDF metadata, no file keys and no device integrity, so the itgp and
        // package parts are null and the behaviour body is "{}".
        this.save(files.map { it.payload }, emptyList(), emptyList())
    }

    fun save(
        payloads: List<GaltalorPayload>,
        pdfPayloads: List<GaltalorPayload>,
        fileKeys: List<String>,
        deviceIntegrity: DeviceIntegrity? = null,
        behaviorItems: BehaviorItems? = null
    ) {
        // The metadata and the multipart parts are built from the same payloads with the same
        // existence check, so each listed photo has a matching part.
        val filesForUpload = prepareFilesForUpload(payloads, pdfPayloads)
        val service = GaltalorApiClient.filesEndpoints
        val jsonBody = filesForUpload.toString().toRequestBody()
        val fileKeysForUpload = prepareFileKeysForUpload(fileKeys)
        val fkBody = createFileKeysRequestBody(fileKeysForUpload)
        // This must run before requestToSend, because building the parts sets total, which
        // onProgress divides by.
        val files = getMultipartBody(payloads)
        val mtdfBody = createMtdfRequestBody()
        val itgpBody = deviceIntegrity?.let { createItgpRequestBody(it) }
        val packageBody = deviceIntegrity?.packageName?.toRequestBody()
        val behaviorBody = createBehaviorRequestBody(behaviorItems)

        requestToSend(service, jsonBody, mtdfBody, itgpBody, packageBody, behaviorBody, files, fkBody)
    }

    /**
     * Each reported amount is added to the running total, and the ratio is clamped to between 0
     * and 1; for example, with total 2000 and reports of 500 and 300 it sends 0.25 and then 0.4.
     */
    override fun onProgress(progress: Int) {
        uploaded += progress
        val progressValue = min(max(0F, uploaded.toFloat() / total), 1F)

        requestResponse?.onProgress(progressValue)
        sendingDataListener?.onProgress(progressValue)
    }

    private fun requestToSend(
        service: FilesEndpoints,
        jsonBody: RequestBody,
        mtdfBody: RequestBody,
        itgpBody: RequestBody?,
        packageBody: RequestBody?,
        behaviorBody: RequestBody,
        files: List<MultipartBody.Part>,
        fileKeysBody: RequestBody
    ) {
        // The counters belong to the instance, so calling save again before an upload finishes
        // resets the progress of the earlier upload.
        uploaded = 0

        // The session id is read at send time, not when sendFiles is called.
        val apiCall = service.uploadFiles(authKey, sessionId = SessionService.sessionId, metadata = jsonBody,
            mtdf = mtdfBody, itgp = itgpBody, packageName = packageBody, behaviorInfo = behaviorBody,
            files = files, fileKeys = fileKeysBody)
        // The listeners are captured now, so a later sendFiles call that changes the fields does
        // not redirect this call's result.
        apiCall.enqueue(getResponseProcessor(requestResponse, sendingDataListener))
    }

    private fun createMtdfRequestBody(): RequestBody {
        val challenge: Challenge? = integrityImageDataSource.get()

        // org.json drops a key that is put with a null value, so with no stored challenge the body
        // is just "{}".
        val mtdf = JSONObject()
            .put("cm", challenge?.code)
            .toString()
        return mtdf.toRequestBody()
    }

    private fun createItgpRequestBody(deviceIntegrity: DeviceIntegrity): RequestBody {
        // Null integrity values are left out of the JSON in the same way, not written as nulls.
        val mtdf = JSONObject()
            .put("t0", deviceIntegrity.integrityToken)
            .put("gic", deviceIntegrity.errorCode)
            .put("ecgpi", deviceIntegrity.integrityErrorCode)
            .toString()
        return mtdf.toRequestBody()
    }

    private fun createBehaviorRequestBody(behaviorItems: BehaviorItems?): RequestBody {
        // Each address field that is null is omitted; if there is no address, the "address" key is
        // also absent, and null behaviorItems gives "{}".
        val address: JSONObject? = behaviorItems?.address?.let {
            JSONObject().apply {
                put("street",it.thoroughfare)
                put("locale",it.locale)
                put("neighborhood",it.subLocality)
                put("postalCode",it.postalCode)
                put("city", it.locality)
                put("state", it.adminArea)
                put("number", it.subThoroughfare)
                put("countryCode", it.countryCode)
                put("countryName", it.countryName)
            }
        }
        val jsonObject = JSONObject()
            .put("installationId", behaviorItems?.installationId)
            .put("address", address)
        return jsonObject.toString().toRequestBody()
    }

    // Get the response and process the data
    private fun getResponseProcessor(
        mListener: RequestResponse?,
        sendingDataListener: SendingDataListener?
    ): Callback<ResponseBody> {
        return object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                try {
                    val body = response.body()

                    // Only status 200 with a body counts as success; any other status, including
                    // other 2xx codes, goes to onFailure with that code.
                    if (body != null && response.code() == 200) {
                        val json = body.string()
                        val jObj = JSONObject(json)

                        // If "token" is missing, getString throws JSONException and the listener
                        // receives "Can't parse json" rather than a success.
                        val sessionId = jObj.getString("token")

                        mListener?.onSuccess(sessionId)
                        sendingDataListener?.onSuccess(sessionId)
                    } else { // No body or not 200
                        mListener?.onFailure("Empty response - status code " + response.code())
                        sendingDataListener?.onFailure("Empty response - status code " + response.code())
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    mListener?.onFailure("Can't parse json")
                    sendingDataListener?.onFailure("Can't parse json")
                } catch (e: IOException) {
                    e.printStackTrace()
                    mListener?.onFailure("Can't read response")
                    sendingDataListener?.onFailure("Can't read response")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A null message is not logged, but it still appears as "null" in the failure
                // text.
                t.message?.let { Log.d(TAG, it) }

                mListener?.onFailure("Empty response - error: ${t.message}")
                sendingDataListener?.onFailure("Empty response - error: ${t.message}")
            }
        }
    }

    private fun getMultipartBody(savedFiles: List<GaltalorPayload>): List<MultipartBody.Part> {
        val files = arrayListOf<MultipartBody.Part>()
        total = 0

        for (i in savedFiles.indices) {
            // Payloads without a file, or whose file is missing on disk, are skipped, so they add
            // no multipart part and nothing to the total.
            savedFiles[i].file?.takeIf { it.exists() }?.let { f -> files += prepareFilePart(f) }
        }
        return files
    }

    private fun prepareFilePart(file: File): MultipartBody.Part {
        val prBody = ProgressingRequestBody(file, this)
        total += prBody.contentLength()

        // The form field gets the prefix and the file's own name, and the filename always ends in
        // .jpg; for example, file photo1 gives field "file_photo1" and filename "file_photo1.jpg".
        return MultipartBody.Part.createFormData("$FILE_PRE_FIX${file.name}", "$FILE_PRE_FIX${file.name}.jpg", prBody)
    }

    private fun prepareFilesForUpload(savedFiles: List<GaltalorPayload>, nonPhotoFiles: List<GaltalorPayload>): JSONObject {
        val json = JSONObject()
        val array = JSONArray()

        for (photo in savedFiles) {
            val file = photo.file

            file?.let {
                // Only photos whose file exists on disk are listed in the metadata.
                // getMultipartBody applies the same check, so the two lists match.
                if (it.exists()) {
                    // The metadata name comes from the payload's name with the same prefix, while
                    // the part name comes from the file's name.
                    array.put(createJSONFile("$FILE_PRE_FIX${photo.name}",
                        photo.category.value, photo.subCategory.value, photo.tag.value))
                }
            }
        }

        // Non-photo entries are listed without the prefix and without an existence check, and this
        // class adds no multipart part for them.
        for (nonPhoto in nonPhotoFiles) {
            array.put(createJSONFile(nonPhoto.name, nonPhoto.category.value,
                nonPhoto.subCategory.value, nonPhoto.tag.value))
        }

        try {
            json.put("files", array)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        return json
    }

    /**
     * Empty strings are omitted and "type" is always "file"; for example, name "file_a" with an
     * empty category, subcategory and tag gives {"name":"file_a","type":"file"}.
     */
    private fun createJSONFile(name: String, category: String, subcategory: String, tag: String): JSONObject {
        val fileJson = JSONObject()
        try {
            if (name.isNotEmpty()) {
                fileJson.put("name", name)
            }
            fileJson.put("type", "file")
            if (category.isNotEmpty()) {
                fileJson.put("category", category)
            }
            if (subcategory.isNotEmpty()) {
                fileJson.put("sub_category", subcategory)
            }
            if (tag.isNotEmpty()) {
                fileJson.put("tag", tag)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return fileJson
    }

    /**
     * Keys keep their order, and an empty list gives "[]".
     */
    private fun prepareFileKeysForUpload(fileKeys: List<String>): JSONArray {
        val array = JSONArray()
        fileKeys.forEach {
            array.put(it)
        }
        return array
    }

    private fun createFileKeysRequestBody(fileKeysJson: JSONArray): RequestBody {
        // All backslashes are removed from the JSON text, so the escaped slash that org.json
        // writes for a key like "x/y" is sent as "x/y".
        return RequestBody.create(MediaType.parse("multipart/form-data"), fileKeysJson.toString().replace("\\", ""))
    }

    companion object {
        /**
         * The same prefix is used for metadata names and part field names, so the server can match
         * each entry to its file.
         */
        private const val FILE_PRE_FIX = "file_"
        private const val TAG = "RetrofitDs"
    }
}
