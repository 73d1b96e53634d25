/*
 * Supplies app-wide bindings: the Application as Context, a SharedPreferences instance, and
 * injectors for three WorkManager workers. Each worker injector has the worker injection module
 * installed, so the worker can be injected from doWork, as TaskWorker does.
 */
package com.rendatix.driverapp.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.rendatix.driver.base.di.worker.AndroidWorkerInjectionModule
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker
import com.rendatix.driverapp.data.worker.signature.SignatureWorker
import com.rendatix.driverapp.data.worker.task.TaskWorker

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import kotlin.jvm.JvmStatic

/**
 * File name passed to getSharedPreferences; changing it makes the app read a different preferences
 * file, which starts out empty.
 */
private const val SHARED_PREFERENCE_KEY = "rendatix prefs"

@Module
abstract class ApplicationModule {

    @Binds
    internal abstract fun bindContext(application: Application): Context

    @ContributesAndroidInjector(modules = [AndroidWorkerInjectionModule::class])
    internal abstract fun checkPointWorker(): CheckpointWorker

    @ContributesAndroidInjector(modules = [AndroidWorkerInjectionModule::class])
    internal abstract fun signatureWorker(): SignatureWorker

    @ContributesAndroidInjector(modules = [AndroidWorkerInjectionModule::class])
    internal abstract fun taskWorker(): TaskWorker

    @Module
    companion object {
        /**
         * Unscoped, so Dagger calls this method again for each injection site.
         */
        @Provides
        @JvmStatic
        fun provideSharedPreference(application: Application): SharedPreferences =
            application.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE)
    }
}
