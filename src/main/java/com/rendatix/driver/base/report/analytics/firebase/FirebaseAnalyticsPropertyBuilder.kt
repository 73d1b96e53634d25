/*
 * Collects event parameters into an Android Bundle through the builder's put calls, and build
 * returns that same Bundle rather than a copy.
 */
package com.rendatix.driver.base.report.analytics.firebase

import android.os.Bundle
import com.rendatix.driver.base.report.analytics.AnalyticsFacade

internal class FirebaseAnalyticsPropertyBuilder : AnalyticsFacade.Builder {

    private val bundle = Bundle()

    override fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }

    override fun putInt(key: String, value: Int) {
        bundle.putInt(key, value)
    }

    fun build() = bundle
}
