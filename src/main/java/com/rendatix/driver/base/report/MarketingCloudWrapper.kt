/*
 * Sets up the Marketing Cloud SDK from string resources, but only when DriverStore holds a push
 * token; without one it logs and returns without initializing. The config asks the SDK to delay
 * registration until a contact key is set. The init completion callback then calls setProperties,
 * which sets the driver's email as the contact key, writes profile attributes, and passes the push
 * token. cleanProperties clears the same attribute names, but it leaves the contact key and push
 * token untouched.
 */
package com.rendatix.driver.base.report

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.rendatix.driver.base.R
import com.rendatix.driver.base.data.store.DriverStore
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import timber.log.Timber

/**
 * The fixed channel id returned for every notification by the customization callback.
 */
private const val NOTIFICATION_CHANNEL_DEFAULT = "rendatix"

object MarketingCloudWrapper {
    fun init(app: Application, driverStore: DriverStore) {
        val mid: String = app.getString(R.string.marketing_cloud_mid)
        val accessToken: String = app.getString(R.string.marketing_cloud_access_token)
        val applicationId: String = app.getString(R.string.marketing_cloud_application_id)
        val serverUrl: String = app.getString(R.string.marketing_cloud_server_url)

        // Both a null and an empty token skip initialization.
        if (driverStore.pushToken.isNullOrEmpty()) {
            Timber.d("Can't initialize marketing cloud because push token is empty")

            return
        }

        MarketingCloudSdk.init(
            app,
            MarketingCloudConfig.builder()
                .setDelayRegistrationUntilContactKeyIsSet(true)
                .setApplicationId(applicationId)
                .setAccessToken(accessToken)
                .setMarketingCloudServerUrl(serverUrl)
                .setMid(mid)
                .setNotificationCustomizationOptions(
                    NotificationCustomizationOptions.create(
                        R.drawable.ic_notification,
                        null
                    ) { _, _ -> NOTIFICATION_CHANNEL_DEFAULT }
                )
                .build(app)
        ) { status ->
            Timber.d("Marketing cloud initialization %s", status.toString())
            // setProperties runs whatever the reported status is.
            setProperties(driverStore)
        }
    }

    @VisibleForTesting
    internal fun setProperties(driverStore: DriverStore) {
        // A null or blank email skips both the attribute update and setting the push token. The !!
        // calls below assume that email and pushToken are still non-null when the SDK callback
        // runs.
        if (!driverStore.email.isNullOrBlank()) {
            MarketingCloudSdk.requestSdk { sdk ->
                sdk.registrationManager.edit()
                    .setContactKey(driverStore.email!!)
                    .setAttribute("first_name", driverStore.firstName)
                    .setAttribute("city", driverStore.city)
                    .setAttribute("product_version", driverStore.productVersion)
                    .setAttribute(
                        "transport_type",
                        driverStore.transportType?.description ?: ""
                    )
                    .setAttribute("first_order_date", driverStore.firstOrderDate)
                    .setAttribute("operatonal_status", driverStore.operationalStatus?.status ?: "")
                    .setAttribute("product_version", driverStore.productVersion ?: "")
                    .commit()

                // The push token is set after the attribute edit has been committed.
                sdk.pushMessageManager.setPushToken(driverStore.pushToken!!)
            }
        }
    }

    /**
     * The attribute names must match, character for character, the names written in setProperties,
     * or the old values are left in place.
     */
    fun cleanProperties() {
        MarketingCloudSdk.requestSdk { sdk ->
            sdk.registrationManager.edit()
                .clearAttribute("first_name")
                .clearAttribute("city")
                .clearAttribute("product_version")
                .clearAttribute("transport_type")
                .clearAttribute("first_order_date")
                .clearAttribute("operatonal_status")
                .clearAttribute("product_version")
                .commit()
        }
    }
}
