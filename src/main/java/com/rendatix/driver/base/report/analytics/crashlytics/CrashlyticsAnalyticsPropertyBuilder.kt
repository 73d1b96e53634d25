/*
 * Collects Crashlytics event properties as an ordered list of key and value string pairs, keeping
 * duplicates and insertion order.
 */
package com.rendatix.driver.base.report.analytics.crashlytics

import com.rendatix.driver.base.report.analytics.AnalyticsFacade

class CrashlyticsAnalyticsPropertyBuilder : AnalyticsFacade.Builder {

    private val properties = arrayListOf<Pair<String, String>>()

    override fun putString(key: String, value: String) {
        properties.add(key to value)
    }

    override fun putInt(key: String, value: Int) {
        // Ints are stored as decimal text, so 42 becomes "42".
        putString(key, value.toString())
    }

    fun build() = properties
}
