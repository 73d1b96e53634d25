/*
 * Shows internet, GPS, battery and clock cards and keeps their icons and subtitles in step with
 * alert broadcasts. On start, the fragment registers a receiver through the presenter and asks the
 * activity's alert checker to run every check. Each Alert that arrives is first passed to the
 * presenter, which rebroadcasts the driver's status, and is then drawn on its card. Views are
 * bound in onViewCreated and the presenter is built in onActivityCreated, both before onStart
 * needs them, and the receiver is removed in onStop.
 */
package com.rendatix.driverapp.ui.screen.diagnostic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.model.Alert
import timber.log.Timber
import kotlin.jvm.JvmStatic

class DiagnosticFragment : Fragment(), DiagnosticPresenter.DiagnosticView {

    /**
     * Set in onAttach, so the host must be a DiagnosticActivity.
     */
    private lateinit var activity: DiagnosticActivity
    /**
     * Built in onActivityCreated, which runs before onStart registers the receiver that calls into
     * it.
     */
    private lateinit var presenter: DiagnosticPresenter

    private lateinit var cardInternet: View
    private lateinit var cardGps: View
    private lateinit var cardBattery: View
    private lateinit var cardClock: View

    private lateinit var iconInternet: ImageView
    private lateinit var iconGps: ImageView
    private lateinit var iconBattery: ImageView
    private lateinit var iconClock: ImageView

    private lateinit var subtitleInternet: TextView
    private lateinit var subtitleGps: TextView
    private lateinit var subtitleBattery: TextView
    private lateinit var subtitleClock: TextView

    /**
     * Reads the Alert under the "alert" extra, reports its status to the presenter and then
     * redraws the card for its action.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val alert: Alert = intent.getSerializableExtra("alert") as Alert
            Timber.i("* Broadcast receiver: $alert")
            presenter.updateUserStatus(alert)
            updateLayoutStatus(alert)
        }
    }

    /**
     * Five actions but four cards: LAST.LOCATION has no card of its own and only feeds the GPS
     * subtitle.
     */
    private val filter: IntentFilter = IntentFilter().apply {
        addAction("com.rendatix.alert.INTERNET")
        addAction("com.rendatix.alert.GPS")
        addAction("com.rendatix.alert.BATTERY")
        addAction("com.rendatix.alert.CLOCK")
        addAction("com.rendatix.alert.LAST.LOCATION")

    }

    companion object {
        @JvmStatic
        fun newInstance(): DiagnosticFragment {
            return DiagnosticFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other host.
        activity = context as DiagnosticActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_diagnostic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardInternet = view.findViewById(R.id.card_internet)
        cardGps = view.findViewById(R.id.card_gps)
        cardBattery = view.findViewById(R.id.card_battery)
        cardClock = view.findViewById(R.id.card_clock)
        iconInternet = view.findViewById(R.id.icon_internet)
        iconGps = view.findViewById(R.id.icon_gps)
        iconBattery = view.findViewById(R.id.icon_battery)
        iconClock = view.findViewById(R.id.icon_clock)
        subtitleInternet = view.findViewById(R.id.subtitle_internet)
        subtitleGps = view.findViewById(R.id.subtitle_gps)
        subtitleBattery = view.findViewById(R.id.subtitle_battery)
        subtitleClock = view.findViewById(R.id.subtitle_clock)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity.getSupportActionBar()?.apply {
            setTitle(activity.getString(R.string.title_config))
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        // Each card opens the alert checker's dialog for the action that card displays.
        cardInternet.setOnClickListener {
            activity.alertChecker.showDialog("com.rendatix.alert.INTERNET")
        }

        cardGps.setOnClickListener {
            activity.alertChecker.showDialog("com.rendatix.alert.GPS")
        }

        cardBattery.setOnClickListener {
            activity.alertChecker.showDialog("com.rendatix.alert.BATTERY")
        }

        cardClock.setOnClickListener {
            activity.alertChecker.showDialog("com.rendatix.alert.CLOCK")
        }

        // Without this call, onCreateOptionsMenu is not invoked and the config menu never appears.
        setHasOptionsMenu(true)

        presenter = DiagnosticPresenter(activity)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.config, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home acts as back, and action_update reruns every check. The result of super is returned
        // for every item.
        when (item.itemId) {
            android.R.id.home -> activity.onBackPressed()
            R.id.action_update -> activity.alertChecker.checkAllAlerts()
            else -> { }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registered before checkAllAlerts runs, so any alert broadcasts sent in response can
        // reach this fragment.
        presenter.registerReceiver(receiver, filter)
        activity.alertChecker.checkAllAlerts()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so the receiver runs only while the fragment is
        // started.
        presenter.unregisterReceiver(receiver)
    }

    /**
     * True gives the positive circle, a failed last-location check gives the alert circle, and any
     * other failure gives the error circle. For example, status false with isLastLocation false
     * gives circle_icon_error. A null icon view leaves everything unchanged.
     */
    override fun updateIconStatus(iconView: ImageView?, status: Boolean, isLastLocation: Boolean) {
        val drawable = when (status) {
            true -> R.drawable.circle_icon_positive
            else -> when (isLastLocation) {
                true -> R.drawable.circle_icon_alert
                else -> R.drawable.circle_icon_error
            }
        }
        iconView?.background = ContextCompat.getDrawable(activity, drawable)
    }

    override fun updateLayoutStatus(alert: Alert?) {
        // For an unknown action both views stay null, so nothing changes, and a null alert is
        // skipped entirely.
        var textView: TextView? = null
        var iconView: ImageView? = null
        var isLastLocation = false

        alert?.let { alertStatus ->
            when (alertStatus.action) {
                "com.rendatix.alert.INTERNET" -> {
                    textView = subtitleInternet
                    iconView = iconInternet
                }
                "com.rendatix.alert.GPS" -> {
                    textView = subtitleGps
                    iconView = iconGps
                }
                "com.rendatix.alert.BATTERY" -> {
                    textView = subtitleBattery
                    iconView = iconBattery
                }
                "com.rendatix.alert.CLOCK" -> {
                    textView = subtitleClock
                    iconView = iconClock
                }
                "com.rendatix.alert.LAST.LOCATION" -> {
                    // Only the GPS subtitle is set here. iconView stays null, so updateIconStatus
                    // changes no icon for this action.
                    textView = subtitleGps
                    isLastLocation = true
                }
            }
            textView?.text = alertStatus.description
            updateIconStatus(iconView, alertStatus.status, isLastLocation)
        }
    }
}
