/*
 * Hosts QRCodeFragment in a screen with a toolbar and up navigation, after disablePrintscreen and
 * setFullBrightness are applied. As a HasAndroidInjector it hands the Dagger dispatching injector
 * to its fragments, so QRCodeFragment is injected through this activity; callers open it with the
 * Intent from newIntent.
 */
package com.rendatix.driverapp.ui.screen.drivethru

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rendatix.driver.base.ui.addFragment
import com.rendatix.driver.base.ui.disablePrintscreen
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.base.ui.setFullBrightness
import com.rendatix.driverapp.R
import com.rendatix.driverapp.analytics.DriveThruAnalytics
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class QRCodeActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override val analyticsScreenName: DriveThruAnalytics = DriveThruAnalytics.QRCodeScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injector field is set before any fragment
        // restored during super.onCreate asks this activity for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode)

        disablePrintscreen()
        setFullBrightness()

        setSupportActionBar(findViewById(com.rendatix.driver.base.R.id.toolbar))

        // The non-null assertions hold because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        with(com.rendatix.driver.base.R.id.fragmentContainer) {
            addFragment(this, QRCodeFragment.newInstance(), savedInstanceState = savedInstanceState)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    companion object {
        fun newIntent(context: Context) = Intent(context, QRCodeActivity::class.java)
    }
}
