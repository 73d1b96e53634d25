package com.rendatix.driverapp.data.analytics

import android.app.Activity
import timber.log.Timber

/**
 *  AnalyticsFacade é um singleton que configura uma lista de classes que implementam a interface Analytics
 *  para que sejam enviados os eventos de user properties, eventos de tela e eventos de botão.
 */
object AnalyticsFacade {

    /**
     * Not synchronized. Registration and dispatch are expected on one thread.
     */
    private val analyticsArray = mutableListOf<Analytics>()

    /**
     * Nothing removes duplicates: a backend added twice receives every call twice.
     */
    fun add(vararg analyticsArray: Analytics) {
        analyticsArray.forEach {
            this.analyticsArray.add(it)
        }
    }

    /**
     * Método para setar user properties
     */
    fun setProperties(userProperties: AnalyticsUserProperties) {
        analyticsArray.forEach {
            it.setProperties(userProperties)
        }
    }

    /**
     * Método de logout
     */
    fun logout() {
        analyticsArray.forEach {
            it.logout()
        }
    }

    /**
     * Método para registrar eventos de título AnalyticsEvent.
     * Ex:
     * AnalyticsFacade.trackEvent(MyAmazonButtonEvent.ButtonClick, propertyBuilder={
     *  putString(MyFavoriteArtist, FreddieMercury)
     * })
     */
    fun trackEvent(event: AnalyticsEvent, propertyBuilder: Builder.() -> Unit = {}) {
        // This log line is written even when no backend is registered.
        Timber.d("Analytics Event: ${event.value}")
        // Each backend receives the same builder lambda, so it runs once per backend. Keep it free
        // of side effects.
        analyticsArray.forEach {
            it.trackEvent(event, propertyBuilder)
        }
    }

    /**
     * Método para registrar eventos de tela AnalyticsScreenEvent.
     * Ex:
     * AnalyticsFacade.trackScreenEvent(this, MyAmazonScreenEvent.ScreenView, screenClassOverride)
     */
    fun trackScreenEvent(activity: Activity, event: AnalyticsScreenEvent, screenClassOverride: String) {
        Timber.d("Analytics Screen Event: ${event.value}")
        // Backends are called in the order they were added.
        analyticsArray.forEach {
            it.trackScreenEvent(activity, event, screenClassOverride)
        }
    }

    /**
     * Interface a ser implementada pelas classes de analytics
     */
    interface Analytics {
        /**
         * Método set de user property.
         */
        fun setProperties(userProperties: AnalyticsUserProperties)

        /**
         * Método para registrar eventos com parâmetro.
         */
        fun trackEvent(event: AnalyticsEvent, propertyBuilder: Builder.() -> Unit)

        /**
         * Método para eventos de tela para Analytics.ScreenView
         */
        fun trackScreenEvent(activity: Activity, event: AnalyticsScreenEvent, screenClassOverride: String)

        /**
         * Método de logout
         */
        fun logout()

    }

    /**
     * Builder de parâmetros para trackEvent()
     */
    interface Builder {
        fun putString(key: String, value: String)
        fun putInt(key: String, value: Int)
    }
}
