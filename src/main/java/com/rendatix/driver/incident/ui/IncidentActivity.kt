/*
 * Runs the screen that waits for a reported incident to be resolved and turns incident updates
 * into view changes. Updates come from three places: the view model's state channel, push events
 * from IncidentStatusUpdateHandler mapped to an IncidentState by status, and a daemon Timer that
 * asks the view model for a status check at a remote-config interval. Every state goes through
 * handleNewState, whose five updaters rewrite the timeline, self-resolve and message sections. A
 * resolved state starts looping sound and vibration and stops polling; the screen finishes with
 * RESULT_OK after self-resolve or after the response screen returns.
 */
package com.rendatix.driver.incident.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.base.ui.setFlagsToOpenOnLockedScreen
import com.rendatix.driver.base.util.RemoteConfigEnum
import com.rendatix.driver.incident.R
import com.rendatix.driver.incident.analytics.IncidentAnalyticsEvents
import com.rendatix.driver.incident.analytics.IncidentAnalyticsScreenEvents
import com.rendatix.driver.incident.data.IncidentStatusUpdateHandler
import com.rendatix.driver.incident.data.model.DriverIncident
import com.rendatix.driver.incident.data.model.DriverIncident.DriverIncidentStatus.STATUS_ACKNOWLEDGE
import com.rendatix.driver.incident.data.model.DriverIncident.DriverIncidentStatus.STATUS_RESOLVED
import com.rendatix.driver.incident.ui.incidentphone.IncidentOrderSummaryDialog
import com.rendatix.elke.widget.ElkeDialogBuilder
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.extension.getColorCompat
import com.rendatix.elke.widget.input.ElkeInput
import dagger.android.AndroidInjection
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Milliseconds for each on and off segment of the vibration played for a resolved incident.
 */
const val PATTERN_STEP = 1000L

class IncidentActivity : BaseActivity() {

    override val analyticsScreenName: IncidentAnalyticsScreenEvents =
        IncidentAnalyticsScreenEvents.INCIDENT_WAIT_RESOLUTION

    /**
     * Set inside the coroutine started by addStateCheckingPolling, so it stays null until the
     * remote-config interval has been read; removeStateCheckingPolling does nothing while it is
     * null.
     */
    private var checkReportStatusTimer: Timer? = null

    @Inject
    lateinit var fireBaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper

    @Inject
    lateinit var viewModel: IncidentViewModel

