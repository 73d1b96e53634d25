/*
 * Hosts the unchecked bag list. The base fragment builds an adapter from each list state, and its
 * confirm and report taps go to view model methods as row positions. The view model's eventData
 * delivers wrapped PickupBagListUncheckedEvent values. This fragment observes them and opens the
 * report problem screen for the bag id in a ReportBag.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked

import androidx.lifecycle.Observer
import android.os.Bundle

import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.base.BasePickupBagListFragment
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.base.PickupBagListState
import com.rendatix.driverapp.ui.screen.order.pickup.reportproblem.ReportPickupProblemActivity

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class PickupBagListUncheckedFragment
    : BasePickupBagListFragment<PickupBagListUncheckedViewModel, PickupBagListUncheckedAdapter>() {
    @Inject protected override lateinit var viewModel: PickupBagListUncheckedViewModel

    // Both view model methods receive the adapter's row position rather than a bag.
    override fun createAdapter(state: PickupBagListState) =
            PickupBagListUncheckedAdapter(state.list, viewModel::confirmBag, viewModel::reportBag)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)
        // Observed here because the view model is only injected in onCreate, and the fragment's
        // view is the lifecycle owner, so a recreated view does not add a second observer.
        viewModel.eventData.observe(viewLifecycleOwner, Observer { handleNewEvent(it!!) })
    }

    // The observer applies !! to each value, so eventData must never carry null.
    private fun handleNewEvent(event: Event<PickupBagListUncheckedEvent>) {
        // Only a non-null contentIfNotHandled is acted on; a null result leaves the screen
        // unchanged.
        event.contentIfNotHandled?.let { action: PickupBagListUncheckedEvent ->
            when (action) {
                is PickupBagListUncheckedEvent.ReportBag -> showReportScreen(action.bagId)
            }
        }
    }

    private fun showReportScreen(bagId: String) {
        // The bag id reaches the report screen through the intent built by
        // ReportPickupProblemActivity.newIntent.
        activity!!.startActivity(ReportPickupProblemActivity.newIntent(activity!!, bagId))
    }

    companion object {
        fun newInstance() = PickupBagListUncheckedFragment()
    }
}
