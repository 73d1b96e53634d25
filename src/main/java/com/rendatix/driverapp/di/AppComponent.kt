/*
 * The listed modules feed the root graph. AndroidSupportInjectionModule supplies the dispatching
 * injectors, and ActivityBindingModule and the other binding modules fill the maps those injectors
 * look up by class. @Singleton bindings live as long as the built component.
 */
package com.rendatix.driverapp.di

import android.app.Application
import com.rendatix.driverapp.MainApplication
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The application graph; DaggerAppComponent implements it and MainApplication.applicationInjector
 * builds it. The Application is its only outside input.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ApplicationModule::class,
        ActivityBindingModule::class,
        BroadcastReceiverModule::class,
        NetworkModule::class,
        NetworkRestModule::class,
        CacheModule::class,
        DeeplinkModule::class,
        PushModule::class,
        OfferModule::class
    ]
)
interface AppComponent : AndroidInjector<MainApplication> {

    @Component.Builder
    interface Builder {
        /**
         * The Application must be passed here before build(), or build() throws.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
