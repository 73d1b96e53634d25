package com.rendatix.driver.presignup

import android.app.Activity
import com.rendatix.driver.StubBackend
import com.rendatix.driver.base.Validator
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.next
import com.rendatix.driver.presignup.data.network.PreSignUpDGDClient
import com.rendatix.driver.presignup.data.network.SignUpService
import com.rendatix.driver.presignup.data.usecase.PreSignUpDGDUseCase
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache
import com.rendatix.driver.presignup.screen.dgd.arch.LinkDriverFailure
import com.rendatix.driver.presignup.screen.dgd.arch.LinkDriverSuccess
import com.rendatix.driver.presignup.screen.dgd.arch.PreSignUpDGDViewModel
import com.rendatix.driver.presignup.screen.personalinforegistration.CompletedInfoDataState
import com.rendatix.driver.presignup.screen.personalinforegistration.PersonalInfo
import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoNavigator
import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoViewModel
import com.rendatix.driver.presignup.screen.personalinforegistration.WrongLocallyState
import com.rendatix.driver.presignup.screen.personalinforegistration.WrongState
import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneNavigator
import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneViewModel
import com.rendatix.driver.presignup.screen.phoneverification.ValidateCodeError
import com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneNavigator
import com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneViewModel
import com.rendatix.driver.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pre-sign-up through its view models, use cases and clients, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PreSignUpTest {

    private val phone = "21998765432"
    private val stub = StubBackend()
    private val cache = PreSignUpCache(stub.app.getSharedPreferences("presignup", Activity.MODE_PRIVATE))
    private val useCase = SignUpUseCase(SignUpService(stub.apollo), stub.driverStore, stub.remoteConfig)
    private val opened = mutableListOf<String>()
    private val navigator = object : PreSignUpPersonalInfoNavigator, RegisterPhoneNavigator, VerifyPhoneNavigator {
        override fun goToNextScreen() { opened += "next" }
        override fun openHomeScreen() { opened += "home" }
        override fun openDriverGetDriver() { opened += "dgd" }
    }

    @After
    fun stop() = stub.stop()

    private fun personalInfoScreen() = PreSignUpPersonalInfoViewModel(useCase, Validator(), navigator, cache).also {
        it.requestScreenData()
        it.basicData.next<CompletedInfoDataState>()
    }

    private fun verifyScreen() = VerifyPhoneViewModel(useCase, navigator, cache, 4, stub.remoteConfig)

    @Test
    fun aFullRegistrationStoresTheDriverLogsItInAndLinksAReferralCode() {
        personalInfoScreen().validateFields("Maria Souza", 1, "maria@exemplo.com.br", "529.982.247-25", 0)
        waitFor { opened.firstOrNull() }

        RegisterPhoneViewModel(useCase, Validator(), navigator, cache).requestSendCode("(21) 99876-5432")
        waitFor { opened.getOrNull(1) }
        assertEquals(phone, cache.retrievePhone())

        verifyScreen().validate(stub.backend.sentCode(phone))
        assertEquals("dgd", waitFor { opened.getOrNull(2) })
        val driver = stub.backend.driver(phone)
        assertEquals("Maria Souza", driver.fullName)
        assertEquals("rio-de-janeiro", driver.citySlug)
        assertTrue(stub.driverStore.isLogged)
        assertEquals(driver.pk.toString(), stub.driverStore.driverId)

        val referral = PreSignUpDGDViewModel(PreSignUpDGDUseCase(PreSignUpDGDClient(stub.apollo)))
        referral.linkDriver("ZZZ999")
        assertTrue(referral.eventSubscription.next().getContentIfNotHandled() is LinkDriverFailure)
        val referrer = stub.backend.driver("11987654321")
        referral.linkDriver(referrer.referralCode)
        assertTrue(referral.eventSubscription.next().getContentIfNotHandled() is LinkDriverSuccess)
        assertEquals(referrer, driver.referredBy)
    }

    @Test
    fun aBadCpfIsRefusedOnTheDeviceAndATakenEmailByTheServer() {
        val screen = personalInfoScreen()
        screen.validateFields("Maria Souza", 0, "maria@exemplo.com.br", "123.456.789-00", 0)
        val local = screen.sendInfoData.next<WrongLocallyState>()
        assertTrue(local.hasCPFError)
        assertFalse(local.hasEmailError)

        screen.validateFields("Maria Souza", 0, "motorista@exemplo.com.br", "529.982.247-25", 0)
        val server = screen.sendInfoData.next<WrongState>()
        assertEquals("E-mail já cadastrado", server.createEmailError(stub.app.resources))
        assertFalse(server.hasCPFError)
        assertTrue(opened.isEmpty())
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        cache.savePersonalInfo(PersonalInfo("Maria Souza", "sao-paulo", "maria@exemplo.com.br", "52998224725", 1))
        cache.savePhone(phone)
        runBlocking { useCase.sendCode(phone).await() }
        val wrong = if (stub.backend.sentCode(phone) == "0000") "1111" else "0000"

        val screen = verifyScreen()
        screen.validate(wrong)

        val refused = screen.eventData.next<Event<*>>().getContentIfNotHandled() as ValidateCodeError
        assertEquals("Código inválido", refused.error)
        assertEquals(null, stub.backend.driver(phone))
        assertFalse(stub.driverStore.isLogged)
    }
}
