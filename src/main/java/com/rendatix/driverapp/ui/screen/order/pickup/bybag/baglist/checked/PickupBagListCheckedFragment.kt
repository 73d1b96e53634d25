/*
 * Hosts the checked bag list screen. The base fragment builds a fresh adapter from each list state
 * through createAdapter, and unconfirm taps go straight to the view model. Dagger fills the view
 * model in during onCreate.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked

import android.os.Bundle

import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.base.BasePickupBagListFragment
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.base.PickupBagListState

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class PickupBagListCheckedFragment
    : BasePickupBagListFragment<PickupBagListCheckedViewModel, PickupBagListCheckedAdapter>() {
    @Inject protected override lateinit var viewModel: PickupBagListCheckedViewModel

    // The view model method takes a row position and turns it into a bag id itself, so the adapter
    // never sees bag ids.
    override fun createAdapter(state: PickupBagListState) =
            PickupBagListCheckedAdapter(state.list, viewModel::unconfirmBag)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, and viewModel is lateinit, so it must not be
        // touched before this point.
        AndroidSupportInjection.inject(this)
    }

    companion object {
        fun newInstance() = PickupBagListCheckedFragment()
    }
}
