/*
 * Binds the order and offer navigations as ModuleNavigation under the "Order" and "Offer"
 * qualifiers.
 */
package com.rendatix.driverapp.di

import android.content.Context
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driverapp.ui.screen.offer.OfferModuleNavigation
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
@DebugOpenClass
class OfferModule {
    /**
     * OrderModuleNavigation lives in this package, so it needs no import, and it gets the remote
     * config wrapper that the offer navigation does not.
     */
    @Provides
    @Named("Order")
    fun provideOrderNavigation(
        context: Context,
        remoteConfigWrapper: FireBaseRemoteConfigWrapper
    ): ModuleNavigation {
        return OrderModuleNavigation(context, remoteConfigWrapper)
    }

    @Provides
    @Named("Offer")
    fun provideOfferNavigation(context: Context): ModuleNavigation {
        return OfferModuleNavigation(context)
    }
}
