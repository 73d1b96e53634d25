/*
 * Collects Adjust event properties in a map keyed by property name, where a repeated key
 * overwrites the earlier value.
 */
package com.rendatix.driver.base.report.analytics.adjust

import com.rendatix.driver.base.report.analytics.AnalyticsFacade

class AdjustAnalyticsPropertyBuilder : AnalyticsFacade.Builder {
    private val map: HashMap<String, Any> = HashMap()
    override fun putString(key: String, value: String) {
        map[key] = value
    }

    override fun putInt(key: String, value: Int) {
        map[key] = value
    }

    /**
     * Returns the same map the puts wrote to, not a copy.
     */
    fun build(): HashMap<String, Any> {
        return map
    }
}
