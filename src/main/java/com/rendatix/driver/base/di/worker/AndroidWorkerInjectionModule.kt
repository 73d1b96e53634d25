/*
 * The abstract method has no body; @Multibinds only declares the map's key and value types so
 * Dagger can supply the map with or without entries.
 */
package com.rendatix.driver.base.di.worker

import androidx.work.CoroutineWorker
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.Multibinds

/**
 * Declares the map of worker injector factories, which may be empty when no worker contributes one.
 */
@Module
abstract class AndroidWorkerInjectionModule {
    @Multibinds
    abstract fun workerInjectorFactories(): Map<Class<*>, @JvmSuppressWildcards AndroidInjector.Factory<*>>
}
