/*
 * Hosts the instructions screen. The activity injects itself, sets up a toolbar with an up button,
 * and places DGDInstructionsFragment in the shared fragment container. It also serves as the
 * injector source for its fragments, so the fragment's own injection call is answered by the
 * dispatching injector that Dagger fills in here.
 */
package com.rendatix.driverapp.ui.screen.dgd

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.rendatix.driver.base.ui.addFragment
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driverapp.R
import com.rendatix.driverapp.analytics.DGDInstructionsScreenAnalytics

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class DGDInstructionsActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override val analyticsScreenName: DGDInstructionsScreenAnalytics = DGDInstructionsScreenAnalytics.DGDInstructionsScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so fragmentDispatchingAndroidInjector is set
        // before any fragment restored during super.onCreate can ask for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dgd_instructions)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar above having just installed the toolbar.
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        addFragment(
            com.rendatix.driver.base.R.id.fragmentContainer,
            DGDInstructionsFragment.newInstance(),
            savedInstanceState = savedInstanceState
        )
    }

    /**
     * The fragment's AndroidSupportInjection.inject call reaches this dispatcher.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, DGDInstructionsActivity::class.java)
    }
}
