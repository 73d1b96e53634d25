/*
 * Supplies a LoginCache backed by the app-private SharedPreferences file "login_cache"; the
 * provider has no scope, so each injection builds a new LoginCache.
 */
package com.rendatix.driverapp.di

import android.app.Application
import android.content.Context
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.login.data.LoginCache
import dagger.Module
import dagger.Provides

@DebugOpenClass
@Module
class CacheModule {

    @Provides
    fun provideLoginCache(app: Application) = LoginCache(
        app.getSharedPreferences(
            "login_cache",
            Context.MODE_PRIVATE
        )
    )
}
