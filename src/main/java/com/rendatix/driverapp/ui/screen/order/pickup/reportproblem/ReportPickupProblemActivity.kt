/*
 * Shows the pickup problems a driver can report and routes each choice through the injected view
 * model. State fills a RecyclerView whose row taps go to onAckClick. Events either open a yes/no
 * confirmation, whose yes calls reportProblem with the event's key, or close the screen.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.reportproblem

import android.app.AlertDialog
import androidx.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driverapp.R
import dagger.android.AndroidInjection
import javax.inject.Inject

class ReportPickupProblemActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: ReportPickupProblemViewModel

    var ackAdapter: ReportPickupProblemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setUpViewModel reads the lateinit viewModel, which would throw if it
        // were still unset.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_report_problem_pickup)

        // These observers do not fire until the activity is started. The adapter is therefore
        // created on the first state delivery, after the layout manager below is set.
        setUpViewModel()

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Throws if the theme provides no action bar.
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)

        findViewById<TextView>(R.id.solvedButton).setOnClickListener {
            viewModel.solvedMyself()
        }
    }

    private fun setUpViewModel() {
        // Runs on every onCreate, including after recreation.
        viewModel.updateOrder()

        viewModel.stateData.observe(this, Observer { state ->
            handleState(state!!)
        })

        viewModel.eventData.observe(this, Observer {
            handleEvent(it!!)
        })
    }

    private fun handleEvent(event: Event<ReportPickupProblemEvents>) {
        // Returns null once the event has been consumed, so a value that LiveData delivers again
        // to a new observer is ignored.
        val eventContent = event.contentIfNotHandled ?: return
        when (eventContent) {
            is ReportPickupProblemEvents.ConfirmChoice -> showConfirmationDialog(eventContent.key, eventContent.label)
            is ReportPickupProblemEvents.Close -> finish()
        }
    }

    private fun handleState(state: ReportPickupProblemState) {
        // run returns Unit from notifyDataSetChanged, which is not null, so createAdapter runs
        // only when there is no adapter yet. Later states swap the list and redraw all rows.
        ackAdapter?.run {
            ackItemList = state.items
            notifyDataSetChanged()
        } ?: createAdapter(state.items)
    }

    private fun createAdapter(ackItemList: List<AckItem>) {
        // Row taps pass their adapter position straight to the view model.
        this@ReportPickupProblemActivity.ackAdapter = ReportPickupProblemAdapter(ackItemList, viewModel::onAckClick)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = ackAdapter
    }

    private fun showConfirmationDialog(key: Int, message: String) {
        // The dialog is not cancelable, so it closes only through yes, which reports the problem,
        // or through no, which does nothing more.
        AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_confirm_option)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_button_yes) { _, _ ->
                    viewModel.reportProblem(key)
                }
                .setNegativeButton(R.string.dialog_button_no) { _, _ ->

                }
                .show()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {

        /**
         * Key shared by newIntent and any reader of the bag id extra.
         */
        const val INTENT_EXTRA_BAG_ID = "bag id"

        fun newIntent(context: Context, bagId: String) =
                Intent(context, ReportPickupProblemActivity::class.java).apply {
                    putExtra(ReportPickupProblemActivity.INTENT_EXTRA_BAG_ID, bagId)
                }
    }

}
