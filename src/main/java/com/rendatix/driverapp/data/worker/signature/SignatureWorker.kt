/*
 * Uploads a signature file as a WorkManager job. Input Data written by workDataBuilder is read
 * back under the keys declared here, turned into a SignaturePostRequest and sent with the file to
 * the URL through SignatureUseCase. A successful response succeeds the job, and other status codes
 * go through needsReschedule to retry or fail. IO or HTTP exceptions retry. Once attempts exceed a
 * remote-config limit, the job fails without sending.
 */
package com.rendatix.driverapp.data.worker.signature

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.di.worker.AndroidWorkerInjection
import com.rendatix.driver.base.util.RemoteConfigEnum
import com.rendatix.driver.base.util.errors
import com.rendatix.driverapp.data.usecase.SignatureUseCase
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException
import timber.log.Timber
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * These are the input Data keys, and workDataBuilder writes under the same constants, so both
 * sides stay matched if a value changes.
 */
internal const val SIGNATURE = "signature"
internal const val SIGNATURE_ACL = "signature_acl"
internal const val SIGNATURE_AWS_ACCESS_KEY_ID = "signature_aws_access_key_id"
internal const val SIGNATURE_FILE = "signature_file"
internal const val SIGNATURE_KEY = "signature_key"
internal const val SIGNATURE_POLICY = "signature_policy"
internal const val SIGNATURE_SEND_URL = "signature_send_url"
internal const val SIGNATURE_SUCCESS_ACTION_REDIRECT = "signature_success_action_redirect"

class SignatureWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var useCase: SignatureUseCase

    @Inject
    lateinit var remoteConfigWrapper: FireBaseRemoteConfigWrapper

    override suspend fun doWork(): Result {
        // This fills the lateinit fields, so it must run before remoteConfigWrapper is read below,
        // or that access throws.
        AndroidWorkerInjection.inject(this)

        // runAttemptCount starts at 0, so with a limit of 3, runs 0 to 3 send and the fifth run,
        // with count 4, fails.
        return if (runAttemptCount > remoteConfigWrapper.remoteConfigValue(RemoteConfigEnum.MAX_BACKGROUND_ATTEMPTS)) {
            Timber.e(IllegalStateException("Too many failed attempts on SignatureWorker, give up: " +
                    inputData.keyValueMap))
            Result.failure()
        } else {
            // The try expression's Result becomes the scope's result and so the value doWork
            // returns.
            coroutineScope {
                val policy = inputData.getString(SIGNATURE_POLICY)
                val successActionRedirect = inputData.getString(SIGNATURE_SUCCESS_ACTION_REDIRECT)
                val awsAccessKeyId = inputData.getString(SIGNATURE_AWS_ACCESS_KEY_ID)
                val acl = inputData.getString(SIGNATURE_ACL)
                val signature = inputData.getString(SIGNATURE)
                val key = inputData.getString(SIGNATURE_KEY)
                val url = inputData.getString(SIGNATURE_SEND_URL)
                val file = File(inputData.getString(SIGNATURE_FILE))

                // xAmzStorageClass is left at its STANDARD default.
                val signatureRequest = SignaturePostRequest(policy, successActionRedirect, awsAccessKeyId, acl, signature, key)

                Timber.d("url: $url" + "\nfile:" + file)

                try {
                    val signatureResponse = useCase.sendSignature(url!!, signatureRequest, file)

                    if (signatureResponse.isSuccessful) {
                        Result.success()
                    } else {
                        handleFailureSignature(signatureResponse.code(), signatureResponse.errors())
                    }
                } catch (e: IOException) {
                    Timber.e(e)
                    // Network-level failures always retry, limited only by the attempt check at
                    // the top.
                    Result.retry()
                } catch (e: HttpException) {
                    Timber.e(e)
                    Result.retry()
                }
            }

        }
    }

    private fun handleFailureSignature(statusCode: Int, errors: String): Result {
        Timber.e(IllegalStateException("Failure signature, status: $statusCode, errors: $errors"))
        // For example, 503 or 429 yields retry, while 403 yields failure.
        return if (needsReschedule(statusCode)) {
            Result.retry()
        } else {
            Result.failure()
        }
    }
}
