/*
 * Builds the WorkManager request that uploads a signature form. The AWSForm is flattened into
 * input Data, and the job waits for a network connection. needsReschedule decides which status
 * codes SignatureWorker retries.
 */
package com.rendatix.driverapp.data.worker.signature

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import com.rendatix.driverapp.legacy.model.AWSForm

/**
 * One Constraints instance is shared by every request built here, and it holds the job until a
 * network is connected.
 */
private val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

internal fun getConstraints() = constraints

/**
 * The keys are the constants SignatureWorker reads back, and it reads SIGNATURE_FILE as a file
 * path.
 */
internal fun workDataBuilder(form: AWSForm): Data = workDataOf(
        SIGNATURE_POLICY to form.fields.policy,
        SIGNATURE_SUCCESS_ACTION_REDIRECT to form.fields.success_action_redirect,
        SIGNATURE_ACL to form.fields.acl,
        SIGNATURE to form.fields.signature,
        SIGNATURE_KEY to form.fields.key,
        SIGNATURE_FILE to form.file,
        SIGNATURE_AWS_ACCESS_KEY_ID to form.fields.awsAccessKeyId,
        SIGNATURE_SEND_URL to form.action
)

/**
 * This only builds the request, and the tag lets these jobs be looked up or cancelled by the
 * worker's class name.
 */
fun newSignatureWorker(form: AWSForm): OneTimeWorkRequest {

    return OneTimeWorkRequest.Builder(SignatureWorker::class.java)
            .setConstraints(getConstraints())
            .setInputData(workDataBuilder(form))
            .addTag(SignatureWorker::class.java.simpleName)
            .build()
}

// Reschedule if it is a server error, precondition required, too many requests or there is no network connection
internal fun needsReschedule(code: Int): Boolean =
        code in 500..599
                || code == 428
                || code == 429
                || code == 0
