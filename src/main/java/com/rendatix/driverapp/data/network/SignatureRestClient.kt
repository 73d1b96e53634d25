/*
 * Uploads a file as a multipart form POST to a URL given on each call. Amazon S3 browser-upload
 * policy fields are sent as separate parts.
 */
package com.rendatix.driverapp.data.network

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface SignatureRestClient {

    @Multipart
    @POST
    suspend fun sendSignature(
        @Url url: String,
        @Part("policy") policy: RequestBody,
        @Part("success_action_redirect") successActionRedirect: RequestBody,
        @Part("AWSAccessKeyId") awsAccessKeyId: RequestBody,
        @Part("acl") acl: RequestBody,
        @Part("signature") signature: RequestBody,
        @Part("key") key: RequestBody,
        @Part("x-amz-storage-class") xAmzStorageClass: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<Void>
}
