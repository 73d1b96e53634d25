/*
 * Forwards analytics calls to one shared, process-wide list of Analytics backends. Callers clear
 * the list at startup and add backends before setting user properties, tracking events or screens,
 * or logging out. Each call goes to every backend in the order they were added. With no backends
 * registered, events and screens are only logged to Timber.
 */
package com.rendatix.driver.base.report.analytics

import android.app.Activity
import timber.log.Timber

object AnalyticsFacade {

    /**
     * Access is not synchronised, and duplicates are allowed, so a backend added twice gets every
     * call twice.
     */
    private val analyticsList = mutableListOf<Analytics>()

    fun clear() {
        if (analyticsList.isNotEmpty()) {
            Timber.d("Analytics list is not empty when the application initializes, that means that we have a strange behavior happening")
        }

        analyticsList.clear()
    }

    fun add(vararg analyticsArgs: Analytics) {
        analyticsList.addAll(analyticsArgs)
    }

    fun setProperties(userProperties: AnalyticsUserProperties) {
        analyticsList.forEach {
            it.setProperties(userProperties)
        }
    }

    fun logout() {
        analyticsList.forEach {
            it.logout()
        }
    }

    /**
     * The params lambda is passed on without being run here. Each backend applies it to its own
     * Builder, and the default empty lambda adds no properties.
     */
    fun trackEvent(event: AnalyticsEvent, params: AnalyticsFacade.Builder.() -> Unit = {}) {
        Timber.d("Analytics Event: ${event.value}")
        analyticsList.forEach {
            it.trackEvent(event, params)
        }
    }

    fun trackScreenEvent(activity: Activity,
                         event: AnalyticsScreenEvent,
                         screenClassOverride: String) {
        Timber.d("Analytics Screen Event: ${event.value}")
        analyticsList.forEach {
            it.trackScreenEvent(activity, event, screenClassOverride)
        }
    }

    interface Builder {
        fun putString(key: String, value: String)
        fun putInt(key: String, value: Int)
    }

    interface Analytics {
        fun setProperties(userProperties: AnalyticsUserProperties)

        fun logout()

        fun trackEvent(event: AnalyticsEvent, propertyBuilder: AnalyticsFacade.Builder.() -> Unit)

        fun trackScreenEvent(activity: Activity, event: AnalyticsScreenEvent, screenClassOverride: String)
    }
}
