package com.rendatix.driverapp.data.apollo

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import apollo.type.CustomType
import com.apollographql.apollo.ApolloClient
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rendatix.driver.base.data.network.apollo.ApolloDateAdapter
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.fcm.FCMWrapper
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driverapp.data.network.DriverService
import com.rendatix.driverapp.legacy.pref.BuildPref
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.legacy.util.BuildUtil
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's GraphQL client as NetworkModule builds it: signed by OkHttpInterceptor, with
 * ApolloForbiddenInterceptor handing a refused call to ErrorNavigator.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorNavigatorTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun a401FromTheServerLogsTheDriverOutToTheWelcomeScreen() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(
            app,
            FirebaseOptions.Builder().setApplicationId("1:123456789012:android:0123456789abcdef")
                .setApiKey("AIza" + "A".repeat(35)).setProjectId("rendatix").build()
        )
        BuildPref.setBaseUrl(app, server.url())
        val driver = server.backend().driver("11987654321")
        UserPref.setEmail(app, driver.email)
        UserPref.setKey(app, "chave-que-o-servidor-nao-conhece")
        val fcm = FCMWrapper(FirebaseInstanceId.getInstance())
        val navigator = ErrorNavigator(
            app, fcm, DriverStore(app, fcm, app.getSharedPreferences("driver", 0)),
            FireBaseRemoteConfigWrapper(FirebaseRemoteConfig.getInstance())
        )
        val apollo = ApolloClient.builder()
            .okHttpClient(OkHttpClient.Builder().addInterceptor(OkHttpInterceptor(app)).build())
            .serverUrl(BuildUtil.getGraphQLUrl(app))
            .addApplicationInterceptor(ApolloForbiddenInterceptor(navigator))
            .addCustomTypeAdapter(CustomType.DATETIME, ApolloDateAdapter())
            .build()

        // the refused call never answers its caller: the interceptor hands it to the navigator
        GlobalScope.launch { DriverService(ApolloWrapper(apollo)).requestUserData() }

        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val welcome = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, welcome.flags)
        idleUntil { UserPref.getKey(app).isEmpty() }
    }
}
