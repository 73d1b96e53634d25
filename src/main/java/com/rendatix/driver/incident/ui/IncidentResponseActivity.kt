/*
 * Shows the resolution text passed in the intent extra and closes when the keep button is pressed.
 * newIntent stores the response under INTENT_EXTRA_INCIDENT_RESPONSE, and REQUEST_CODE is the code
 * IncidentActivity uses to recognize this screen's result.
 */
package com.rendatix.driver.incident.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.showErrorDialog
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.incident.R
import com.rendatix.driver.incident.analytics.IncidentAnalyticsScreenEvents
import com.rendatix.elke.widget.button.ElkeButton

class IncidentResponseActivity : BaseActivity() {

    companion object {
        const val INTENT_EXTRA_INCIDENT_RESPONSE = "intent_extra_incident_response"

        const val REQUEST_CODE = 1111

        fun newIntent(context: Context, response: String) = Intent(
            context, IncidentResponseActivity::class.java
        ).apply {
            putExtra(INTENT_EXTRA_INCIDENT_RESPONSE, response)
        }
    }

    override val analyticsScreenName =
        IncidentAnalyticsScreenEvents.INCIDENT_RESPONSE_RESOLUTION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incident_response)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(true)
        }
        // finish only schedules closing; the lines below still run, and with no extras the
        // response text is null.
        if (intent.extras == null) {
            showErrorDialog(this, ErrorAssets.ERROR_GENERIC)
            finish()
        }
        val response = intent.extras?.getString(INTENT_EXTRA_INCIDENT_RESPONSE)
        findViewById<TextView>(R.id.response).text = response
        // Finishing without setResult returns RESULT_CANCELED, which IncidentActivity handles like
        // any other result.
        findViewById<ElkeButton>(R.id.buttonKeep).setOnClickListener {
            finish()
        }
    }
}
