/*
 * Dagger module that supplies a WootricWrapper bound to NewHomeActivity.
 */
package com.rendatix.driverapp.legacy.activity

import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.report.WootricWrapper
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity
import dagger.Module
import dagger.Provides

@Module
class NewHomeActivityModule {

    /**
     * With no scope annotation here, Dagger builds a fresh wrapper on each injection request.
     */
    @Provides
    fun provideWootric(activity: NewHomeActivity, driverStore: DriverStore): WootricWrapper =
            WootricWrapper(activity, driverStore)
}
