/*
 * Gives a ViewPager one OnboardingCategoryFragment per DriverCategories constant, in enum
 * declaration order, so a page index equals that constant's ordinal.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.rendatix.driverapp.util.DriverCategories

class OnboardingCategoryPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val categories = DriverCategories.values()

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, and an
     * index outside the enum range throws.
     */
    override fun getItem(position: Int): OnboardingCategoryFragment {
        return OnboardingCategoryFragment.newInstance(categories[position])
    }

    override fun getCount(): Int = categories.size

}
