/*
 * Multipart upload of a session's photos and fields to the files endpoint, authorised by key and
 * tied to the session by the x-session-id header.
 */
package co.galtalor.sdk.data.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Returns a Call rather than suspending, so the caller chooses execute or enqueue; Retrofit leaves
 * a null itgp or package_name part out of the request.
 */
interface FilesEndpoints {
    /**
     * Uploads the session's photos with their metadata; the body answers {"token": ...}.
     */
    @Multipart
    @POST("files")
    fun uploadFiles(
        @Header("Authorization") authKey: String,
        @Header("x-session-id") sessionId: String,
        @Part("metadata") metadata: RequestBody,
        @Part("mtdf") mtdf: RequestBody,
        @Part("itgp") itgp: RequestBody?,
        @Part("package_name") packageName: RequestBody?,
        @Part("behavior") behavior: RequestBody,
        @Part files: List<MultipartBody.Part>,
        @Part("file_keys") fileKeys: RequestBody
    ): Call<ResponseBody>
}
