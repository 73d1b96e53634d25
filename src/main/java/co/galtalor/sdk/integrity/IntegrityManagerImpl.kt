/*
 * Runs a device integrity check and a challenge fetch at the same time on a private coroutine
 * scope. The device branch goes through several steps. If a token is already recorded, it stops.
 * Otherwise it fetches a nonce and waits for an interval that grows with the attempt count. It
 * then asks the Play Integrity API for a token. On failure or cancellation it relaunches itself
 * until the attempt limit. Every way the device branch finishes is saved through
 * saveDeviceIntegrity. startIntegrity is the only entry point, and it shares job and scope with
 * the retry logic.
 */
package co.galtalor.sdk.integrity

import android.content.Context
import android.os.Build

import co.galtalor.sdk.core.session.SessionService
import co.galtalor.sdk.core.utils.log.GaltalorLogger
import co.galtalor.sdk.data.datasources.remote.models.IntegrityNonce
import co.galtalor.sdk.domain.entities.DeviceIntegrity
import co.galtalor.sdk.domain.entities.Result
import co.galtalor.sdk.domain.usecases.GetChallengeUseCase
import co.galtalor.sdk.domain.usecases.GetDeviceIntegrityUseCase
import co.galtalor.sdk.domain.usecases.GetNonceUseCase
import co.galtalor.sdk.domain.usecases.GetWaitTimeIntervalUseCase
import co.galtalor.sdk.domain.usecases.SaveDeviceIntegrityUseCase

import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.android.play.core.integrity.model.IntegrityErrorCode

import data.RemoteConfigsProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * maximumOfAttempts counts retries after the first request. With the default of 3, attempts run
 * from 0 through 3, so up to four token requests are made before a failure is stored.
 */
