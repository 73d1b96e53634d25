/*
 * Forwards analytics calls to the Adjust SDK. setProperties attaches the user's fields as session
 * callback parameters, and logout clears all of them. trackEvent first translates the app's event
 * value into the string passed to AdjustEvent. Only recognised values are sent, and the caller's
 * properties are gathered through an AdjustAnalyticsPropertyBuilder and attached as callback
 * parameters.
 */
package com.rendatix.driver.base.report.analytics.adjust

import android.app.Activity

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance
import com.rendatix.driver.base.report.analytics.AnalyticsEvent
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent
import com.rendatix.driver.base.report.analytics.AnalyticsUserProperties
import com.rendatix.driver.base.report.analytics.UserPropertiesEnum.*

import timber.log.Timber

class AdjustAnalyticsWrapper(
    private val analytics: AdjustInstance
) : AnalyticsFacade.Analytics {
    override fun setProperties(userProperties: AnalyticsUserProperties) {
        with(analytics) {
            addSessionCallbackParameter(DRIVER_PK.value, userProperties.id)
            addSessionCallbackParameter(ACTING_CITY.value, userProperties.actingCity)
            addSessionCallbackParameter(TRANSPORT_TYPE.value, userProperties.transportType)
            addSessionCallbackParameter(OPERATION_STATUS.value, userProperties.operationStatus)
            addSessionCallbackParameter(PRODUCT_VERSION.value, userProperties.productVersion)
        }
    }

    override fun logout() {
        analytics.resetSessionCallbackParameters()
    }

    override fun trackEvent(
        event: AnalyticsEvent,
        propertyBuilder: (AnalyticsFacade.Builder) -> Unit
    ) {

        // A null or empty result means there is no Adjust mapping for this event, so it is logged
        // at debug level and dropped.
        val adjustEvent = mapAdjustEventWithEventValue(event.value)

        if(!adjustEvent.isNullOrEmpty()){
            Timber.d("logging event $adjustEvent")
            val adjustAnalyticsEvent = AdjustEvent(adjustEvent)

            val builder = AdjustAnalyticsPropertyBuilder()
            // The caller's lambda fills the builder before its map is read below.
            propertyBuilder.invoke(builder)

            // Each value is sent in its toString form, so an Int 3 becomes "3".
            builder.build().entries.forEach {
                adjustAnalyticsEvent.addCallbackParameter(it.key, it.value.toString())
            }
            Adjust.trackEvent(adjustAnalyticsEvent)
        } else {
            Timber.d("Adjust, is not configured to receive the event: ${event.value}")
        }

    }

    override fun trackScreenEvent(
        activity: Activity,
        event: AnalyticsScreenEvent,
        screenClassOverride: String,
    ) {
    }

    /**
     * Only the three listed event values map to a string; every other value returns null.
     */
    fun mapAdjustEventWithEventValue(eventValue: String): String? {
        when(eventValue){
            "pre_signup_dgd_success" -> {
                return "hk2yfg"
            }
            "complete_sign_up" -> {
                return "7vyssh"
            }
            "offer_accepted" -> {
                return "ynfvu2"
            }
            else -> {
                return null
            }
        }
    }
}
