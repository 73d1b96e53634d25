/*
 * Gives the cache a SharedPreferences file that is private to the pre-signup activity, through
 * getPreferences.
 */
package com.rendatix.driver.presignup.screen

import android.content.Context
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache
import dagger.Module
import dagger.Provides

@Module
class PreSignUpModule {

    @Provides
    fun providePreSignUpCache(activity: PreSignUpActivity): PreSignUpCache =
        activity.getPreferences(Context.MODE_PRIVATE).run(::PreSignUpCache)
}
