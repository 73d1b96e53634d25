/*
 * Records event properties as ordered key/value string pairs, storing ints as their decimal text.
 * build hands back the live list, so a repeated key becomes a second entry.
 */
package com.rendatix.driverapp.data.analytics.crashlytics

import com.rendatix.driverapp.data.analytics.AnalyticsFacade

internal class CrashlyticsAnalyticsPropertyBuilder : AnalyticsFacade.Builder {

    private val properties = arrayListOf<Pair<String, String>>()

    override fun putString(key: String, value: String) {
        properties.add(key to value)
    }

    override fun putInt(key: String, value: Int) {
        putString(key, value.toString())
    }

    fun build(): ArrayList<Pair<String, String>> = properties
}
