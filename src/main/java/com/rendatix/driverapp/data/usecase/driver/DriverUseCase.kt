/*
 * Keeps the logged-in driver's data in step with the backend, the local DriverStore, FCM topics
 * and the Insider and analytics SDKs. onNewToken saves a new push token and starts
 * updatePushTokenAsync. That call sends the stored token with the device id and app version, then
 * logs the driver into Insider. requestUserData fetches the driver, saves it, passes the old and
 * new FCM topic sets to updateFCMTopics and sets the analytics user properties. Work runs as
 * coroutines in the scope that BaseUseCase provides.
 */
package com.rendatix.driverapp.data.usecase.driver

import apollo.DriverNodeQuery

import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.data.network.fcm.FCMWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.report.analytics.AnalyticsUserProperties
import com.rendatix.driver.base.util.orFalse
import com.rendatix.driver.base.util.SystemData
import com.rendatix.driverapp.data.network.DriverService
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderIdentifiers

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DriverUseCase @Inject constructor(
    private val driverService: DriverService,
    private val fcmWrapper: FCMWrapper,
    private val driverStore: DriverStore,
    private val systemData: SystemData
) : BaseUseCase() {

    fun onNewToken(token: String) {
        driverStore.pushToken = token
        // The token is stored before the upload starts, and the upload reads it back through
        // pushTokenAsync rather than taking it as an argument.
        launch { updatePushTokenAsync().await() }
    }

    fun updatePushTokenAsync(): Deferred<Unit> = async {
        // When not logged in, nothing is sent, but onNewToken has still stored the token for a
        // later call.
        if (!driverStore.isLogged) return@async
        try {
            driverService.updatePushToken(
                newToken = driverStore.pushTokenAsync.await(),
                deviceId = systemData.deviceUniqueId(),
                appVersion = systemData.appVersion()
            ).await()
            setInsiderIdentifiers(driverStore)
        } catch (e: GraphQLException) {
            e.printStackTrace()
        }
    }

    @Throws(GraphQLException::class)
    fun requestUserData(): Deferred<DriverNodeQuery.Driver> = async {
        val data = driverService.requestUserData()
        // A response without a driver throws NullPointerException, which fails the Deferred.
        val driver = data.driver()!!
        // The old topics are read before setDriver runs, and both sets go to updateFCMTopics.
        val oldTopics = driverStore.fcmTopics
        val newTopics = driver.fcmTopics()?.toSet()
        driverStore.setDriver(driver)
        fcmWrapper.updateFCMTopics(newTopics, oldTopics)
        AnalyticsFacade.setProperties(
            AnalyticsUserProperties(
                driver.pk().toString(),
                driver.city()?.slug(),
                driver.transportType()!!,
                driver.operationalStatus(),
                driver.fullName(),
                driver.email(),
                if (driver.isPrime().orFalse()) "PRIME" else "START"
            )
        )

        driver
    }

    /**
     * This runs only after the token upload returns without a GraphQLException. It logs in with
     * the stored email and driver id, then opts the user into push.
     */
    private fun setInsiderIdentifiers(driverStore: DriverStore) {
        val identifiers = InsiderIdentifiers()
        identifiers.addEmail(driverStore.email)
        identifiers.addUserID(driverStore.driverId)
        Insider.Instance.getCurrentUser().login(identifiers)
        Insider.Instance.getCurrentUser().setPushOptin(true)
    }

    fun setInsiderDateProperty(driverStore: DriverStore, key: String, value: Date) {
        Insider.Instance.getCurrentUser().setCustomAttributeWithDate(key, value)
    }
}
