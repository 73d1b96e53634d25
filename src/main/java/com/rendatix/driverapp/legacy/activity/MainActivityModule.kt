/*
 * Dagger module that creates a WootricWrapper for MainActivity from the injected activity and the
 * DriverStore.
 */
package com.rendatix.driverapp.legacy.activity

import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.report.WootricWrapper
import dagger.Module
import dagger.Provides

@Module
class MainActivityModule {

    @Provides
    fun provideWootric(activity: MainActivity, driverStore: DriverStore): WootricWrapper =
        WootricWrapper(activity, driverStore)
}
