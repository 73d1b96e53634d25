/*
 * Looks up the worker injector through the worker's application context and injects the worker's
 * members.
 */
package com.rendatix.driver.base.di.worker

import androidx.work.CoroutineWorker

/**
 * Field injection for workers: WorkManager builds them, so each one asks the Application's
 * injector for its members as it starts its work.
 */
object AndroidWorkerInjection {

    @JvmStatic
    fun inject(worker: CoroutineWorker) {
        val application = worker.applicationContext
        // An Application without HasWorkerInjector is a setup error, so this throws, naming both
        // classes, instead of leaving the fields unset.
        if (application !is HasWorkerInjector) {
            throw RuntimeException("${application.javaClass.canonicalName} does not implement ${HasWorkerInjector::class.java.canonicalName}")
        }
        application.workerInjector().inject(worker)
    }
}
