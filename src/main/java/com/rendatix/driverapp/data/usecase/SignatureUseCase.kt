/*
 * Builds a multipart upload of a signature image plus its signed form fields and sends it to the
 * given URL through the REST client, returning the raw response.
 */
package com.rendatix.driverapp.data.usecase

import com.rendatix.driverapp.data.network.SignatureRestClient
import com.rendatix.driverapp.data.worker.signature.SignaturePostRequest
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

@Singleton
class SignatureUseCase @Inject constructor(
    private val restClient: SignatureRestClient
) {
    suspend fun sendSignature(
        url: String,
        data: SignaturePostRequest,
        file: File
    ): Response<Void> {
        // Each form field becomes a text/plain part, and a null value is sent as an empty part
        // rather than left out, so the set of fields stays fixed.
        val policy = RequestBody.create(MediaType.parse("text/plain"), data.policy ?: "")
        val successActionRedirect =
            RequestBody.create(MediaType.parse("text/plain"), data.successActionRedirect ?: "")
        val awsAccessKeyId =
            RequestBody.create(MediaType.parse("text/plain"), data.awsAccessKeyId ?: "")
        val acl = RequestBody.create(MediaType.parse("text/plain"), data.acl ?: "")
        val signature = RequestBody.create(MediaType.parse("text/plain"), data.signature ?: "")
        val key = RequestBody.create(MediaType.parse("text/plain"), data.key ?: "")
        // Unlike the fields above, the storage class has no empty-string fallback and is passed
        // straight through.
        val storageClass = RequestBody.create(MediaType.parse("text/plain"), data.xAmzStorageClass)
        val filePart = MultipartBody.Part.createFormData(
            "file", file.name,
            RequestBody.create(MediaType.parse("image/*"), file)
        )

        // HTTP error statuses come back inside the Response, so callers must check it; only
        // transport failures throw.
        return restClient.sendSignature(
            url,
            policy,
            successActionRedirect,
            awsAccessKeyId,
            acl,
            signature,
            key,
            storageClass,
            filePart
        )
    }
}
