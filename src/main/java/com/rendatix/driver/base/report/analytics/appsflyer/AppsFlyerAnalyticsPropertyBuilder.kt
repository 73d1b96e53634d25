/*
 * Collects event properties for AppsFlyer: the wrapper's trackEvent fills this builder through the
 * facade's put calls, then build hands the filled map to the SDK.
 */
package com.rendatix.driver.base.report.analytics.appsflyer

import com.rendatix.driver.base.report.analytics.AnalyticsFacade

class AppsFlyerAnalyticsPropertyBuilder : AnalyticsFacade.Builder {
    private val map: HashMap<String, Any> = HashMap()

    override fun putString(key: String, value: String) {
        map[key] = value
    }

    override fun putInt(key: String, value: Int) {
        map[key] = value
    }

    /**
     * Returns the backing map itself, so any later put still changes it.
     */
    fun build(): HashMap<String, Any> = map
}
