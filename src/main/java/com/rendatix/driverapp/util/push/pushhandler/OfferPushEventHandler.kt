/*
 * Turns the three offer-removal push codes into an OfferCode and hands the offer id, that code and
 * the uuid to OfferUseCase.handleOfferPushRemoveEvents.
 */
package com.rendatix.driverapp.util.push.pushhandler

import com.rendatix.driver.base.data.push.PushHandler
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driver.offer.data.model.OfferCode
import com.rendatix.driver.offer.data.model.PushOffer

private const val NOTIFICATION_CODE_ORDER_TAKEN = "ORDER_TAKEN"
private const val NOTIFICATION_CODE_ORDER_CANCELLED = "ORDER_CANCELLED"
private const val NOTIFICATION_CODE_ORDER_DEALLOCATED = "ORDER_DEALLOCATED"

/**
 * An offer the driver got is no longer available: it leaves the queue, or the open offer screen
 * is told.
 */
class OfferPushEventHandler(private val useCase: OfferUseCase) :
    PushHandler<PushOffer>(PushOffer::class.java) {

    private val acceptableCodes = arrayOf(
        NOTIFICATION_CODE_ORDER_TAKEN,
        NOTIFICATION_CODE_ORDER_CANCELLED,
        NOTIFICATION_CODE_ORDER_DEALLOCATED
    )

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    override fun onNewPush(payload: PushOffer) {
        // Only ORDER_CANCELLED with hasCharge gets its own code. ORDER_TAKEN with hasCharge true
        // still gives OfferCode.byName("ORDER_TAKEN").
        val offerCode = if (payload.code == NOTIFICATION_CODE_ORDER_CANCELLED && payload.hasCharge) {
            OfferCode.ORDER_CANCELLED_WITH_CHARGE
        } else {
            OfferCode.byName(payload.code)
        }
        // If offerCode is null, !! throws NullPointerException before the use case is called.
        useCase.handleOfferPushRemoveEvents(payload.id, offerCode!!, payload.uuid)
    }
}
