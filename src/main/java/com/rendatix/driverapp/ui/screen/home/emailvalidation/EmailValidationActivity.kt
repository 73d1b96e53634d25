/*
 * Hosts the resend-email-validation flow. It reads the email passed in the launching intent and
 * places a ResendEmailValidationFragment for that email in the fragment container. Dagger injects
 * the activity first, and the activity then hands its DispatchingAndroidInjector to fragments
 * through androidInjector. Callers should build the intent with newIntent so that the email extra
 * is always present.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.rendatix.driver.base.R
import com.rendatix.driver.base.ui.addFragment
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driverapp.R as AppR
import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailValidationFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class EmailValidationActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override val analyticsScreenName = EmailAnalyticsScreenEvents.EMAIL_VALIDATION

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate so the injected injector field is set before
        // any later step can use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(AppR.layout.activity_fragment)
        setSupportActionBar(findViewById<Toolbar>(AppR.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // A missing extra leaves email null, and the !! below then throws, so launch this activity
        // only through newIntent.
        val email = intent.extras?.getString(INTENT_EXTRA_EMAIL)
        addFragment(
            containerId = R.id.fragmentContainer,
            fragment = ResendEmailValidationFragment.newInstance(email!!),
            savedInstanceState = savedInstanceState
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    companion object {
        /**
         * The !! on context means a null context throws here rather than producing an unusable
         * intent.
         */
        fun newIntent(context: Context?, email: String): Intent =
            Intent(context!!, EmailValidationActivity::class.java)
                .putExtra(INTENT_EXTRA_EMAIL, email)
    }
}
