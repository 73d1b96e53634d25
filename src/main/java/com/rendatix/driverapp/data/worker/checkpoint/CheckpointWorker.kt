/*
 * Runs as a WorkManager coroutine job that sends one check-in or check-out for an order's waypoint
 * to the backend and reports the outcome through broadcasts. doWork injects dependencies, gives up
 * past a remote-config attempt limit, picks checkin or checkout from the input action and routes
 * the response to the success or failure handler. Network and HTTP exceptions become a retry. Both
 * handlers read the same input keys and broadcast the waypoint id, action and time, which falls
 * back to the current time in seconds.
 */
package com.rendatix.driverapp.data.worker.checkpoint

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rendatix.driver.base.data.LocationWrapper
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.di.worker.AndroidWorkerInjection
import com.rendatix.driver.base.util.RemoteConfigEnum
import com.rendatix.driver.base.util.errors
import com.rendatix.driverapp.data.usecase.CheckPointUseCase
import com.rendatix.driverapp.data.usecase.OrderUseCase
import com.rendatix.driverapp.legacy.model.Order
import java.io.IOException
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException
import timber.log.Timber

class CheckpointWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * These lateinit fields are filled only by AndroidWorkerInjection.inject in doWork, so reading
     * one before that call throws.
     */
    @Inject
    lateinit var checkPointUseCase: CheckPointUseCase

    @Inject
    lateinit var locationWrapper: LocationWrapper

    @Inject
    lateinit var remoteConfigWrapper: FireBaseRemoteConfigWrapper

    @Inject
    lateinit var orderUseCase: OrderUseCase

    override suspend fun doWork(): Result {

        Timber.d("Working with checkpoint worker")
        // Must run before the attempt check, which already reads remoteConfigWrapper.
        AndroidWorkerInjection.inject(this)
        Timber.d("After injecting on checkpoint worker")

        // runAttemptCount starts at 0 and grows on each retry; with a limit of 3, a run with count
        // 3 still works and count 4 fails.
        if (runAttemptCount > remoteConfigWrapper.remoteConfigValue(RemoteConfigEnum.MAX_BACKGROUND_ATTEMPTS)) {
            Timber.e(
                IllegalStateException(
                    "Too many failed attempts on CheckpointWorker, give up: ${inputData.keyValueMap}"
                )
            )

            return Result.failure()
        }
        return coroutineScope {
            val orderId = inputData.getInt(ORDER_ID, 0)
            val checkAction = inputData.getString(CHECKPOINT_ACTION)
            val checkPointData = inputData.getCheckpointData(locationWrapper)

            try {
                // Any action other than exactly "in", including a missing one, is sent as a
                // checkout.
                val responseServices =
                    if (checkAction == "in")
                        checkPointUseCase.checkin(orderId, checkPointData)
                    else
                        checkPointUseCase.checkout(orderId, checkPointData)

                if (responseServices.isSuccessful) handleSuccessCheckpoint(responseServices.body())
                else handleFailureCheckpoint(responseServices.code(), responseServices.errors())
            } catch (e: IOException) {
                Timber.e(e)
                Result.retry()
            } catch (e: HttpException) {
                Timber.e(e)
                Result.retry()
            }
        }
    }

    private fun handleSuccessCheckpoint(order: Order?): Result {
        val waypointId = inputData.getLong(CHECKPOINT_ID, 0L)
        val action = inputData.getString(CHECKPOINT_ACTION)
        // Fallback time when CHECKPOINT_TIME is absent, e.g. 1_700_000_000_123 ms becomes
        // 1_700_000_000 s.
        val timeInSeconds = System.currentTimeMillis() / 1000

        // The waypoint time is set on the returned order before it is put into the broadcast, so
        // receivers get the updated order; a null body or unknown waypoint id skips this.
        order?.getWaypoint(waypointId)?.also {
            if (action == "in") {
                it.arrivedAt = inputData.getLong(CHECKPOINT_TIME, timeInSeconds)
            } else it.completedAt = inputData.getLong(CHECKPOINT_TIME, timeInSeconds)
        }
        Intent("com.rendatix.sent.CHECKPOINT").apply {
            order?.apply {
                putExtra("order", this as Serializable)
            }
            order?.apply {
                putExtra("order_id", this.id)
            }
            putExtra("point", waypointId)
            putExtra("check", action)
            putExtra("time", inputData.getLong(CHECKPOINT_TIME, timeInSeconds))
            context.sendBroadcast(this)
        }

        // Hands the input data back as the output data.
        return Result.success(inputData)
    }

    private suspend fun handleFailureCheckpoint(statusCode: Int, errorMessage: String?): Result {

        Timber.e(
            IllegalStateException(
                "Failure checkpoint, status: $statusCode, errors: $errorMessage"
            )
        )
        val action = inputData.getString(CHECKPOINT_ACTION)
        val timeInSeconds = System.currentTimeMillis() / 1000
        val waypointId = inputData.getLong(CHECKPOINT_ID, 0L)

        Intent("com.rendatix.sent.failed.CHECKPOINT").apply {
            putExtra("point", waypointId)
            putExtra("check", action)
            putExtra("time", inputData.getLong(CHECKPOINT_TIME, timeInSeconds))
            putExtra("error_message", errorMessage)
            context.sendBroadcast(this)
        }

        // If needsReschedule does not ask for a retry, the order is refreshed from the backend
        // instead.
        return if (needsReschedule(statusCode)) {
            Result.retry()
        } else {
            val response = try {
                orderUseCase.updateOrderFromBackendAsync()
            } catch (exception: NullPointerException) {
                // Ends the work with failure and sends no order update broadcast.
                return Result.failure()
            }
            if (!response.isSuccessful) {
                Timber.e(
                    IllegalStateException("Tried to update the order on checkpoint and it failed"),
                    response.errors()
                )
                // Only a 4xx refresh error fails the work; any other failing code, e.g. 500, still
                // falls through to the update broadcast and success.
                if (response.code() in 400..499) {
                    return Result.failure()
                }
            }

            context.sendBroadcast(Intent("com.rendatix.update.ORDER_UPDATED"))
            Result.success(inputData)
        }
    }
}
