/*
 * Hosts the pre-signup flow: it injects itself, sets the toolbar as the action bar with an up
 * arrow, and places the personal-info fragment in the container. It also serves as the Dagger
 * injector for its fragments.
 */
package com.rendatix.driver.presignup.screen

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.rendatix.driver.base.ui.addFragment
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.presignup.R
import com.rendatix.driver.presignup.screen.analytics.PreSignupAnalyticsScreenEvents
import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class PreSignUpActivity : BaseActivity(), HasAndroidInjector {
    override val analyticsScreenName = PreSignupAnalyticsScreenEvents.PRE_SIGNUP

    @Inject lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before super.onCreate. Fragments that the superclass restores ask
        // this activity for an injector, so the injector field has to be set by then.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        addFragment(
            R.id.fragmentContainer,
            PreSignUpPersonalInfoFragment.newInstance(),
            savedInstanceState = savedInstanceState
        )
    }

    /**
     * Returns the injector filled in at onCreate. Fragments of this activity resolve their own
     * injection through it.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector
}
