/*
 * Holds pending offer notifications in one shared priority queue, plus a map from offer id to the
 * same object so id lookups skip the queue; adds, takes, removals and clear update both.
 */
package com.rendatix.driver.offer.arch

import com.rendatix.driver.offer.data.OfferNotification

import java.util.HashMap
import java.util.PriorityQueue

object OfferQueue {

    private val queue = PriorityQueue<OfferNotification>()
    private val offerIdMap: MutableMap<Int, OfferNotification> = HashMap()

    fun add(offer: OfferNotification) {
        queue.add(offer)
        offerIdMap[offer.id] = offer
    }

    fun contains(offerId: Int) = offerIdMap.containsKey(offerId)

    /**
     * Takes the head and, while it has expired, drops it from the id map and recurses; returns
     * null once the queue empties.
     */
    fun next(): OfferNotification? {
        val firstOffer = queue.poll()
        if (firstOffer != null && firstOffer.isExpired) {
            offerIdMap.remove(firstOffer.id)
            return next()
        } else {
            firstOffer?.let { offerIdMap.remove(it.id) }
        }
        return firstOffer
    }

    fun removeOffer(offerId: Int): Boolean {
        val offer = offerIdMap[offerId]
        offerIdMap.remove(offerId)
        return offer?.let { queue.remove(it) } ?: false
    }

    fun isEmpty() = queue.isEmpty()

    fun clear() {
        queue.clear()
        offerIdMap.clear()
    }

}
