/*
 * Builds the one-off WorkManager request that sends an order's task data, and decides from an HTTP
 * status whether a failed send should be tried again.
 */
package com.rendatix.driverapp.data.worker.task

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf

import java.net.HttpURLConnection

val constraints = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.CONNECTED)
    .build()

/**
 * Tagged with the worker's simple class name, so every task request shares one tag.
 */
fun newTaskWorker(orderId: Int, data: String) =
    OneTimeWorkRequest.Builder(TaskWorker::class.java)
        .setConstraints(constraints)
        .setInputData(workDataOf(ORDER_ID to orderId, TASK_DATA to data))
        .addTag(TaskWorker::class.java.simpleName)
        .build()

/**
 * True for any 5xx status plus 403, 408, 410, 428 and 429; for example 503 gives true and 404
 * gives false.
 */
fun needsReschedule(code: Int) = code in 500..599
        || code == 428
        || code == 429
        || code == HttpURLConnection.HTTP_CLIENT_TIMEOUT
        || code == HttpURLConnection.HTTP_GONE
        || code == HttpURLConnection.HTTP_FORBIDDEN
