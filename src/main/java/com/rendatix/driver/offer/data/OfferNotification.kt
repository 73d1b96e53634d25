/*
 * Holds an offer notification with its Bundle extras and ranks notifications by priority, then
 * creation time.
 */
package com.rendatix.driver.offer.data

import android.os.Bundle

/**
 * This class represents the Offer notification from payload
 */
data class OfferNotification(
    val priority: Int,
    val expirationMilliSeconds: Long,
    val createdTime: Long,
    val id: Int,
    val extras: Bundle
) : Comparable<OfferNotification>
{
    /**
     * Live until strictly past createdTime plus expirationMilliSeconds: created at 1000 with 500
     * allowed, still live at 1500.
     */
    fun isExpired(): Boolean =
        System.currentTimeMillis().minus(this.createdTime) > this.expirationMilliSeconds

    override fun compareTo(other: OfferNotification): Int {
        // Higher priority sorts first: 2 - 5 = -3 puts priority 5 before 2; ties put the earlier
        // createdTime first.
        val result = other.priority - this.priority
        return if (result != 0) {
            result
        } else {
            this.createdTime.minus(other.createdTime).toInt()
        }
    }
}
