/*
 * Gates the app on Google Play services and then hands navigation to SplashViewModel. onCreate
 * starts reading the view model's events. Every onResume checks Play services and then asks for
 * the features, offers the Play Store page for an update or a missing install, or closes the app.
 * A LoggedIn or LoggedOut event then opens the next screen as a new task and finishes the splash.
 */
package com.rendatix.driverapp.ui.screen.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driverapp.R
import com.rendatix.driverapp.analytics.splash.SplashAnalyticsEvents
import com.rendatix.driverapp.analytics.splash.SplashAnalyticsScreenEvents
import com.rendatix.driverapp.ui.screen.home.HomeActivity
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity
import com.rendatix.elke.widget.showElkeDialog
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * Play Store page for Google Play Services, with a Portuguese interface.
 */
private const val URL_GOOGLE_PLAY_SERVICES = "https://play.google.com/store/apps/details?id=com.google.android.gms&hl=pt_BR"

private const val REQUEST_GOOGLE_PLAY_SERVICES = 9000

/**
 * The launcher. Once Google Play services are usable, the view model loads the remote config and
 * says whether a driver is logged in: Home opens for a logged-in driver, Welcome for anyone else.
 */
class SplashActivity : BaseActivity(), SplashNavigator {

    @Inject
    lateinit var viewModel: SplashViewModel

    @Inject
    lateinit var firebaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper

    @Inject
    lateinit var driverStore: DriverStore

    override val analyticsScreenName = SplashAnalyticsScreenEvents.SPLASH

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Subscribed in onCreate, which always runs before the first onResume, so the channel is
        // already being read when requestFeatures is first called.
        launch { viewModel.eventSubscription.consumeEach { handleEvent(it) } }
    }

    /**
     * Checked on every resume, so a driver back from updating Play services goes on from here.
     */
    override fun onResume() {
        super.onResume()
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        when (code) {
            // requestFeatures runs on every resume that finds Play services usable, not only on
            // the first.
            ConnectionResult.SUCCESS -> viewModel.requestFeatures()
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, ConnectionResult.SERVICE_MISSING -> showGoogleServicesProblem(code)
            else -> {
                // Any other result, such as a disabled or invalid Play services install, is
                // tracked and closes the splash with no dialog.
                AnalyticsFacade.trackEvent(SplashAnalyticsEvents.PLAY_SERVICES_UNSUPPORTED)
                finish()
            }
        }
    }

    private fun showGoogleServicesProblem(code: Int) {
        AnalyticsFacade.trackEvent(SplashAnalyticsEvents.PLAY_SERVICES_UPDATE)
        // Only reached with SERVICE_VERSION_UPDATE_REQUIRED or SERVICE_MISSING, so byCode maps one
        // of those two codes to the dialog's texts.
        val problem = GoogleServicesProblemEnum.byCode(code)
        showElkeDialog {
            setTitle(problem.title)
            setDescription(problem.description)
            setPositiveButton(problem.action) {
                // The dialog is dismissed before the Play Store page opens, so it is not still
                // showing when the driver returns and onResume checks again.
                it.dismiss()
                startActivityForResult(
                    Intent(Intent.ACTION_VIEW, Uri.parse(URL_GOOGLE_PLAY_SERVICES)),
                    REQUEST_GOOGLE_PLAY_SERVICES
                )
            }
        }
    }

    private fun handleEvent(event: Event<SplashEvents>) {
        // contentIfNotHandled gives the content once and null afterwards, so a redelivered event
        // does not open a screen a second time.
        when (event.contentIfNotHandled) {
            is LoggedIn -> openHomeScreen()
            is LoggedOut -> openWelcomeScreen()
            null -> Unit
        }
    }

    override fun openHomeScreen() {
        open(HomeActivity.newIntent(this))
    }

    override fun openWelcomeScreen() {
        open(Intent(this, WelcomeActivity::class.java))
    }

    private fun open(intent: Intent) {
        // With NEW_TASK and SINGLE_TOP, the target is not relaunched if it is already on top.
        // finish removes the splash, so Back does not return to it.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }
}
