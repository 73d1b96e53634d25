/*
 * Hosts the login flow. On creation it injects itself through Dagger, inflates the login layout
 * with a toolbar that shows an up arrow, and places a LoginPhoneFragment in the fragment
 * container. It also serves its injected dispatching injector to child fragments so they can be
 * injected.
 */
package com.rendatix.driver.login.ui

import android.os.Bundle
import com.rendatix.driver.base.ui.addFragment
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.login.R
import com.rendatix.driver.login.analytics.LoginAnalyticsScreenEvents
import com.rendatix.driver.login.ui.loginphone.LoginPhoneFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

internal class LoginActivity : BaseActivity(), HasAndroidInjector {

    override val analyticsScreenName: LoginAnalyticsScreenEvents = LoginAnalyticsScreenEvents.LOGIN

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the dispatching injector is already set if the
        // base class restores fragments that ask the activity for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        addFragment(
            containerId = R.id.fragmentContainer,
            fragment = LoginPhoneFragment.newInstance(),
            savedInstanceState = savedInstanceState
        )
    }

}
