package com.rendatix.driverapp.ui.screen

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import apollo.type.TermsAndConditionsContentsEnum
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.rendatix.driver.StubBackend
import com.rendatix.driver.base.Validator
import com.rendatix.driver.base.data.network.fcm.FCMWrapper
import com.rendatix.driver.base.util.DriverOperationStatus
import com.rendatix.driver.base.util.SystemData
import com.rendatix.driverapp.data.network.DriverService
import com.rendatix.driverapp.data.network.TermsAndConditionsService
import com.rendatix.driverapp.data.network.ValidationService
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase
import com.rendatix.driverapp.data.usecase.emailvalidation.ValidationUseCase
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.usecase.termsandconditions.TermsAndConditionsUseCase
import com.rendatix.driverapp.ui.screen.home.HomeNavigator
import com.rendatix.driverapp.ui.screen.home.HomeViewModel
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationActivity
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationActivity_MembersInjector
import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailValidationFragment
import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailValidationFragment_MembersInjector
import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailViewModel
import com.rendatix.driverapp.ui.screen.home.emailvalidation.successemail.SuccessEmailValidationFragment
import com.rendatix.driverapp.ui.screen.splash.LoggedIn
import com.rendatix.driverapp.ui.screen.splash.LoggedOut
import com.rendatix.driverapp.ui.screen.splash.SplashViewModel
import com.rendatix.driverapp.ui.screen.termsandconditions.AcceptTermsFailure
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity_MembersInjector
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsInfoViewModel
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment_MembersInjector
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsViewModel
import com.rendatix.stubserver.idleUntil
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FirstScreensTest.App::class)
class FirstScreensTest {

    /** Injects the terms and e-mail screens and their fragments as the app's component does (through their injectors). */
    class App : Application(), HasAndroidInjector {
        lateinit var termsUseCase: TermsAndConditionsUseCase
        lateinit var validationUseCase: ValidationUseCase

        private fun <T> factory(inject: (T) -> Unit) = Provider<AndroidInjector.Factory<*>> {
            AndroidInjector.Factory<T> { AndroidInjector { inject(it) } }
        }

        private val fragmentInjector = DispatchingAndroidInjector_Factory.newInstance<Any>(mapOf(
            TermsAndConditionsFragment::class.java to factory<TermsAndConditionsFragment> { fragment ->
                val info = TermsAndConditionsInfoViewModel()
                TermsAndConditionsFragment_MembersInjector.injectTermsInfoViewModel(fragment, info)
                TermsAndConditionsFragment_MembersInjector.injectViewModel(fragment, TermsAndConditionsViewModel(termsUseCase, info))
            },
            ResendEmailValidationFragment::class.java to factory<ResendEmailValidationFragment> {
                ResendEmailValidationFragment_MembersInjector.injectViewModel(it, ResendEmailViewModel(validationUseCase, Validator()))
            }), emptyMap())

        override fun androidInjector() = AndroidInjector<Any> { activity ->
            when (activity) {
                is TermsAndConditionsActivity -> TermsAndConditionsActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(activity, fragmentInjector)
                is EmailValidationActivity -> EmailValidationActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(activity, fragmentInjector)
            }
        }
    }

    private val stub = StubBackend()
    private val backend = stub.backend
    private val driver = backend.driver("11987654321")
    private val app = stub.app
    private val apollo = stub.apollo
    private val driverStore = stub.driverStore
    private val driverUseCase = DriverUseCase(DriverService(apollo), FCMWrapper(FirebaseInstanceId.getInstance()), driverStore, SystemData(app))

    @After
    fun stop() = stub.stop()

    private fun signIn() = driverStore.setAuthParameters(driver.email, driver.apiKey)

    private fun <T> ReceiveChannel<T>.awaitLatest(accept: (T) -> Boolean): T {
        var latest: T? = null
        idleUntil {
            latest = tryReceive().getOrNull() ?: latest
            latest?.let(accept) == true
        }
        return latest!!
    }

    /** Where Home sends the driver, as the navigator (HomeActivity in the app) is told. */
    private fun homeRoute(): String {
        var route: String? = null
        val navigator = object : HomeNavigator {
            override fun openEmailValidation(email: String) { route = "e-mail $email" }
            override fun openTermsAndConditions(firstName: String) { route = "terms $firstName" }
            override fun openDriverOperationStatus(status: DriverOperationStatus?) { route = "status $status" }
            override fun openOldMapActivity() { route = "map" }
            override fun openCompletedPreSignUp(firstName: String) { route = "completed $firstName" }
        }
        HomeViewModel(navigator, driverUseCase, driverStore).requestUserData()
        idleUntil { route != null }
        return route!!
    }

