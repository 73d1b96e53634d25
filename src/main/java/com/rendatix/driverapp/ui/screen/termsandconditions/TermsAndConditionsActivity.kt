/*
 * Hosts the terms and conditions screen. A caller builds the launching intent with newIntent,
 * which carries the content type; onCreate then injects dependencies, sets up the toolbar with an
 * up button, reads that type back and adds a fragment for it. Up navigation pops the fragment back
 * stack, or finishes the activity when the stack is empty. The activity also hands its dispatching
 * injector to child fragments so they can be injected.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import apollo.type.TermsAndConditionsContentsEnum
import com.rendatix.driver.base.ui.addFragment
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driverapp.R
import com.rendatix.driverapp.analytics.termsandconditions.TermsAndConditionsAnalyticsScreenEvents
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class TermsAndConditionsActivity : BaseActivity(), HasAndroidInjector {

    companion object {
        const val INTENT_EXTRA_TERMS_AND_CONDITIONS_TYPE = "terms_and_conditions_type"
        const val REQUEST_TERMS_AND_CONDITIONS = 101

        /**
         * The context must be non-null, since the !! throws otherwise; the enum is stored as a
         * serializable extra under the shared key.
         */
        fun newIntent(context: Context?, contentType: TermsAndConditionsContentsEnum): Intent {
            val intent = Intent(context!!, TermsAndConditionsActivity::class.java)
            intent.putExtra(INTENT_EXTRA_TERMS_AND_CONDITIONS_TYPE, contentType)
            return intent
        }
    }

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override val analyticsScreenName: TermsAndConditionsAnalyticsScreenEvents =
        TermsAndConditionsAnalyticsScreenEvents.TERMS_AND_CONDITIONS

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are set before the base activity
        // or any restored fragment uses them.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // The cast throws if the activity was started without this extra, so it should be launched
        // through newIntent.
        val contentType = intent
            .getSerializableExtra(INTENT_EXTRA_TERMS_AND_CONDITIONS_TYPE) as TermsAndConditionsContentsEnum

        addFragment(
            com.rendatix.driver.base.R.id.fragmentContainer,
            TermsAndConditionsFragment.newInstance(contentType, ""),
            savedInstanceState = savedInstanceState
        )
    }

    /**
     * Returns true in both branches, marking the up event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        supportFragmentManager.run {
            if (backStackEntryCount > 0) {
                popBackStack()
            } else {
                finish()
            }
        }

        return true
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector
}
