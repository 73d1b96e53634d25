/*
 * Holds pending offer notifications process-wide in a priority queue. Two lookup maps, keyed by
 * numeric id and by uuid, serve contains checks. contains uses the uuid map for web view pushes
 * and the id map otherwise. next and removeOffer drop map entries as offers leave the queue.
 */
package com.rendatix.driver.offer.data

import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.offer.analytics.OfferAnalyticsEvents
import com.rendatix.driver.offer.data.model.OfferNotification
import java.util.HashMap
import java.util.PriorityQueue

object OfferQueue {
    private val offerIdMap: MutableMap<Int, OfferNotification> = HashMap()
    private val offerUuidMap: MutableMap<String, OfferNotification> = HashMap()

    /**
     * The PriorityQueue has no comparator, so the head is the least OfferNotification by its
     * compareTo.
     */
    private val queue = PriorityQueue<OfferNotification>()

    fun add(offer: OfferNotification) {
        queue.add(offer)
        offerIdMap[offer.id] = offer
        offerUuidMap[offer.uuid ?: ""] = offer
        // The logged size includes the new offer, so adding to a queue of 2 reports 3.
        AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_QUEUE_ADD) {
            putInt("queue_size", queue.size)
        }
    }

    fun contains(offerPush: OfferNotification): Boolean {
        return if (offerPush.isWebViewPush) {
            offerUuidMap.containsKey(offerPush.uuid)
        } else {
            offerIdMap.containsKey(offerPush.id)
        }
    }

    /**
     * Returns null when the queue is empty. Otherwise the head is also dropped from the map that
     * matches its kind; an expired head is handed to block and skipped.
     */
    fun next(block: (OfferNotification) -> Unit = { }): OfferNotification? {
        val nextOffer = queue.poll()

        nextOffer?.let {
            if (it.isExpired()) {
                removeOfferFromMap(it)
                block(it)
                // Repeats until it reaches a live head or an empty queue. With expired A ahead of
                // live B, block gets A and B is returned.
                return next(block)
            }

            nextOffer.let {
                removeOfferFromMap(it)
            }
        }

        return nextOffer
    }

    fun removeOffer(offerId: Int): Boolean {
        val offerToRemove = offerIdMap[offerId]
        offerIdMap.remove(offerId)

        // An unknown id gives a null lookup, and PriorityQueue.remove(null) returns false.
        // Otherwise removal matches by equals.
        return queue.remove(offerToRemove)
    }

    fun isEmpty(): Boolean = queue.isEmpty()

    fun clear() {
        queue.clear()
        offerIdMap.clear()
        offerUuidMap.clear()
    }

    private fun removeOfferFromMap(offer: OfferNotification) {
        if (offer.isWebViewPush) {
            offerUuidMap.remove(offer.uuid)
        } else {
            offerIdMap.remove(offer.id)
        }
    }
}
