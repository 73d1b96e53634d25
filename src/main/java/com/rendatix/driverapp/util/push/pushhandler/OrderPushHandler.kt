/*
 * Forwards ORDER_CANCELLED and ORDER_DEALLOCATED pushes to OfferNavigator as an OfferCode plus a
 * Bundle holding the order id, but only while DriverStore reports the driver as working.
 */
package com.rendatix.driverapp.util.push.pushhandler

import android.os.Bundle

import com.rendatix.driver.base.data.push.PushHandler
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.offer.data.OfferNavigator
import com.rendatix.driver.offer.data.model.OfferCode
import com.rendatix.driver.offer.data.model.PushOffer

private const val NOTIFICATION_CODE_ORDER_CANCELLED = "ORDER_CANCELLED"
private const val NOTIFICATION_CODE_ORDER_DEALLOCATED = "ORDER_DEALLOCATED"

class OrderPushHandler(
    private val driverStore: DriverStore,
    private val navigation: OfferNavigator
) : PushHandler<PushOffer>(PushOffer::class.java) {

    private val acceptableCodes =
        arrayOf(NOTIFICATION_CODE_ORDER_CANCELLED, NOTIFICATION_CODE_ORDER_DEALLOCATED)

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    override fun canHandleToken(token: String): Boolean {
        // isWorking is checked first, so the base token check is skipped whenever the driver is
        // not working.
        return driverStore.isWorking && super.canHandleToken(token)
    }

    override fun onNewPush(payload: PushOffer) {
        val data = Bundle()

        // A cancellation with a charge maps to ORDER_CANCELLED_WITH_CHARGE; every other case looks
        // the code up by name, and a null lookup makes the !! below throw.
        val offerCode = if (payload.code == NOTIFICATION_CODE_ORDER_CANCELLED && payload.hasCharge) {
            OfferCode.ORDER_CANCELLED_WITH_CHARGE
        } else {
            OfferCode.byName(payload.code)
        }

        data.putInt("id", payload.id)
        navigation.sendBroadcast(offerCode!!, data)
    }
}
