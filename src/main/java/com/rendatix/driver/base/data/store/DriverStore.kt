/*
 * Gives injected callers one access point to driver data, mostly by delegating each read and write
 * to UserPrefSlim with the Application as context, so each property calls UserPrefSlim on every
 * access and nothing is cached here. The push token alone is kept in the injected
 * SharedPreferences and is filled lazily from FCMWrapper by pushTokenAsync, which runs on this
 * object's own coroutine scope.
 */
package com.rendatix.driver.base.data.store

import android.app.Application
import android.content.SharedPreferences
import apollo.CreateDriverMutation
import apollo.DriverNodeQuery
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.model.DriverTransportType
import com.rendatix.driver.base.data.network.fcm.FCMWrapper
import com.rendatix.driver.base.legacy.UserPrefSlim
import com.rendatix.driver.base.util.DriverOperationStatus
import com.rendatix.driver.base.util.delegate.string
import com.rendatix.driver.base.util.formatDate
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

private const val PREF_KEY_PUSH_TOKEN = "push token"

/**
 * Store de dados do driver
 */
@DebugOpenClass
@Singleton
class DriverStore @Inject constructor(
        private val app: Application,
        private val fcmWrapper: FCMWrapper,
        sharedPreferences: SharedPreferences
) : CoroutineScope {

    /**
     * A SupervisorJob means one failed pushTokenAsync does not cancel the scope or later calls;
     * the failure stays in that Deferred and surfaces on await.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Built on every access from the provider's io context plus the shared job.
     */
    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.io + job

    /**
     * Delegated to the injected SharedPreferences under PREF_KEY_PUSH_TOKEN; null or empty counts
     * as missing in pushTokenAsync.
     */
    var pushToken: String? by sharedPreferences.string(PREF_KEY_PUSH_TOKEN)

    fun setAuthParameters(cognitoSubAssociated: String) {
        UserPrefSlim.setEmail(app, "")
        UserPrefSlim.setKey(app, "")
    }

    fun setAuthParameters(email: String, apiKey: String) {
        UserPrefSlim.setEmail(app, email)
        UserPrefSlim.setKey(app, apiKey)
    }

    fun setDriver(driver: DriverNodeQuery.Driver) {
        UserPrefSlim.setUserDriver(app, driver)
    }

    fun setDriver(driver: CreateDriverMutation.Driver) {
        UserPrefSlim.setUserDriver(app, driver)
    }

    val isLogged: Boolean get() = UserPrefSlim.isLogged(app)

    val isWorking: Boolean get() = UserPrefSlim.isWorking(app)

    val isAvailable: Boolean get() = UserPrefSlim.isAvailable(app)

    val driverId: String get() = UserPrefSlim.getId(app)

    val email: String get() = UserPrefSlim.getEmail(app)

    val firstName: String get() = UserPrefSlim.getFirstName(app)

    val transportType: DriverTransportType? get() = DriverTransportType.byValue(UserPrefSlim.getTransportType(app))

    val helpCenterUrl: String get() = UserPrefSlim.getHelpCenterUrl(app)

    val isAbleToTakeRoutes: Boolean get() = UserPrefSlim.getIsAbleToTakeRoutes(app)

    val hasAcceptedUserTerms: Boolean get() = UserPrefSlim.getHasAcceptedUserTerms(app)

    val isEmailVerified: Boolean get() = UserPrefSlim.getIsEmailVerified(app)

    /**
     * Each read of this property starts a new async, so callers should keep the Deferred rather
     * than read it repeatedly. A stored non-empty token is returned as is; otherwise a token is
     * requested from FCMWrapper and written back, so later reads skip the request.
     */
    val pushTokenAsync: Deferred<String> get() = async {
        val storedToken = pushToken
        if (!storedToken.isNullOrEmpty()) {
            storedToken
        } else {
            val fcmToken = fcmWrapper.requestFCMToken()
            pushToken = fcmToken
            fcmToken
        }
    }

    val city: String get() = UserPrefSlim.getCity(app)

    val productVersion: String get() = UserPrefSlim.getProductVersion(app)

    val firstOrderDate: String get() {
        val firstDate = UserPrefSlim.getFirstOrderDate(app)
        // A stored 0 is treated as no first order and yields an empty string rather than a
        // formatted epoch date.
        return if (firstDate == 0L) "" else Date(firstDate).formatDate()
    }

    val operationalStatus: DriverOperationStatus? get() = DriverOperationStatus.byStatus(UserPrefSlim.getOperationalStatus(app))

    val fcmTopics: Set<String> get() = UserPrefSlim.getFcmTopics(app)

    fun hasChoseAttendStart(): Boolean = UserPrefSlim.hasChoseAttendStart(app)

    val onboardDate: Date? get() {
        val onboardTimeMillis = UserPrefSlim.getOnboardDate(app)
        // Same 0-means-unset rule as firstOrderDate, but reported as null.
        return if (onboardTimeMillis == 0L) null else Date(onboardTimeMillis)
    }

    fun setNewDriverAppVersion(hasNewVersion: Boolean) = UserPrefSlim.setNewDriverAppVersion(app, hasNewVersion)

    fun hasNewDriverAppVersion(): Boolean = UserPrefSlim.hasNewDriverAppVersion(app)

    fun setLastPushOfferPresented(offerId: String) = UserPrefSlim.setLastPushOfferPresented(app, offerId)

    val lastPushOfferPresented: String get() = UserPrefSlim.getLastPushOfferPresented(app)
}
