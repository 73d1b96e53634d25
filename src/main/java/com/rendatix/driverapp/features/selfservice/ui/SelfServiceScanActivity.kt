package com.rendatix.driverapp.features.selfservice.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.rendatix.driver.base.ui.addFragment
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driverapp.R
import com.rendatix.driverapp.features.selfservice.analytics.SelfServiceScreenEvents
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class SelfServiceScanActivity : BaseActivity(), HasAndroidInjector {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, SelfServiceScanActivity::class.java)
        }
    }

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    override val analyticsScreenName = SelfServiceScreenEvents.SELF_SERVICE_SCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Injection runs before super.onCreate here; the fragment injector must be set before a
        // restored fragment or the fragment below is added and asks for it.

        setContentView(R.layout.activity_self_service)

        // The toolbar and container ids come from the base module's resources, so the layout must
        // include views with those ids.
        val toolbar = findViewById<Toolbar>(com.rendatix.driver.base.R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // Passing savedInstanceState lets addFragment keep the restored fragment after recreation
        // instead of adding a second one.
        addFragment(com.rendatix.driver.base.R.id.fragmentContainer,
            SelfServiceScanFragment.newInstance(), false, savedInstanceState)
    }
}
