/*
 * Shows a filtered bag list driven by the view model's state stream. The first state builds the
 * adapter and attaches it to the RecyclerView. Each later state swaps the adapter's list and
 * applies that state's diff. Subclasses must set viewModel before onActivityCreated and build the
 * adapter in createAdapter.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.base

import androidx.lifecycle.Observer
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendatix.driverapp.R

abstract class BasePickupBagListFragment<VM : BasePickupBagListViewModel, A : BasePickupBagListAdapter>
    : Fragment() {

    protected var bagAdapter: A? = null
    protected open lateinit var viewModel: VM

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_package_bag_list_new, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter along with the view means the next view's first state rebuilds the
        // RecyclerView, instead of dispatching to an adapter tied to the old view.
        bagAdapter = null
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)

        viewModel.stateData.observe(viewLifecycleOwner, Observer {
            handleNewState(it!!)
        })
    }

    private fun handleNewState(state: PickupBagListState) {
        val adapter = bagAdapter
        if (adapter == null) {
            initializeRecyclerView(state)
        } else {
            // The list must be swapped before dispatching, because the change notifications make
            // the RecyclerView read rows from bagItemList.
            adapter.bagItemList = state.list
            state.diff!!.dispatchUpdatesTo(adapter)
        }
    }

    private fun initializeRecyclerView(state: PickupBagListState) {
        bagAdapter = createAdapter(state)

        view!!.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity!!)
            adapter = bagAdapter
        }
    }

    abstract fun createAdapter(state: PickupBagListState): A
}
