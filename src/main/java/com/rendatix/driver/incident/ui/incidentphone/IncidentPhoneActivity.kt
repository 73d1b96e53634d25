/*
 * Hosts the two steps of a phone incident in one fragment container: the description fragment
 * first, then the resolution fragment in its place once the description's request result comes
 * back. The report id, order summary and workflow travel in the intent built by newIntent and are
 * read back on each access. The toolbar's address item opens the order summary dialog.
 */
package com.rendatix.driver.incident.ui.incidentphone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.incident.R
import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow
import com.rendatix.driver.incident.data.model.OrderSummaryInfo
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneDescriptionFragment
import com.rendatix.driver.incident.ui.incidentphone.resolution.IncidentPhoneResolutionFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The incident by phone: first the description (call support), then, once the call ends, the
 * resolution (can the delivery go on). The resolution fragment sets this screen's result.
 */
class IncidentPhoneActivity : BaseActivity(), HasAndroidInjector {

    override val analyticsScreenName: AnalyticsScreenEvent? = null

    /**
     * Filled by AndroidInjection.inject; since this activity implements HasAndroidInjector, its
     * fragments are injected through androidInjector from this injector.
     */
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    /**
     * The !! throws NullPointerException when the intent did not come from newIntent and the extra
     * is absent.
     */
    val reportId: String
        get() = intent.getStringExtra(INTENT_EXTRA_REPORT_ID)!!

    /**
     * The extra is cast on every access, so a missing or wrongly typed value fails here rather
     * than at launch.
     */
    val orderSummaryInfo: OrderSummaryInfo
        get() = intent.getSerializableExtra(INTENT_EXTRA_ORDER_SUMMARY_INFO) as OrderSummaryInfo

    val workflow: DriverIncidentWorkflow
        get() = intent.getSerializableExtra(INTENT_EXTRA_WORKFLOW) as DriverIncidentWorkflow

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because super may recreate saved fragments, which
        // inject themselves from this activity.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incident_phone)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Only on a fresh start: after recreation the fragment manager restores whichever step was
        // showing.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, IncidentPhoneDescriptionFragment.newInstance())
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.incident_waiting, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_address) {
            IncidentOrderSummaryDialog(this, orderSummaryInfo).show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Any result code, including RESULT_CANCELED, moves on to the resolution step, and data is not
     * read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The description's call has ended: the driver now says how it went
        if (requestCode == IncidentPhoneDescriptionFragment.PHONE_REQUEST_CODE_FROM_DESCRIPTION) {
            // No back-stack entry is added, so Back leaves the screen instead of returning to the
            // description; commitAllowingStateLoss avoids an exception if the result arrives after
            // state was saved.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, IncidentPhoneResolutionFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    companion object {
        private const val INTENT_EXTRA_REPORT_ID = "intent_extra_report_id"
        private const val INTENT_EXTRA_ORDER_SUMMARY_INFO = "intent_extra_order_summary_info"
        private const val INTENT_EXTRA_WORKFLOW = "intent_extra_workflow"

        /**
         * Sets all three extras the getters read; an intent without them makes those getters
         * throw.
         */
        fun newIntent(
            context: Context,
            reportId: String,
            orderSummaryInfo: OrderSummaryInfo,
            workflow: DriverIncidentWorkflow
        ): Intent = Intent(context, IncidentPhoneActivity::class.java).apply {
            putExtra(INTENT_EXTRA_REPORT_ID, reportId)
            putExtra(INTENT_EXTRA_ORDER_SUMMARY_INFO, orderSummaryInfo)
            putExtra(INTENT_EXTRA_WORKFLOW, workflow)
        }
    }
}
