/*
 * Registers a Dagger Android injector for PushReceiver, with no extra modules and no scope.
 */
package com.rendatix.driverapp.di

import com.rendatix.driverapp.util.push.PushReceiver

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadcastReceiverModule {

    @ContributesAndroidInjector
    abstract fun contributesPushReceiver(): PushReceiver
}
