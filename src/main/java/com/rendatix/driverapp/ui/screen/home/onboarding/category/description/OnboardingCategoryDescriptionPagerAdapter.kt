/*
 * Supplies one description page per driver category, each titled with its category's string
 * resource.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.rendatix.driverapp.util.DriverCategories

class OnboardingCategoryDescriptionPagerAdapter(
        fm: FragmentManager,
        val context: Context
) : FragmentPagerAdapter(fm) {

    /**
     * Page positions follow enum declaration order, so position 0 is PRIME and 1 is START;
     * reordering the enum reorders the pages.
     */
    private val categories = DriverCategories.values()

    override fun getItem(position: Int) = OnboardingCategoryDescriptionFragment.newInstance(categories[position])

    override fun getCount() = categories.size

    override fun getPageTitle(position: Int) = context.getString(categories[position].category)
}
