/*
 * Holds the fields of the signature upload form. Under Gson the annotated properties take the
 * given names, and the storage class defaults to STANDARD.
 */
package com.rendatix.driverapp.data.worker.signature

import com.google.gson.annotations.SerializedName

data class SignaturePostRequest(
    val policy: String?,
    @SerializedName("success_action_redirect") val successActionRedirect: String?,
    @SerializedName("AWSAccessKeyId") val awsAccessKeyId: String?,
    val acl: String?,
    val signature: String?,
    val key: String?,
    @SerializedName("x-amz-storage-class") val xAmzStorageClass: String = "STANDARD"
)
