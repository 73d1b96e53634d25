/*
 * Hosts the login flow: it injects itself through Dagger, sets the layout's toolbar as the action
 * bar with an up arrow, and places the phone-entry fragment in the container. Fragments hosted
 * here get their dependencies from the dispatching injector it exposes through
 * supportFragmentInjector.
 */
package com.rendatix.driver.login.screen

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar

import com.rendatix.driver.base.ui.addFragment
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.login.R
import com.rendatix.driver.login.screen.analytics.LoginAnalyticsScreenEvents
import com.rendatix.driver.login.screen.loginphone.LoginPhoneFragment

import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

@SuppressLint("Registered")
class LoginActivity : BaseActivity(), HasSupportFragmentInjector {

  @Inject
  lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

  override val analyticsScreenName: LoginAnalyticsScreenEvents = LoginAnalyticsScreenEvents.LOGIN

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so the fragment injector is set before fragments
    // restored in super.onCreate ask for it.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_login)

    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    // The !! throws if no action bar was set by the line above.
    supportActionBar!!
      .apply {
        setDisplayHomeAsUpEnabled(true)
        setDisplayShowHomeEnabled(true)
      }

    addFragment(R.id.fragmentContainer, LoginPhoneFragment.newInstance(),
        savedInstanceState = savedInstanceState)
  }

  override fun supportFragmentInjector() = fragmentDispatchingAndroidInjector
}
