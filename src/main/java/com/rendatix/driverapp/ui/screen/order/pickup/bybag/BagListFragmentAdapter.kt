/*
 * Pager adapter whose pages come from a list of (title, factory) pairs; page count and titles
 * follow the list order.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import kotlin.Pair

class BagListFragmentAdapter(
    private val fragments: List<Pair<String, (() -> Fragment)>>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {
    override fun getCount(): Int = fragments.size

    /**
     * Calls the factory, so each request builds a new Fragment.
     */
    override fun getItem(position: Int) = fragments[position].second.invoke()

    override fun getPageTitle(position: Int) = fragments[position].first
}
