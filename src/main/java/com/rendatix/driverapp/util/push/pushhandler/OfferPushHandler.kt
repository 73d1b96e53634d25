/*
 * Turns offer pushes into an OfferNotification for OfferUseCase, after logging and tracking each
 * one. It accepts two codes: ORDER_NEW_OFFER_PUSH offers are identified by uuid, and ORDER_OFFER
 * offers by numeric id. handlePush stores the raw extras before delegating to the base class.
 * onNewPush then passes that same Bundle on inside the notification, so the extras must be set
 * before onNewPush runs.
 */
package com.rendatix.driverapp.util.push.pushhandler

import android.os.Bundle

import com.rendatix.driver.base.data.push.PushHandler
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.offer.analytics.OfferAnalyticsEvents
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driver.offer.data.model.OfferNotification
import com.rendatix.driver.offer.data.model.PushOffer

import timber.log.Timber

private const val NOTIFICATION_CODE_ORDER_OFFER = "ORDER_OFFER"
private const val NOTIFICATION_CODE_ORDER_NEW_OFFER_PUSH = "ORDER_NEW_OFFER_PUSH"
private const val CONST_MULTIPLY_SECONDS_TO_MILLISECONDS = 1000

class OfferPushHandler(private val useCase: OfferUseCase) :
    PushHandler<PushOffer>(PushOffer::class.java) {

    private val acceptableCodes =
        arrayOf(NOTIFICATION_CODE_ORDER_OFFER, NOTIFICATION_CODE_ORDER_NEW_OFFER_PUSH)

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    /**
     * Set by handlePush; because it is lateinit, reading it in onNewPush before any handlePush
     * call throws.
     */
    lateinit var extras: Bundle

    override fun handlePush(extras: Bundle) {
        this.extras = extras
        super.handlePush(extras)
    }

    override fun onNewPush(payload: PushOffer) {
        // expiresOn is in seconds and is scaled to milliseconds before now is subtracted. For
        // example, expiresOn 100 with now at 40,000 ms leaves 60,000 ms; an offer that has already
        // expired gives a negative value.
        val timeToExpiration = payload.expiresOn * CONST_MULTIPLY_SECONDS_TO_MILLISECONDS - System.currentTimeMillis()
        val isOfferByUuid = payload.code == NOTIFICATION_CODE_ORDER_NEW_OFFER_PUSH
        Timber.i(
            "Offer received %s, expiration time %s", if (isOfferByUuid) payload.uuid else payload.id,
            timeToExpiration
        )
        AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_RECEIVED) {
            if (isOfferByUuid) {
                putString("offer_uuid", payload.uuid)
            } else {
                putString("offer_id", payload.id.toString())
            }
        }

        useCase.onReceiveNewOffer(
            OfferNotification(
                payload.distance.toString().toInt(),
                timeToExpiration,
                System.currentTimeMillis(),
                payload.id,
                extras,
                payload.uuid,
                isOfferByUuid
            )
        )
    }
}
