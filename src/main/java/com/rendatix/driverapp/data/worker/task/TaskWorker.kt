/*
 * Runs under WorkManager to send one order's task list to the server. It first injects its
 * dependencies and gives up after too many attempts, then parses the JSON array from its input and
 * passes it to the use case. A successful response ends the work, and an I/O or HTTP exception
 * asks for a retry. An unsuccessful response is retried or dropped depending on needsReschedule.
 */
package com.rendatix.driverapp.data.worker.task

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.di.worker.AndroidWorkerInjection
import com.rendatix.driver.base.util.RemoteConfigEnum
import com.rendatix.driver.base.util.errors
import com.rendatix.driverapp.data.model.TaskData
import com.rendatix.driverapp.data.usecase.TaskUseCase

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope

import retrofit2.HttpException

import timber.log.Timber

/**
 * Input data keys written by newTaskWorker and read back in doWork.
 */
const val ORDER_ID = "ORDER_ID"
const val TASK_DATA = "TASK_DATA"

class TaskWorker(
      appContext: Context,
      workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

      @Inject
      lateinit var remoteConfigWrapper: FireBaseRemoteConfigWrapper

      @Inject
      lateinit var taskUseCase: TaskUseCase

      override suspend fun doWork(): Result {
            // Must run first, because both lateinit fields are read right after it and would throw
            // if they were unset.
            AndroidWorkerInjection.inject(this)

            // runAttemptCount starts at 0, so with a configured limit of 3 the worker gives up on
            // its fifth run, when the count is 4.
            if (runAttemptCount > remoteConfigWrapper.remoteConfigValue(RemoteConfigEnum.MAX_BACKGROUND_ATTEMPTS)) {
                  Timber.e(IllegalStateException("Too many failed attempts on TaskWorker, give up: ${inputData.keyValueMap}"))
                  return Result.failure()
            }

            return coroutineScope {
                  val data = inputData.getString(TASK_DATA)
                  if (data.isNullOrEmpty()) {
                        Timber.e(IllegalStateException("The task worker was initialized with an empty task data"))
                        return@coroutineScope Result.failure()
                  }

                  val parsedData = parseData()

                  return@coroutineScope try {
                        // A missing order id falls back to 0.
                        val response = taskUseCase.sendTask(inputData.getInt(ORDER_ID, 0), parsedData)
                        when (response.isSuccessful) {
                              true -> Result.success()
                              else -> handleFailure(response.code(), response.errors())
                        }
                  } catch (ex: IOException) {
                        Timber.e(ex)
                        Result.retry()
                  } catch (ex: HttpException) {
                        Timber.e(ex)
                        Result.retry()
                  }
            }
      }

      private fun parseData(): Array<TaskData> {
            return Gson().fromJson(inputData.getString(TASK_DATA), Array<TaskData>::class.java)
      }

      private fun handleFailure(statusCode: Int, errors: String): Result {
            Timber.e(IllegalStateException("Failure task send, status: $statusCode, errors: $errors"))
            // Codes that are not retryable return success, so WorkManager drops the task instead
            // of running it again.
            return when (needsReschedule(statusCode)) {
                  true -> Result.retry()
                  false -> Result.success()
            }
      }
}
