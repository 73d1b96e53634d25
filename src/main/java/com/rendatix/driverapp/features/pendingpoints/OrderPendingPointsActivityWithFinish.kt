/*
 * Shows the checkpoint report for the driver's current order and lets the driver finish that
 * order. onCreate closes at once when no current order id is stored. Otherwise it consumes screen
 * updates from the view model's channel and registers a receiver for order loss, sent checkpoints
 * and logout. States switch between the loading, error and content layouts, and events drive the
 * finish button's progress and the move to the resume screen. Finishing the order, losing it, or a
 * Gone event clears the stored current order and the local checkpoint, task and signature tables
 * before the screen closes.
 */
package com.rendatix.driverapp.features.pendingpoints

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.base.ui.screen.showFailureDialog
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.apollo.ErrorNavigator
import com.rendatix.driverapp.data.model.Order
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.legacy.sqlite.DBCheckpoint
import com.rendatix.driverapp.legacy.sqlite.DBSignature
import com.rendatix.driverapp.legacy.sqlite.DBTask
import com.rendatix.driverapp.legacy.util.DateTimeUtil
import com.rendatix.driverapp.legacy.util.StringUtil
import com.rendatix.driverapp.legacy.util.SysUtil
import com.rendatix.driverapp.legacy.view.Metrics
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.button.ElkeProgressButton
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.visible
import com.rendatix.elke.widget.showElkeDialog

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Each of these getters calls findViewById on every access, so nothing is cached and each read
 * returns whatever the current layout holds.
 */
private val OrderPendingPointsActivityWithFinish.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
private val OrderPendingPointsActivityWithFinish.finishOrder get() = findViewById<ElkeProgressButton>(R.id.finishOrder)
private val OrderPendingPointsActivityWithFinish.loadingLayout get() = findViewById<View>(R.id.loadingLayout)
private val OrderPendingPointsActivityWithFinish.errorLayout get() = findViewById<View>(R.id.errorLayout)
private val OrderPendingPointsActivityWithFinish.errorTitleText get() = findViewById<TextView>(R.id.errorTitleText)
private val OrderPendingPointsActivityWithFinish.errorDescriptionText get() = findViewById<TextView>(R.id.errorDescriptionText)
private val OrderPendingPointsActivityWithFinish.errorImage get() = findViewById<ImageView>(R.id.errorImage)
private val OrderPendingPointsActivityWithFinish.retryButton get() = findViewById<ElkeButton>(R.id.retryButton)
private val OrderPendingPointsActivityWithFinish.contentLayout get() = findViewById<View>(R.id.contentLayout)
private val OrderPendingPointsActivityWithFinish.progressHorizontal get() = findViewById<View>(R.id.progressHorizontal)
private val OrderPendingPointsActivityWithFinish.order_report_container get() = findViewById<LinearLayout>(R.id.order_report_container)

/**
 * Back presses are swallowed, so the screen leaves only through finishOrder, a Gone event or the
 * not-mine dialog.
 */
