/*
 * Contributes deeplink handlers to a multibound Set<Deeplink> and offers home and transfer-payment
 * navigations under string qualifiers.
 */
package com.rendatix.driverapp.di

import android.content.Context
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.ui.screen.deeplink.Deeplink
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driver.presignup.screen.PreSignUpDeeplink
import com.rendatix.driverapp.AppDeepLink
import com.rendatix.driverapp.ui.screen.home.HomeModuleNavigation
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentModuleNavigation
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named

@Module
@DebugOpenClass
class DeeplinkModule {

    @Provides
    @IntoSet
    fun providePreSignUpDeeplink(): Deeplink = PreSignUpDeeplink()

    @Provides
    @IntoSet
    fun provideAppDeepLink(): Deeplink = AppDeepLink()

    /**
     * The qualifier text must match exactly at the injection site, or Dagger finds no binding for
     * the unqualified ModuleNavigation.
     */
    @Provides
    @Named("Home")
    fun provideHomeNavigation(context: Context): ModuleNavigation {
        return HomeModuleNavigation(context)
    }

    @Provides
    @Named("TransferPayment")
    fun provideTransferPaymentNavigation(context: Context): ModuleNavigation {
        return TransferPaymentModuleNavigation(context)
    }
}
