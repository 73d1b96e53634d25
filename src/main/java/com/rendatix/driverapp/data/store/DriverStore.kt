/*
 * Saves and reads the signed-in driver's credentials through the UserPref and UserPrefSlim
 * helpers, using the Application as context; the class holds no state of its own.
 */
package com.rendatix.driverapp.data.store

import android.app.Application

import apollo.CreateDriverMutation

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.legacy.UserPrefSlim
import com.rendatix.driverapp.legacy.pref.UserPref

import javax.inject.Inject
import javax.inject.Singleton

@DebugOpenClass
@Singleton
class DriverStore @Inject constructor(private val app: Application) {

    /**
     * Saves the email, the API key taken from loggiuserPtr, and the whole driver object.
     */
    fun setAuthParameters(driver: CreateDriverMutation.Driver) {
        UserPref.setEmail(app, driver.email())
        UserPref.setKey(app, driver.loggiuserPtr().apiKey())
        UserPrefSlim.setUserDriver(app, driver)
    }

    fun isLogged() = UserPrefSlim.isLogged(app)

    fun getDriverId(): String {
        // The !! throws if no id is stored, so call this only once a driver is saved.
        return UserPref.getId(app)!!
    }

}