class OrderPendingPointsActivityWithFinish : BaseActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, OrderPendingPointsActivityWithFinish::class.java)
    }

    @Inject
    lateinit var errorNavigator: ErrorNavigator

    @Inject
    lateinit var remoteConfigWrapper: FireBaseRemoteConfigWrapper

    override val analyticsScreenName = OrderPendingPointsScreenEvents.ORDER_PENDING_POINTS

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: OrderPendingPointsViewModel

    private var receiverRegistered = false

    // All three order-loss actions lead to the same not-mine dialog, and logout is handed to the
    // error navigator.
    private val checkpointReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            when (action) {
                "com.rendatix.order.DEALLOCATED",
                "com.rendatix.order.CANCELLED",
                "com.rendatix.order.CANCELLED_WITH_CHARGE" -> orderIsNotMine()

                "com.rendatix.sent.CHECKPOINT" -> {
                    Timber.d("broadcast checkpoint")
                    // handleCheckpointUpdate reads viewModel.order, so checkpoint broadcasts that
                    // arrive before the order is loaded are dropped.
                    if (viewModel.isOrderInitialized()) {
                        handleCheckpointUpdate(intent!!)
                    }
                }

                "com.rendatix.user.LOGOUT" -> errorNavigator.logout()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_check_points_with_finish)
        // Injection must happen before the next statement, which reads the injected
        // viewModelFactory.
        AndroidInjection.inject(this)
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(OrderPendingPointsViewModel::class.java)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
        }

        // Zero means no current order. Returning here skips receiver registration, so
        // receiverRegistered stays false and onDestroy skips the unregister.
        if (UserPref.getCurrentOrderId(this) == 0) {
            finish()
            return
        }

        // Updates are handled one at a time in arrival order, as States or Events.
        launch {
            viewModel
                .updateSubscription
                .consumeEach(::handleNewScreenUpdate)
        }

        with(IntentFilter()) {
            addAction("com.rendatix.user.LOGOUT")
            addAction("com.rendatix.sent.CHECKPOINT")
            addAction("com.rendatix.order.DEALLOCATED")
            addAction("com.rendatix.order.CANCELLED")
            addAction("com.rendatix.order.CANCELLED_WITH_CHARGE")
            // From API 33 the receiver is registered as not exported, so other apps cannot deliver
            // these actions to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(checkpointReceiver, this, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(checkpointReceiver, this)
            }
        }
        receiverRegistered = true

        // The button is disabled right after the request. It is re-enabled by
        // applyLoadingOnFinishButton(false) on OrderFinished, on Error, or on the next non-loading
        // state without an error.
        finishOrder.setOnClickListener {
            viewModel.finishOrder()
            with(finishOrder) {
                isEnabled = false
                isClickable = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is not registered when the screen closes early without a current order
        if (receiverRegistered) {
            unregisterReceiver(checkpointReceiver)
            receiverRegistered = false
        }
    }

    private fun handleNewScreenUpdate(update: OrderPendingPointsScreenUpdate) {
        when (update) {
            is State -> handleNewState(update)
            is Event -> handleNewEvent(update)
        }
    }

    // Each step reads the same state independently. updateData may still re-run updateError when
    // the state carries no data.
    private fun handleNewState(newState: State) {
        updateLoading(newState)
        updateError(newState)
        updateData(newState)
    }

    private fun handleNewEvent(newEvent: Event) {
        when (newEvent) {
            is Event.FinishingOrder -> applyLoadingOnFinishButton(true)

            is Event.OrderFinished -> {
                applyLoadingOnFinishButton(false)
                finishOrder(newEvent.finishOrder?.totalEarnings.toString())
            }

            is Event.Error -> {
                applyLoadingOnFinishButton(false)
                showFailureDialog(this, newEvent.errors)
            }

            is Event.Gone -> {
                cleanOrder()
                finish()
            }
        }
    }

    private fun applyLoadingOnFinishButton(loading: Boolean) {
        with(finishOrder) {
            isEnabled = !loading
            isProgressVisible = loading
            isClickable = !loading
        }
    }

    private fun updateLoading(newState: State) {
        if (newState.isLoading) {
            loadingLayout.visible()
        } else {
            loadingLayout.gone()
        }
    }

    private fun updateError(newState: State) {
        // A null errorAsset hides the error layout. Otherwise its title, description and image
        // fill the layout, and retry asks the view model for fresh screen data.
        if (newState.errorAsset == null) {
            errorLayout.gone()
        } else {
            errorLayout.visible()
            with(newState.errorAsset!!) {
                errorTitleText.setText(title)
                errorDescriptionText.setText(description)
                errorImage.setImageResource(bigImage)
                retryButton.setOnClickListener { viewModel.requestScreenData() }
            }
        }
    }

    private fun updateData(newState: State) {
        // Content shows only when there is no error and nothing is loading. For example, data with
        // finished = 1 skips the list and opens the resume screen with pricing.total_dr, or "0.0"
        // when pricing or total_dr is null.
        if (newState.errorAsset != null || newState.isLoading) {
            contentLayout.gone()
        } else {
            applyLoadingOnFinishButton(false)
            contentLayout.visible()
            toolbar.subtitle = "Pedido #${newState.data?.id}"
            if (newState.data == null) {
                // Missing data is shown through the error layout built from the
                // itinerary-not-found message, while the content layout stays visible underneath.
                updateError(State.ErrorState(IllegalStateException(getString(R.string.itinerary_not_found))))
            } else if (newState.data!!.finished > 0) {
                finishOrder(newState.data?.pricing?.total_dr ?: "0.0")
            } else {
                fillScreen(newState.data!!)
            }
        }
    }

    // order_id and point default to 0, and time defaults to SysUtil's current time. Broadcasts for
    // any order other than the one loaded in the view model are ignored.
    private fun handleCheckpointUpdate(intent: Intent) {
        val legacyOrder = intent.getSerializableExtra("order") as com.rendatix.driverapp.legacy.model.Order
        val id = intent.getIntExtra("order_id", 0)
        val point: Long = intent.getLongExtra("point", 0)
        val check: String? = intent.getStringExtra("check")
        val defTime = SysUtil.getCurrentTime(this@OrderPendingPointsActivityWithFinish)
        val time: Long = intent.getLongExtra("time", defTime)
        if (viewModel.order.id != id) {
            return
        }
        viewModel.order.waypoints
            .firstOrNull { it.id == point }
            ?.let { waypoint ->
                if ("in".equals(check, ignoreCase = true)) {
                    waypoint.arrivedOffline = false
                    waypoint.arrived_at = time
                } else {
                    waypoint.completedOffline = false
                    waypoint.completed_at = time
                }
                // When the broadcast order is already finished, the resume screen starts and this
                // screen finishes, but the list below is still redrawn.
                if (legacyOrder.finished > 0) {
                    finishOrder(legacyOrder.pricing.total_dr)
                }
                fillScreen(viewModel.order)
            }
    }

    // Clearing the stored order before the resume screen starts keeps the order from being treated
    // as current afterwards.
    private fun finishOrder(totalEarning: String) {
        progressHorizontal.visibility = View.GONE
        cleanOrder()
        startActivity(OrderResumeActivity.newIntent(this, totalEarning))
        finish()
    }

    // Builds one row per waypoint, in list order. The container is emptied first, so repeated
    // calls after checkpoint broadcasts replace rows instead of appending them.
    private fun fillScreen(order: Order) {
        try {
            val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Clean layout before re-using it
            order_report_container.removeAllViews()
            for ((i, wayPoint) in order.waypoints.withIndex()) {
                // Rows are inflated without a parent, so their layout params are set explicitly
                // below, with full width and an 8dp bottom margin.
                val container = layoutInflater.inflate(R.layout.item_report_point, null)

                val sequence = container.findViewById<TextView>(R.id.item_report_point)
                // The row label comes from StringUtil for the zero-based index i.
                val name = StringUtil.getCharForNumber(this, i)
                sequence.text = name

                val arrivedText = container.findViewById<TextView>(R.id.item_report_arrive_time)
                // Timestamps are multiplied by 1000 to turn seconds into milliseconds. For
                // example, arrived_at 500 becomes 500000 before formatting.
                arrivedText.text = DateTimeUtil.getFormattedTime(wayPoint.arrived_at * 1000)

                val completedText = container.findViewById<TextView>(R.id.item_report_left_time)
                completedText.text = DateTimeUtil.getFormattedTime(wayPoint.completed_at * 1000)

                // A timestamp of 0 shows the pending icon, and any other value shows the done
                // icon.
                container.findViewById<ImageView>(R.id.item_report_check_point_arrive).setImageResource(getCheckStatusImage(wayPoint.arrived_at == 0L))
                container.findViewById<ImageView>(R.id.item_report_check_point_left).setImageResource(getCheckStatusImage(wayPoint.completed_at == 0L))

                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, 0, Metrics.getPixelFromDip(this, 8))
                container.layoutParams = params
                order_report_container.addView(container)
            }

        } catch (e: Exception) {
            // A failure while building rows is only logged. The rows added so far stay, and the
            // finish button is still shown.
            Timber.e(e)
        }

        finishOrder.visible()
    }

    private fun orderIsNotMine() {
        // The order is cleared before the dialog appears. The dialog cannot be cancelled, so only
        // its button closes it, and that also finishes the screen.
        cleanOrder()
        showElkeDialog {
            beforeShow { it.setCancelable(false) }
            setTitle(R.string.dialog_title_order_is_not_mine)
            setDescription(R.string.dialog_message_order_is_not_mine)
            setPositiveButton(R.string.error_default_dialog_button) {
                it.dismiss()
                finish()
            }
        }
    }

    private fun cleanOrder() {
        // The preference is cleared outside the try, so it happens even if a table cleanup throws.
        // A throw is logged and skips the remaining tables.
        UserPref.clearCurrentOrder(this)
        try {
            DBCheckpoint(this).cleanTable()
            DBTask(this).cleanTable()
            DBSignature(this).cleanTable()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    private fun getCheckStatusImage(isPending: Boolean): Int {
        return if (isPending) R.drawable.ic_action_pending else R.drawable.ic_action_done
    }

    override fun onBackPressed() {
        // don't let the user go back
    }
}
