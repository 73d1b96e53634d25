package com.rendatix.driver.login

import android.content.Context
import com.rendatix.driver.StubBackend
import com.rendatix.driver.base.Validator
import com.rendatix.driver.base.util.SystemData
import com.rendatix.driver.login.data.LoginCache
import com.rendatix.driver.login.data.LoginClient
import com.rendatix.driver.login.data.LoginRestClientInterface
import com.rendatix.driver.login.data.LoginUseCase
import com.rendatix.driver.login.ui.loginphone.LoginFastSuccess
import com.rendatix.driver.login.ui.loginphone.LoginPhoneState
import com.rendatix.driver.login.ui.loginphone.LoginPhoneSuccess
import com.rendatix.driver.login.ui.loginphone.LoginPhoneViewModel
import com.rendatix.driver.login.ui.verifyphone.LoginFailure
import com.rendatix.driver.login.ui.verifyphone.LoginSuccess
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneViewModel
import com.rendatix.driver.next
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login through its view models, use case and clients, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val phone = "11987654321"
    private val stub = StubBackend()
    private val app = stub.app
    private val cache = LoginCache(app.getSharedPreferences("login_cache", Context.MODE_PRIVATE))
    private val useCase = LoginUseCase(
            LoginClient(stub.retrofit.create(LoginRestClientInterface::class.java), stub.apollo, SystemData(app)),
            cache, stub.driverStore, stub.remoteConfig)

    @After
    fun stop() = stub.stop()

    private fun phoneScreen() = LoginPhoneViewModel(useCase, cache, Validator())

    private fun verifyScreen() =
            VerifyPhoneViewModel(useCase, cache, app.resources.getInteger(R.integer.phone_code_size), stub.remoteConfig)

    @Test
    fun aCodeAskedForAndVerifiedLogsTheDriverInAndLaterLoginsUseTheCachedCode() {
        val phoneScreen = phoneScreen()
        phoneScreen.login("(11) 98765-4321")
        assertTrue(phoneScreen.eventSubscription.next().getContentIfNotHandled() is LoginPhoneSuccess)
        assertEquals(phone, cache.retrievePhone())

        val code = stub.backend.sentCode(phone)
        val verifyScreen = verifyScreen()
        verifyScreen.requestValidateCode(code)
        assertTrue(verifyScreen.eventSubscription.next().getContentIfNotHandled() is LoginSuccess)

        val driver = stub.backend.driver(phone)
        assertTrue(stub.driverStore.isLogged)
        assertEquals(driver.email, stub.driverStore.email)
        assertEquals(driver.pk.toString(), stub.driverStore.driverId)
        assertEquals("push-token-1", driver.pushToken)
        assertEquals(code, cache.retrieveCode())

        val again = phoneScreen()
        again.login(phone)
        assertTrue(again.eventSubscription.next().getContentIfNotHandled() is LoginFastSuccess)
        assertEquals(code, stub.backend.sentCode(phone))
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val phoneScreen = phoneScreen()
        phoneScreen.login(phone)
        assertTrue(phoneScreen.eventSubscription.next().getContentIfNotHandled() is LoginPhoneSuccess)
        val wrong = if (stub.backend.sentCode(phone) == "0000") "1111" else "0000"

        val verifyScreen = verifyScreen()
        verifyScreen.requestValidateCode(wrong)

        assertEquals(LoginFailure("Código inválido"), verifyScreen.eventSubscription.next().getContentIfNotHandled())
        assertFalse(stub.driverStore.isLogged)
        assertFalse(cache.containsCode())
    }

    @Test
    fun onlyAWholeNumberCanBeSubmitted() {
        val phoneScreen = phoneScreen()
        val states = phoneScreen.stateSubscription
        assertEquals(LoginPhoneState.NormalState(false), states.next())

        phoneScreen.onPhoneTextChange("")
        assertEquals(LoginPhoneState.NormalState(false), states.next())
        phoneScreen.onPhoneTextChange("(11) 9876")
        assertEquals(LoginPhoneState.NormalState(false), states.next())
        phoneScreen.onPhoneTextChange("(11) 98765-4321")
        assertEquals(LoginPhoneState.NormalState(true), states.next())
    }
}