internal class IntegrityManagerImpl(
    private val getNonceUseCase: GetNonceUseCase,
    private val getWaitTimeIntervalUseCase: GetWaitTimeIntervalUseCase,
    private val saveDeviceIntegrityUseCase: SaveDeviceIntegrityUseCase,
    private val getDeviceIntegrityUseCase: GetDeviceIntegrityUseCase,
    private val getChallengeUseCase: GetChallengeUseCase,
    private val sessionId: String,
    private val maximumOfAttempts: Int = THREE_ATTEMPTS,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : IntegrityManager {

    /**
     * Holds only the most recent startIntegrity launch. Retries started by Task listeners are
     * launched on scope directly, so cancelling job does not stop them.
     */
    private var job: Job? = null
    /**
     * The scope has its own Job, so its coroutines are not tied to any caller's lifecycle, and
     * nothing in this class cancels it.
     */
    private val scope = CoroutineScope(defaultDispatcher + Job())

    override fun startIntegrity(context: Context) {
        // Cancels an earlier run so that two runs started here do not overlap.
        job?.cancel()
        job = scope.launch {
            // Both branches start at once, and the awaits keep the parent alive until both end. A
            // failure in either async cancels the other through the shared parent.
            val deferredDevice = async { startIntegrityDevice(context) }
            val deferredImage = async { startIntegrityImage(context) }
            deferredDevice.await()
            deferredImage.await()
        }
    }

    private suspend fun startIntegrityDevice(context: Context) {
        // Devices below KitKat record error code 1 without contacting the nonce service.
        if (isAtLeastKitKat()) {
            checkDeviceIntegrity(context = context)
        } else {
            saveDeviceIntegrity(
                context = context,
                errorCode = PLAY_INTEGRITY_NOT_SUPPORTED_ERROR_CODE
            )
        }
    }

    /**
     * Whatever the challenge use case returns is ignored here.
     */
    private suspend fun startIntegrityImage(context: Context) {
        getChallengeUseCase(
            sessionId,
            SessionService.timestamp,
            context.packageName
        )
    }

    private suspend fun checkDeviceIntegrity(context: Context) {
        // Returns early when the stored state already reports a token, so repeated startIntegrity
        // calls do not request new ones.
        if (hasIntegrityTokenGenerated()) {
            return
        }

        // If any link in this chain is null, the fallback number below is used.
        val projectNumber = RemoteConfigsProvider.integrityConfig?.integrityAppConfig?.projectNumber

        when (
            val nonceModel = getNonceUseCase.invoke(
                sessionId,
                SessionService.timestamp,
                context.packageName
            )
        ) {
            is Result.Success -> {
                checkDeviceInPlayIntegrityApi(
                    context = context,
                    integrityNonce = nonceModel.data,
                    // Fallback cloud project number when the remote config has none
                    projectNumber = projectNumber ?: 557023976907L
                )
            }
            is Result.Error -> {
                // A failed nonce fetch is stored as error code 5, with no token and no retry.
                saveDeviceIntegrity(context = context, errorCode = UNKNOWN_ERROR_CODE)
            }
        }
    }

    private fun checkDeviceInPlayIntegrityApi(
        context: Context,
        integrityNonce: IntegrityNonce,
        projectNumber: Long,
        attempts: Int = 0
    ) {
        try {
            // For example, if the use case returns 45 000 for this attempt count, the wait becomes
            // 30 000 ms; a value of 2 000 is kept as is.
            val waitTime = minOf(
                getWaitTimeIntervalUseCase.invoke(attempts),
                THIRTY_SECONDS
            )
            GaltalorLogger.log("IntegrityManager", "waitTime: $waitTime")
            // Blocks the calling thread, not just the coroutine; retries are launched on the
            // manager's scope, so the delay stays off the thread that delivers Task callbacks. The
            // value is capped at 30 000 ms whatever the use case returns for this attempt count.
            Thread.sleep(waitTime)

            // Each of the three listeners ends an attempt in one of three ways: it stores a token,
            // it stores an error once attempts has reached the limit, or it relaunches with
            // attempts + 1. On success, the nonce's own error code is stored next to the token.
            generateIntegrityTokenResponse(
                context = context,
                integrityNonce = integrityNonce,
                projectNumber = projectNumber
            )
                .addOnSuccessListener { response ->
                    saveDeviceIntegrity(
                        context = context,
                        integrityToken = response.token(),
                        errorCode = integrityNonce.errorCode
                    )
                }
                .addOnFailureListener { exception ->
                    if (attempts >= maximumOfAttempts) {
                        // A failure on the last attempt stores 2 for a too-many-requests error and
                        // 3 for anything else. The Play error code is added only when the
                        // exception is an IntegrityServiceException; otherwise it is null.
                        saveDeviceIntegrity(
                            context = context,
                            errorCode = if (exception.isTooManyRequestsException()) {
                                TOO_MANY_REQUESTS_ERROR_CODE
                            } else {
                                CONNECTION_ERROR_CODE
                            },
                            integrityErrorCode = (exception as? IntegrityServiceException)?.errorCode
                        )
                    } else {
                        // The retry reuses the same nonce and project number, so only the wait
                        // changes between attempts.
                        scope.launch {
                            checkDeviceInPlayIntegrityApi(
                                context = context,
                                integrityNonce = integrityNonce,
                                projectNumber = projectNumber,
                                attempts = attempts + 1
                            )
                        }
                    }
                }.addOnCanceledListener {
                    // A cancelled Task is treated like a failure, but it always records 3 and
                    // carries no Play error code.
                    if (attempts >= maximumOfAttempts) {
                        saveDeviceIntegrity(
                            context = context,
                            errorCode = CONNECTION_ERROR_CODE
                        )
                    } else {
                        scope.launch {
                            checkDeviceInPlayIntegrityApi(
                                context = context,
                                integrityNonce = integrityNonce,
                                projectNumber = projectNumber,
                                attempts = attempts + 1
                            )
                        }
                    }
                }
        } catch (e: IllegalArgumentException) {
            // Thread.sleep throws IllegalArgumentException for a negative wait. In that case, and
            // on interruption below, the attempt ends with nothing saved and no retry.
            GaltalorLogger.log("IntegrityManager", "Error sleeping thread: ${e.message}")
        } catch (e: InterruptedException) {
            GaltalorLogger.log("IntegrityManager", "Error sleeping thread: ${e.message}")
        } catch (exception: Exception) {
            GaltalorLogger.log("IntegrityManager", exception.message ?: "Something wrong happened")
            // Any other exception from building or sending the request retries at once on the
            // current thread, with the wait computed for attempts + 1.
            checkDeviceInPlayIntegrityApi(
                context = context,
                integrityNonce = integrityNonce,
                projectNumber = projectNumber,
                attempts = attempts + 1
            )
        }
    }

    private fun generateIntegrityTokenResponse(
        context: Context,
        integrityNonce: IntegrityNonce,
        projectNumber: Long
    ): Task<IntegrityTokenResponse> {
        // A new manager is built per attempt from the application context, so no caller-supplied
        // Activity context is passed to the library.
        val integrityManager =
            IntegrityManagerFactory.create(context.applicationContext)
        GaltalorLogger.log("IntegrityManager", "requestIntegrityToken")
        return integrityManager.requestIntegrityToken(
            IntegrityTokenRequest.builder()
                .setNonce(integrityNonce.nonce)
                .setCloudProjectNumber(projectNumber).build()
        )
    }

    /**
     * Arguments left at null become null fields in DeviceIntegrity. The success path supplies a
     * token, and the other paths supply an error code.
     */
    private fun saveDeviceIntegrity(
        context: Context,
        integrityToken: String? = null,
        errorCode: Int? = null,
        integrityErrorCode: Int? = null
    ) {
        val deviceIntegrity = DeviceIntegrity(
            package_name = context.packageName,
            error_code = errorCode,
            token = integrityToken,
            integrity_error_code = integrityErrorCode
        )

        GaltalorLogger.log("IntegrityManager", "saving device integrity data: $deviceIntegrity")

        saveDeviceIntegrityUseCase.invoke(deviceIntegrity)
    }

    private fun isAtLeastKitKat(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
    }

    private fun Exception.isTooManyRequestsException(): Boolean {
        return this is IntegrityServiceException &&
                this.errorCode == IntegrityErrorCode.TOO_MANY_REQUESTS
    }

    /**
     * Returns the use case's answer unchanged; true makes checkDeviceIntegrity skip the whole
     * request.
     */
    private fun hasIntegrityTokenGenerated(): Boolean {
        return getDeviceIntegrityUseCase.invoke()
    }

    /**
     * The codes 1, 2, 3 and 5 are the values saveDeviceIntegrity writes to error_code; no path in
     * this class writes 4.
     */
    private companion object {
        const val THREE_ATTEMPTS = 3
        const val PLAY_INTEGRITY_NOT_SUPPORTED_ERROR_CODE: Int = 1
        const val TOO_MANY_REQUESTS_ERROR_CODE: Int = 2
        const val CONNECTION_ERROR_CODE: Int = 3
        const val UNKNOWN_ERROR_CODE: Int = 5
        const val THIRTY_SECONDS = 30_000L
    }
}
