/*
 * Shows a list of period strings handed in through the launching Intent, with one marked as
 * selected, and returns the tapped row's position to the caller as an activity result. Callers
 * build the Intent with newIntent and read INTENT_EXTRA_SELECTED_PERIOD_POSITION from the returned
 * data; REQUEST_CODE is a public constant the caller can use to match that result.
 */
package com.rendatix.driver.wallet.ui.periodslist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.wallet.R
import com.rendatix.driver.wallet.analytics.WalletAnalyticsScreenEvents
import com.rendatix.driver.wallet.ui.statementlist.PeriodsAdapter

class PeriodsListActivity : BaseActivity() {

    override val analyticsScreenName: WalletAnalyticsScreenEvents = WalletAnalyticsScreenEvents.PERIODS_LIST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_periods_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Missing extras fall back to an empty list and an empty selection, so the screen opens
        // with no rows instead of failing.
        val periodsList = intent?.extras?.getStringArrayList(INTENT_EXTRA_PERIODS_LIST) ?: arrayListOf()
        val selectedPeriod = intent?.extras?.getString(INTENT_EXTRA_SELECTED_PERIOD) ?: ""

        findViewById<RecyclerView>(R.id.periodsRecyclerView).adapter =
            PeriodsAdapter(periodsList, selectedPeriod) { position: Int ->
                val intent = Intent()
                // Only the row index is returned, not the period string, so the caller must map it
                // back through the same list, in the same order, that it passed to newIntent.
                intent.putExtra(INTENT_EXTRA_SELECTED_PERIOD_POSITION, position)
                setResult(Activity.RESULT_OK, intent)
                // Finishing right after setResult closes the screen and delivers the OK result on
                // the first tap.
                finish()
            }
    }

    companion object {
        /**
         * These keys are private, so newIntent is the only place in this class that writes the
         * extras onCreate reads.
         */
        private const val INTENT_EXTRA_PERIODS_LIST = "intent_extra_periods_list"
        private const val INTENT_EXTRA_SELECTED_PERIOD = "intent_extra_selected_period"
        const val INTENT_EXTRA_SELECTED_PERIOD_POSITION = "intent_extra_selected_period_position"
        const val REQUEST_CODE = 1000

        fun newIntent(context: Context, list: List<String>, selectedPeriod: String): Intent {
            val intent = Intent(context, PeriodsListActivity::class.java)
            // The list is copied into an ArrayList because putStringArrayListExtra accepts only
            // that type.
            intent.putStringArrayListExtra(INTENT_EXTRA_PERIODS_LIST, ArrayList(list))
            intent.putExtra(INTENT_EXTRA_SELECTED_PERIOD, selectedPeriod)
            return intent
        }
    }
}
