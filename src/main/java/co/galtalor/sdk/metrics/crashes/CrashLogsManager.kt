/*
 * Puts a crash-saving step in front of whichever default uncaught-exception handler was installed,
 * and forwards sending to the repository.
 */
package co.galtalor.sdk.metrics.crashes

import android.util.Log

/**
 * With crash reporting on, an uncaught exception is stored before the previous handler runs;
 * stored logs are sent on the next init.
 */
class CrashLogsManager(private val repository: CrashLogsRepositoryImpl) {

    fun enableCrashReporting() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            repository.save(Log.getStackTraceString(throwable))
            // This is null when no handler was installed before, and then nothing runs after the
            // save.
            previous?.uncaughtException(thread, throwable)
        }
    }

    fun sendLogs() = repository.send()
}
