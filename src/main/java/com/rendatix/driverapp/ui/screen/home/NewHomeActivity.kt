/*
 * Routes a signed-in driver from Home. onCreate opens the route screen at once when the intent
 * carries the order extra. loadDriver then awaits the driver's record and either opens that screen
 * (only if onCreate did not) or puts the registration-status fragment into fragmentContainer. The
 * route decision reads driverStore after the request completes, and the returned driver supplies
 * only the first name. A GraphQLException from the request is logged and goes to errorNavigator's
 * logout.
 */
package com.rendatix.driverapp.ui.screen.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.report.WootricWrapper
import com.rendatix.driver.base.ui.replaceFragment
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.base.util.SystemData
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driverapp.R
import com.rendatix.driverapp.analytics.home.HomeAnalyticsScreenEvents
import com.rendatix.driverapp.data.apollo.ErrorNavigator
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase
import com.rendatix.driverapp.ui.screen.flecha.FlechaActivity
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusPreSignUpCompletedFragment
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The home of a signed-in driver. An order that runs on the route screen ("order" extra, from the
 * Order module navigation) opens that screen; a driver who may take routes goes on to the route
 * screen too; any other driver sees the status of the registration. The survey runs on each visit.
 */
class NewHomeActivity : BaseActivity() {

    @Inject
    lateinit var firebaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper

    @Inject
    lateinit var errorNavigator: ErrorNavigator

    @Inject
    lateinit var wootricWrapper: WootricWrapper

    @Inject
    lateinit var driverStore: DriverStore

    @Inject
    lateinit var driverUseCase: DriverUseCase

    @Inject
    lateinit var systemData: SystemData

    @Inject
    lateinit var useCase: OfferUseCase

    override val analyticsScreenName = HomeAnalyticsScreenEvents.HOME

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as dagger-android requires, so the fields are set
        // before the framework restores any fragment.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_home)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Only the presence of the extra counts, never its value; newIntent never adds it, so a
        // Home opened through newIntent always waits for loadDriver's route check.
        if (intent.hasExtra(EXTRA_ORDER)) {
            startActivity(FlechaActivity.newIntent(this))
        }
        loadDriver()
    }

    override fun onResume() {
        super.onResume()
        wootricWrapper.startSurvey()
    }

    private fun loadDriver() {
        launch {
            try {
                val driver = driverUseCase.requestUserData().await()
                if (driverStore.isAbleToTakeRoutes) {
                    // Skipped when onCreate already opened the route screen for an order, so that
                    // screen is not started twice.
                    if (!intent.hasExtra(EXTRA_ORDER)) startActivity(FlechaActivity.newIntent(this@NewHomeActivity))
                } else {
                    // substringBefore(" ") keeps the first word of the full name: "First Last"
                    // gives "First", and a name with no space is passed whole.
                    replaceFragment(
                        R.id.fragmentContainer,
                        DriverStatusPreSignUpCompletedFragment.newInstance(driver.fullName().substringBefore(" "))
                    )
                }
            } catch (exception: GraphQLException) {
                Timber.e(exception)
                // The driver's record is the home's only content: without it the session ends.
                errorNavigator.logout()
            }
        }
    }

    companion object {
        private const val EXTRA_ORDER = "order"

        fun newIntent(context: Context) = Intent(context, NewHomeActivity::class.java)
    }
}
