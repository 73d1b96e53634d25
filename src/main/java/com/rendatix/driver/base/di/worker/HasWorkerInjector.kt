/*
 * AndroidWorkerInjection checks the application context for this interface and calls
 * workerInjector to inject each worker.
 */
package com.rendatix.driver.base.di.worker

import androidx.work.CoroutineWorker
import dagger.android.AndroidInjector

/**
 * Implemented by the Application, which holds the injector for the workers WorkManager creates.
 */
interface HasWorkerInjector {
    fun workerInjector(): AndroidInjector<CoroutineWorker>
}
