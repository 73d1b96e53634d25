/*
 * Runs the bag pickup screen for one order. It shows unchecked and checked bags as two tabs in a
 * ViewPager, plus a finish button and menu actions that call into the injected view model. The
 * view model drives the screen through two LiveData streams: state sets the progress display and
 * the finish button's visibility, and one-shot events open dialogs, show messages or close the
 * screen with a result code. A broadcast receiver lives from onCreate to onDestroy and closes the
 * screen when the order is cancelled or deallocated elsewhere. Injection must come first in
 * onCreate, because every later step reads the injected view model.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import androidx.lifecycle.Observer
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.util.exhaustive
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.base.BaseActivity
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupEvent.*
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked.PickupBagListCheckedFragment
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked.PickupBagListUncheckedFragment
import com.rendatix.elke.widget.extension.visible
import com.rendatix.elke.widget.extension.gone

import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

/**
 * Activity that tracks the order pickup process
 */
class OrderProBagPickupActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Filled by AndroidInjection.inject in onCreate and handed to fragments through
     * androidInjector, so fragments can be injected too.
     */
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Lateinit, so it is unusable until injection in onCreate; initializeViewModel reads it right
     * after that.
     */
    @Inject
    lateinit var viewModel: OrderProBagPickupViewModel

    /**
     * These lazy lookups resolve on first access, which must come after setContentView or
     * findViewById returns null.
     */
    private val viewPager by lazy { findViewById<ViewPager>(R.id.viewPager) }
    private val tabs by lazy { findViewById<TabLayout>(R.id.tabs) }
    private val finishButton by lazy { findViewById<View>(R.id.finishButton) }

    /**
     * Each known action sets its own result code before finishing, so the caller can tell a
     * cancellation from a deallocation; any other action is ignored.
     */
    private val receiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    when (intent.action) {
                        "com.rendatix.order.CANCELLED" -> {
                            setResult(1001)
                            finish()
                        }
                        "com.rendatix.order.DEALLOCATED" -> {
                            setResult(1000)
                            finish()
                        }
                    }
                }
            }

    /**
     * Must be paired with unregisterReceiver in onDestroy, or the activity leaks its registration.
     */
    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.rendatix.order.DEALLOCATED")
        filter.addAction("com.rendatix.order.CANCELLED")

        registerReceiver(receiver, filter)
    }

    private fun unregisterReceiver() {
        unregisterReceiver(receiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit fields are set before anything below reads
        // them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_order_bag_pickup)

        // Observers are attached here but only deliver once the lifecycle is started, so state
        // handlers never touch views before the layout is set.
        initializeViewModel()
        initializeView()
        setupActions()

        // Registered only after setup, so a broadcast can finish the screen from here until
        // onDestroy.
        registerReceiver()

        addFragments()
    }

    private fun addFragments() {
        // Each pair holds a tab title and a lambda that builds the fragment, not a ready instance;
        // list order fixes tab order, with unchecked bags first.
        val fragments = listOf(
            getString(R.string.bag_list_unchecked_bags) to
                {PickupBagListUncheckedFragment.newInstance()},
            getString(R.string.bag_list_checked_bags) to
                {PickupBagListCheckedFragment.newInstance()}
        )

        viewPager.adapter = BagListFragmentAdapter(fragments, supportFragmentManager)
    }

    private fun setupActions() {
        // The button is reachable only while state.canFinish keeps it visible.
        finishButton.setOnClickListener { viewModel.finishBatch() }
    }

    private fun initializeView(){
        // Throws if the theme supplies no action bar.
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        keepScreenOn()
        // Must follow setting the adapter in addFragments for tabs to be filled; tab titles come
        // from the adapter.
        tabs.setupWithViewPager(viewPager)
    }

    private fun initializeViewModel(){
        viewModel.updateOrder()
        // The non-null assertion assumes the view model never posts null to either stream.
        viewModel.eventData.observe(this, Observer {
            handleEvents(it!!)
        })

        viewModel.stateData.observe(this, Observer {
            handleState(it!!)
        })
    }

    private fun handleState(state: OrderProBagPickupState) {
        // Each emission recomputes both loading and button visibility from the full state, so no
        // stale flag survives.
        handleLoading(state)
        handleFinishButton(state)
    }

    private fun handleLoading(state: OrderProBagPickupState) {
        if (state.isLoading) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun handleFinishButton(state: OrderProBagPickupState) {
        if (state.canFinish) {
            finishButton.visible()
        } else {
            finishButton.gone()
        }
    }

    /**
     * The override must return AndroidInjector<Any>, hence the unchecked cast of the fragment
     * injector.
     */
    @Suppress("UNCHECKED_CAST")
    override fun androidInjector() = fragmentDispatchingAndroidInjector as AndroidInjector<Any>

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver()
    }

    private fun finishOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Acts only when contentIfNotHandled yields content, so a re-delivered event does nothing;
     * each branch maps one event type to one UI action.
     */
    private fun handleEvents(event: Event<OrderProBagPickupEvent>) {
        event.contentIfNotHandled?.let { content ->
            when (content) {
                is ShowClearOrderConfirmation ->
                        showClearOrderConfirmation()
                is ShowClearOrderError ->
                        showErrorMessage(content.errorState)
                is WarnOrderDeallocated ->
                        onOrderDeallocated(content.message)
                is WarnOrderStillAllocated ->
                        showMessage(content.message)
                is ShowWaypoint ->
                        showAddress(content)
                is FinishOk ->
                        finishOk()
            }.exhaustive
        }
    }

    /**
     * The message is shown before finishing, and the result code differs from those the broadcast
     * receiver uses.
     */
    private fun onOrderDeallocated(@StringRes message: Int) {
        showMessage(message)
        setResult(1002)

        finish()
    }

    /**
     * Builds a new dialog for every event.
     */
    private fun showAddress(event: ShowWaypoint) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_address)
        dialog.findViewById<TextView>(R.id.point_order).text = event.pointOrder(resources)

        // batch and route are asserted non-null only in this branch; otherwise the route card is
        // hidden.
        if (event.showProInfo) {
            dialog.findViewById<TextView>(R.id.batch).text = event.batch!!
            dialog.findViewById<TextView>(R.id.route).text = event.route!!
            dialog.findViewById<LinearLayout>(R.id.card_route).visibility = View.VISIBLE
        }else{
            dialog.findViewById<LinearLayout>(R.id.card_route).visibility = View.GONE
        }

        dialog.findViewById<TextView>(R.id.point_address).text = event.address
        dialog.findViewById<TextView>(R.id.point_sub_address).text = event.subAddress
        dialog.findViewById<TextView>(R.id.instructions).text = event.instructions
        dialog.show()
    }

    /**
     * Only the positive button calls the view model; the negative one just dismisses the dialog.
     */
    private fun showClearOrderConfirmation() {
        AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_clean_order)
                .setMessage(R.string.dialog_message_clean_order)
                .setPositiveButton(R.string.dialog_button_yes) { _, _ ->
                    viewModel.onConfirmClearOrder()
                }
                .setNegativeButton(R.string.dialog_button_no) { _, _ ->

                }
                .show()
    }

    private fun showErrorMessage(errorAssets: ErrorAssets) {
        showMessage(errorAssets.description)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.address, menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Handled items return false; unknown ids fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> goUpFragment()
            R.id.action_address -> viewModel.showAddress()
            R.id.action_clear_order -> viewModel.removeOrderFromApp()
            else -> return super.onOptionsItemSelected(item)
        }
        return false
    }

    /**
     * Back behaves the same as the home button, popping fragments before leaving.
     */
    override fun onBackPressed() {
        goUpFragment()
    }

    private fun goUpFragment() {
        val fm = supportFragmentManager

        // Popping after state is saved would throw, so in that case, or when the back stack is
        // empty, the activity finishes instead.
        if (fm.isStateSaved || !fm.popBackStackImmediate()) {
            // nothing popped off? fall back to standard behavior
            finishAfterTransition()
        }
    }
}
