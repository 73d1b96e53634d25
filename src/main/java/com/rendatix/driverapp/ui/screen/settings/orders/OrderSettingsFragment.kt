/*
 * Shows one switch for opting in to attending the start and passes its changes to an
 * OrderSettingsPresenter, which decides the switch's checked state and whether it can be used. The
 * fragment lifecycle sets things up in order: onAttach keeps the host activity, onViewCreated
 * finds the switch, and onActivityCreated registers the observer, builds the presenter and binds
 * it. onDestroyView unbinds the presenter. The ProductsView callbacks apply every change on the
 * main dispatcher.
 */
package com.rendatix.driverapp.ui.screen.settings.orders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.apollo.Apollo
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rm.rmswitch.RMSwitch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Alpha for the switch while it is disabled. The enabled value below restores full opacity.
 */
private const val OPT_IN_ALPHA_DISABLED = 0.25f
private const val OPT_IN_ALPHA_ENABLED = 1.0f

class OrderSettingsFragment : Fragment(), OrderSettingsPresenter.ProductsView, CoroutineScope {

    private lateinit var activity: OrderSettingsActivity
    private lateinit var presenter: OrderSettingsPresenter
    private lateinit var startOptInSwitch: RMSwitch
    private val job = SupervisorJob()
    /**
     * Combines the provider's main dispatcher with this fragment's job, so the view callbacks'
     * launch blocks touch the switch on the main thread whichever thread the presenter calls them
     * from.
     */
    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.main + job

    companion object {
        fun newInstance(): OrderSettingsFragment {
            return OrderSettingsFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // OrderSettingsActivity.
        activity = context as OrderSettingsActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
                R.layout.fragment_order_settings,
                container,
                false
                )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set here, because onActivityCreated runs after onViewCreated and attaches the
        // observer to this switch.
        startOptInSwitch = view.findViewById(R.id.optInStartSwitch)
    }

    override fun onDestroyView() {
        // The presenter is lateinit, so this depends on onActivityCreated having already created
        // it.
        presenter.onUnbind()
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity.supportActionBar?.let { actionBar ->
            actionBar.title = getString(R.string.title_orders)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // The id is read once and captured by the observer, so every toggle sends the same driver
        // id.
        val userId = UserPref.getId(activity).toInt()

        startOptInSwitch.addSwitchObserver(
                object : RMSwitch.RMSwitchObserver {
                    override fun onCheckStateChange(switch: RMSwitch, isChecked: Boolean) {
                        // Every check-state change is forwarded as a mutation request, and the
                        // presenter disables the switch until a reply arrives.
                        presenter.toggleStartOptIn(driverId = userId, choseAttendStart = isChecked)
                    }
                }
        )

        setHasOptionsMenu(false)

        // context!! throws if the fragment has been detached at this point.
        presenter = OrderSettingsPresenter(
                apollo = Apollo(context = context!!),
                context = context!!,
                view = this
        )
        // Pushes the cached opt-in state and the compliance-based availability onto the switch.
        presenter.onBind()
    }

    // region ProductsView
    override fun toggleStartOptInSwitchOn() {
        launch {
            startOptInSwitch.setChecked(true)
        }
    }

    override fun toggleStartOptInSwitchOff() {
        launch {
            startOptInSwitch.setChecked(false)
        }
    }

    override fun enableStartOptInSwitch() {
        launch {
            // Clickable and enabled are both turned on, and the alpha makes the change visible.
            startOptInSwitch.setClickable(true)
            startOptInSwitch.setEnabled(true)
            startOptInSwitch.setAlpha(OPT_IN_ALPHA_ENABLED)
        }
    }

    override fun disableStartOptInSwitch() {
        launch {
            // Both flags are turned off so the switch ignores taps, and the alpha dims it.
            startOptInSwitch.setClickable(false)
            startOptInSwitch.setEnabled(false)
            startOptInSwitch.setAlpha(OPT_IN_ALPHA_DISABLED)
        }
    }
    // endregion
}
