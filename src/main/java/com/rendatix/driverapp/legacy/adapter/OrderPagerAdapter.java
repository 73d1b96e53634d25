/*
 * Serves a fixed list of page fragments to the pager by position.
 */
package com.rendatix.driverapp.legacy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The order screen's pages (current point, details, map), in the order the tabs show them.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the visible page is resumed; the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same instances come back on every call; the list is held, not copied.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
