/*
 * Shows a driver category's description in tabbed pages and leads on to the short terms and
 * conditions. newIntent stores the category under the "category" extra, which onCreate reads back
 * to open the second tab for START after wiring the pager adapter to the tabs. The continue button
 * starts the terms screen for a result, and onActivityResult finishes this screen with RESULT_OK
 * only when that screen returns OK. The activity also supplies the injector for its fragments.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

import apollo.type.TermsAndConditionsContentsEnum

import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.home.onboarding.OnboardingAnalyticsScreenEvents
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity
import com.rendatix.driverapp.util.DriverCategories

import com.rendatix.elke.widget.button.ElkeButton
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

/**
 * Each getter calls findViewById on every access, so these views can only be reached after
 * setContentView in onCreate.
 */
private val OnboardingCategoryDescriptionActivity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
private val OnboardingCategoryDescriptionActivity.pager get() = findViewById<ViewPager>(R.id.pager)
private val OnboardingCategoryDescriptionActivity.tabs get() = findViewById<TabLayout>(R.id.tabs)
private val OnboardingCategoryDescriptionActivity.onboardingCategoryDescriptionContinueButton get() =
    findViewById<ElkeButton>(R.id.onboardingCategoryDescriptionContinueButton)

class OnboardingCategoryDescriptionActivity: BaseActivity(), HasAndroidInjector {

    override val analyticsScreenName = OnboardingAnalyticsScreenEvents.CATEGORY_DESCRIPTION

    @Inject lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    companion object {
        // Request code that onActivityResult matches to recognise the terms screen's result.
        private const val REQUEST_CLOSE_CATEGORY_DESCRIPTION = 1001

        fun newIntent(context: Context, category: DriverCategories): Intent {
            return Intent(context, OnboardingCategoryDescriptionActivity::class.java)
                .apply {
                    putExtra("category", category)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before any fragments
        // are restored.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_category_description)
        setSupportActionBar(toolbar)
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        val adapter = OnboardingCategoryDescriptionPagerAdapter(supportFragmentManager, this)
        pager.adapter = adapter
        tabs.setupWithViewPager(pager)
        // The START category opens on the second tab
        if (intent.getSerializableExtra("category") == DriverCategories.START) {
            // Passing false jumps to the tab without a scroll animation.
            pager.setCurrentItem(1, false)
        }
        onboardingCategoryDescriptionContinueButton.setOnClickListener {
            startActivityForResult(TermsAndConditionsActivity.newIntent(this, TermsAndConditionsContentsEnum.SHORT_),
                                   REQUEST_CLOSE_CATEGORY_DESCRIPTION)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing without setResult leaves the result at RESULT_CANCELED for the activity that
        // started this one.
        finish()
        return true
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentDispatchingAndroidInjector
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a terms screen that did not return OK, leaves this screen
        // open.
        if (requestCode == REQUEST_CLOSE_CATEGORY_DESCRIPTION && resultCode == Activity.RESULT_OK) {
            // RESULT_OK is passed on to the activity that started this one.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