    @Inject
    lateinit var updateHandler: IncidentStatusUpdateHandler

    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var vibrator: Vibrator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incident)
        setFlagsToOpenOnLockedScreen()
        // Injection runs here, after the layout is set, so viewModel, updateHandler and
        // fireBaseRemoteConfigWrapper must not be used above this line.
        AndroidInjection.inject(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(false)
            it.setDisplayShowHomeEnabled(true)
        }

        // Each state from the view model's channel is applied in arrival order until the channel
        // closes; the loop suspends between items instead of blocking.
        launch {
            for (state in viewModel.stateSubscription) {
                handleNewState(state)
            }
        }

        // Push updates pass through handleNewEvent, which stores the incident on the order before
        // mapping its status to a state.
        launch {
            for (incidentEvent in updateHandler.openSubscription()) {
                handleNewEvent(incidentEvent)
            }
        }

        // An immediate check fills the screen now; the timer's first run only comes after one full
        // polling interval.
        viewModel.requestCheckReportStatus()
        addStateCheckingPolling()

        setupActionListeners()

        mediaPlayer = MediaPlayer.create(this, R.raw.incident_resolved)
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * The address action opens the order summary dialog; the return value is left to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_address) {
            val orderSummaryInfo = viewModel.order.getOrderSummaryInfo()
            val dialog = IncidentOrderSummaryDialog(this, orderSummaryInfo)
            dialog.show()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.incident_waiting, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The analytics event is tracked for every event, even one whose content is null and is then
     * skipped. The incident is stored on the order before the state is built because
     * updateReporterMessages reads it from there. STATUS_RESOLVED gives ResolvedState with
     * resolution.publicDescription as response, STATUS_ACKNOWLEDGE gives AcknowledgeState, and any
     * other status gives SentState; each copies deniedReason and isAllowed from selfResolve.
     */
    private fun handleNewEvent(event: Event<DriverIncident>) {
        AnalyticsFacade.trackEvent(IncidentAnalyticsEvents.INCIDENT_UPDATE_BY_NOTIFICATION)
        event.contentIfNotHandled?.let {
            viewModel.order.currentDriverIncident = it

            when (it.status) {
                STATUS_RESOLVED.value -> handleNewState(
                    IncidentState.ResolvedState(
                        it.selfResolve.deniedReason,
                        it.selfResolve.isAllowed,
                        it.resolution.publicDescription
                    )
                )
                STATUS_ACKNOWLEDGE.value -> handleNewState(
                    IncidentState.AcknowledgeState(
                        it.selfResolve.deniedReason,
                        it.selfResolve.isAllowed
                    )
                )
                else -> handleNewState(
                    IncidentState.SentState(
                        it.selfResolve.deniedReason,
                        it.selfResolve.isAllowed
                    )
                )
            }
        }
    }

    /**
     * Order matters: updateStateResolvedLayout runs last so it can hide the self-resolve button,
     * blocked text and message views that the first two updaters may have shown. The flags are
     * cumulative, so a ResolvedState also colors the sent and acknowledged steps.
     */
    private fun handleNewState(state: IncidentState) {
        updateSelfResolve(state)
        updateReporterMessages(state)
        updateStateSentLayout(state)
        updateStateAcknowledgeLayout(state)
        updateStateResolvedLayout(state)
    }

    /**
     * Leaves the message box visible and the history hidden; showMessageHistory does the reverse.
     */
    private fun showMessageBox() {
        findViewById<ConstraintLayout>(R.id.messageBox).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.messageHistory).visibility = View.GONE
    }

    private fun showMessageHistory() {
        findViewById<ConstraintLayout>(R.id.messageBox).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.messageHistory).visibility = View.VISIBLE
    }

    /**
     * Hides the whole message section, not only the box or history, and shows the waiting text in
     * its place.
     */
    private fun showWaitForItMessage() {
        findViewById<ConstraintLayout>(R.id.messageSection).visibility = View.GONE
        findViewById<TextView>(R.id.waitForIt).visibility = View.VISIBLE
    }

    /**
     * isAllowed decides between the self-resolve button and the text holding deniedReason; exactly
     * one of the two is shown.
     */
    private fun updateSelfResolve(state: IncidentState) {
        if (state.isAllowed) {
            findViewById<ElkeButton>(R.id.buttonSelfResolve).visibility = View.VISIBLE
            findViewById<TextView>(R.id.selfResolutionBlockedText).visibility = View.GONE
        } else {
            findViewById<ElkeButton>(R.id.buttonSelfResolve).visibility = View.GONE
            findViewById<TextView>(R.id.selfResolutionBlockedText).apply {
                text = state.deniedReason
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Any acknowledged state, which includes resolved, shows the waiting text. Otherwise the
     * stored incident decides: with canSendMessage the input hint, greeting and explanation come
     * from its reporter message, infoSent gets the check icon and the message section replaces the
     * waiting text; without it the waiting text is shown. With no stored incident nothing in this
     * section changes.
     */
    private fun updateReporterMessages(state: IncidentState) {
        when {
            state.isAcknowledged -> showWaitForItMessage()
            else -> {
                viewModel.order.currentDriverIncident?.let { incident ->
                    if (incident.driverIncidentReporterMessage.canSendMessage) {
                        val message = incident.driverIncidentReporterMessage

                        val statusSentText = findViewById<TextView>(R.id.infoSent)
                        val positiveCheckDrawable =
                            AppCompatResources.getDrawable(statusSentText.context, R.drawable.ic_positive_check)

                        findViewById<ElkeInput>(R.id.messageInput).setHint(message.hintMessageBody)
                        findViewById<TextView>(R.id.greetings).text = message.hintMessageGreeting
                        findViewById<TextView>(R.id.explanation).text = message.hintMessageTitle
                        statusSentText.setCompoundDrawablesRelativeWithIntrinsicBounds(positiveCheckDrawable, null, null, null)

                        findViewById<TextView>(R.id.waitForIt).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.messageSection).visibility = View.VISIBLE
                    } else {
                        showWaitForItMessage()
                    }
                }
            }
        }
    }

    /**
     * Colors the sent step of the timeline; a false flag skips the block, so nothing here reverts
     * a step once colored.
     */
    private fun updateStateSentLayout(state: IncidentState) {
        if (state.isSent) {
            val statusSent = findViewById<TextView>(R.id.statusSent)
            statusSent.text = getString(R.string.text_invite_status_sent)
            findViewById<ImageView>(R.id.iconSent).setBackgroundResource(R.drawable.circle_icon_secondary)
            findViewById<View>(R.id.lineSentRight).setBackgroundColor(resources.getColorCompat(R.color.blue))
        }
    }

    /**
     * Same for the opened step, coloring the lines on both of its sides.
     */
    private fun updateStateAcknowledgeLayout(state: IncidentState) {
        if (state.isAcknowledged) {
            val statusSent = findViewById<TextView>(R.id.statusOpened)
            statusSent.text = getString(R.string.text_invite_status_opened)
            findViewById<ImageView>(R.id.iconOpened).setBackgroundResource(R.drawable.circle_icon_secondary)
            findViewById<View>(R.id.lineOpenedLeft).setBackgroundColor(resources.getColorCompat(R.color.blue))
            findViewById<View>(R.id.lineOpenedRight).setBackgroundColor(resources.getColorCompat(R.color.blue))
        }
    }

    /**
     * Runs for every resolved state that arrives, each time calling start and vibrate again and
     * replacing the button listener.
     */
    private fun updateStateResolvedLayout(state: IncidentState) {
        if (state.isResolved) {
            // Waveform is off 0 ms, on 1000 ms, off 1000 ms. On API 26+ the repeat index -1 plays
            // it once. The legacy call passes repeat index 0, so it loops from the start until
            // vibrator.cancel() in showIncidentResponse or onDestroy.
            val pattern = longArrayOf(0, PATTERN_STEP, PATTERN_STEP)
            val statusSent = findViewById<TextView>(R.id.statusResolved)
            statusSent.text = getString(R.string.text_invite_status_resolved)
            findViewById<ImageView>(R.id.iconResolved).setBackgroundResource(R.drawable.circle_icon_secondary)
            findViewById<View>(R.id.lineResolvedLeft).setBackgroundColor(resources.getColorCompat(R.color.blue))
            findViewById<ElkeButton>(R.id.buttonSeeResolution).visibility = View.VISIBLE

            findViewById<ElkeButton>(R.id.buttonSelfResolve).visibility = View.GONE
            findViewById<TextView>(R.id.selfResolutionBlockedText).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.messageBox).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.messageHistory).visibility = View.GONE
            findViewById<TextView>(R.id.waitForIt).visibility = View.GONE

            // The listener captures this state's response, so the latest resolved state decides
            // the text the response screen shows.
            findViewById<ElkeButton>(R.id.buttonSeeResolution).setOnClickListener {
                showIncidentResponse(state.response)
            }
            // isLooping keeps the sound playing until showIncidentResponse or onDestroy releases the
            // player. After release, start() throws IllegalStateException, which is logged and
            // otherwise ignored, so a second resolved state cannot crash the screen.
            try {
                mediaPlayer.run {
                    isLooping = true
                    start()
                }
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(pattern, 0)
            }
            // Polling stops once a resolved state is shown; push and view-model updates still
            // arrive.
            removeStateCheckingPolling()
        }
    }

    /**
     * Silences the alert before opening the response screen; on a second tap the released player's
     * stop throws IllegalStateException, which is only logged. A null response is sent as an empty
     * string.
     */
    private fun showIncidentResponse(response: String?) {
        try {
            mediaPlayer.run {
                stop()
                release()
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }

        vibrator.cancel()

        startActivityForResult(
            IncidentResponseActivity.newIntent(this, response ?: ""),
            IncidentResponseActivity.REQUEST_CODE
        )
    }

    /**
     * Tracks the self-resolution click before asking; only the yes button calls selfResolve, and
     * either button dismisses the dialog.
     */
    private fun confirmSkipResolution() {
        AnalyticsFacade.trackEvent(IncidentAnalyticsEvents.SELF_RESOLUTION_BTN_CLICK)
        val dialog = ElkeDialogBuilder(this).apply {
            setDescription(R.string.dialog_message_cancel_report)
            setTitle(R.string.dialog_title_cancel_report)
            setNeutralButton(R.string.dialog_button_no) {
                it.dismiss()
            }
            setPositiveButton(R.string.dialog_button_yes) {
                selfResolve()
                it.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * The input is cleared before the check, so an empty or null text is dropped with no request
     * and no view change; a non-empty one is sent and the history view replaces the input box.
     */
    private fun sendReporterMessage() {
        val reporterMessage = findViewById<ElkeInput>(R.id.messageInput)
        val message = reporterMessage.text?.toString()
        reporterMessage.setText("")

        if (message.isNullOrEmpty()) {
            return
        }

        AnalyticsFacade.trackEvent(IncidentAnalyticsEvents.SEND_DRIVER_INCIDENT_MESSAGE)
        viewModel.requestAddIncidentMessage(message)
        showMessageHistory()
    }

    /**
     * Closes the screen right after handing the request to the view model, with RESULT_OK and
     * polling stopped; no response is awaited here.
     */
    private fun selfResolve() {
        val responseMessage = getString(R.string.text_report_resolved_by_driver)
        viewModel.requestSelfResolve(responseMessage)
        removeStateCheckingPolling()
        setResult(Activity.RESULT_OK)
        AnalyticsFacade.trackEvent(IncidentAnalyticsEvents.INCIDENT_RESOLVED_BY_REPORTER)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from the response screen, including cancel, closes this screen as RESULT_OK.
        if (requestCode == IncidentResponseActivity.REQUEST_CODE) {
            setResult(Activity.RESULT_OK)
            // Polling is stopped here as well because finish does not destroy the activity at
            // once, and the timer would keep firing until onDestroy.
            removeStateCheckingPolling()
            finish()
        }
    }

    /**
     * Releases the player and cancels vibration and polling whether or not the incident was
     * resolved.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeStateCheckingPolling()
        mediaPlayer.release()
        vibrator.cancel()
    }

    /**
     * buttonSeeResolution is not wired here; updateStateResolvedLayout sets its listener when a
     * resolved state arrives.
     */
    private fun setupActionListeners() {
        findViewById<ElkeButton>(R.id.buttonSelfResolve).setOnClickListener {
            confirmSkipResolution()
        }

        findViewById<ElkeButton>(R.id.buttonSendMessage).setOnClickListener {
            sendReporterMessage()
        }

        findViewById<ElkeButton>(R.id.buttonSendMoreMessage).setOnClickListener {
            showMessageBox()
        }
    }

    /**
     * The interval is read from remote config inside a coroutine, then a daemon Timer runs the
     * check first after one interval and then every interval, on the timer's own thread. With an
     * interval of 30000 the checks run at 30 s, 60 s, 90 s and so on; a zero or negative value
     * makes schedule throw IllegalArgumentException. Each call creates a new Timer and overwrites
     * the field.
     */
    private fun addStateCheckingPolling() {
        launch {
            val delay =
                fireBaseRemoteConfigWrapper.getLongValue(RemoteConfigEnum.INCIDENT_POLLING_INTERVAL)

            checkReportStatusTimer = Timer(true).apply {
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            viewModel.requestCheckReportStatus()
                            AnalyticsFacade.trackEvent(IncidentAnalyticsEvents.INCIDENT_UPDATE_BY_POLLING)
                        }
                    },
                    delay, delay
                )
            }
        }
    }

    /**
     * purge drops cancelled tasks and cancel stops the timer; the field is not cleared, and a
     * repeat call only cancels the same timer again, which Timer allows.
     */
    private fun removeStateCheckingPolling() {
        checkReportStatusTimer?.apply {
            purge()
            cancel()
        }
    }

    /**
     * Back does nothing, so the screen's own finish calls are only in selfResolve and
     * onActivityResult.
     */
    override fun onBackPressed() {
    }

    companion object {
        /**
         * This code is not IncidentResponseActivity.REQUEST_CODE, used for the response screen.
         */
        const val REQUEST_CODE: Int = 1114

        fun newIntent(context: Context): Intent {
            return Intent(context, IncidentActivity::class.java)
        }
    }
}