    @Test
    fun theSplashOpensWelcomeWhenNoDriverIsLoggedInAndHomeWhenOneIs() {
        val remoteConfig = stub.remoteConfig
        val loggedOut = SplashViewModel(app, remoteConfig, driverStore)
        loggedOut.requestFeatures()
        assertTrue(loggedOut.eventSubscription.awaitLatest { true }.peekContent() is LoggedOut)

        signIn()
        homeRoute()
        val loggedIn = SplashViewModel(app, remoteConfig, driverStore)
        loggedIn.requestFeatures()
        assertTrue(loggedIn.eventSubscription.awaitLatest { true }.peekContent() is LoggedIn)
    }

    @Test
    fun homeRoutesEachDriverStatusTheServerGives() {
        signIn()
        assertEquals("map", homeRoute())

        driver.operationalStatus = DriverOperationStatus.INCOMPLETE_REGISTER.status
        driver.emailVerified = false
        assertEquals("e-mail ${driver.email}", homeRoute())
        // Home of a stored (logged-in) driver registers the device's push token
        idleUntil { driver.pushToken == "push-token-1" }

        driver.emailVerified = true
        assertEquals("terms Motorista", homeRoute())

        driver.operationalStatus = DriverOperationStatus.ON_QUEUE.status
        assertEquals("status ON_QUEUE", homeRoute())

        // with the server out of reach, Home routes the logged-in driver from the stored record
        stub.stop()
        assertEquals("status ON_QUEUE", homeRoute())
    }

    @Test
    fun acceptingTheFullTermsMarksThemAcceptedOnTheServerAndHomeGoesOn() {
        signIn()
        driver.operationalStatus = DriverOperationStatus.INCOMPLETE_REGISTER.status
        (app as App).termsUseCase = TermsAndConditionsUseCase(TermsAndConditionsService(apollo))
        val screen = Robolectric.buildActivity(TermsAndConditionsActivity::class.java,
            TermsAndConditionsActivity.newIntent(app, TermsAndConditionsContentsEnum.FULL)).setup().get()

        val content = screen.findViewById<TextView>(R.id.termsContentText)
        idleUntil { content.isShown && content.text.isNotEmpty() }
        screen.findViewById<View>(R.id.acceptTermsButton).performClick()
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(backend.termsVersion, backend.acceptedTerms(driver))
        assertEquals("completed Motorista", homeRoute())
    }

    @Test
    fun termsOfAnOutdatedVersionAreRefused() {
        signIn()
        val info = TermsAndConditionsInfoViewModel()
        val viewModel = TermsAndConditionsViewModel(TermsAndConditionsUseCase(TermsAndConditionsService(apollo)), info)
        viewModel.queryTerms(TermsAndConditionsContentsEnum.SHORT_)
        viewModel.stateSubscription.awaitLatest { it.canAcceptTerms }

        backend.termsVersion = "3.0"
        viewModel.acceptTerms(info.version)
        val failure = viewModel.eventSubscription.awaitLatest { true }.peekContent() as AcceptTermsFailure
        assertEquals("Versão dos termos desatualizada", failure.error)
        assertEquals(null, backend.acceptedTerms(driver))
    }

    @Test
    fun resendingTheVerificationEmailSendsItOrShowsTheServersRefusal() {
        signIn()
        (app as App).validationUseCase = ValidationUseCase(ValidationService(apollo))
        val screen = Robolectric.buildActivity(EmailValidationActivity::class.java,
            EmailValidationActivity.newIntent(app, driver.email)).setup().get()
        val input = screen.findViewById<EditText>(R.id.resendEmailTextInput)
        val send = screen.findViewById<View>(R.id.resendEmailButton)
        assertEquals(driver.email, input.text.toString())

        input.setText("motorista@")
        idleUntil { !send.isEnabled }
        input.setText(driver.email)
        idleUntil { send.isEnabled }
        send.performClick()
        val layout = screen.findViewById<TextInputLayout>(R.id.resendEmailInputLayout)
        idleUntil { layout.error != null }
        assertEquals("Este e-mail já foi confirmado", layout.error.toString())

        input.setText("novo@exemplo.com.br")
        idleUntil { send.isEnabled }
        send.performClick()
        idleUntil { screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SuccessEmailValidationFragment }
        assertEquals(listOf("novo@exemplo.com.br"), backend.emailVerificationsSent())
    }
}
