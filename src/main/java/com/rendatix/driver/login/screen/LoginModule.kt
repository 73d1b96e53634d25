/*
 * Provides the value that GCMPref.getGcmRegId reads through the login activity as the String named
 * gcmId.
 */
package com.rendatix.driver.login.screen

import com.rendatix.driver.base.legacy.GCMPref
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class LoginModule {

    @Provides
    @Named("gcmId")
    fun provideGcmToken(activity: LoginActivity): String = GCMPref.getGcmRegId(activity)

}
