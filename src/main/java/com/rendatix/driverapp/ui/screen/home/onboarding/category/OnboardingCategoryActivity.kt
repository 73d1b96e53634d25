/*
 * Sets up the category pager and forwards one result: only a RESULT_OK for the description request
 * closes this screen, and it passes RESULT_OK back to its own caller.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.home.onboarding.OnboardingAnalyticsScreenEvents

/**
 * The driver categories, one page each, opened on the prime page. A category's description
 * screen that ends with the terms accepted (request 1000, RESULT_OK) closes this screen with
 * RESULT_OK too, for the welcome screen's request 1001.
 */
class OnboardingCategoryActivity : BaseActivity() {

    override val analyticsScreenName = OnboardingAnalyticsScreenEvents.CATEGORY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_category)
        findViewById<ViewPager>(R.id.pager).apply {
            adapter = OnboardingCategoryPagerAdapter(supportFragmentManager)
            // Set after the adapter, since a ViewPager can only move to a page that its adapter
            // already provides.
            currentItem = FRAGMENT_PRIME_POSITION
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled description, or a result for any other request code, leaves the driver on
        // the pager.
        if (requestCode == REQUEST_CATEGORY_DESCRIPTION && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        /**
         * The description screen must be started with this same number, or its result never
         * matches the check in onActivityResult.
         */
        private const val REQUEST_CATEGORY_DESCRIPTION = 1000

        fun newIntent(context: Context) = Intent(context, OnboardingCategoryActivity::class.java)
    }
}
