/*
 * Queued offer push with a priority, creation time and lifetime. Its ordering puts higher priority
 * first and older pushes first among equal priorities. offerId uses the uuid or the numeric id
 * depending on the push kind.
 */
package com.rendatix.driver.offer.data.model

import android.os.Bundle

data class OfferNotification(
    val priority: Int,
    val expirationMilliSeconds: Long,
    val createdTime: Long,
    val id: Int = 0,
    val extras: Bundle = Bundle.EMPTY,
    val uuid: String? = null,
    val isWebViewPush: Boolean = false
) : Comparable<OfferNotification> {
    /**
     * The push counts as expired only when the elapsed time strictly exceeds
     * expirationMilliSeconds.
     */
    fun isExpired(): Boolean = System.currentTimeMillis().minus(createdTime) > expirationMilliSeconds

    /**
     * Comparing priority 5 with priority 3 gives 3 - 5 = -2, so priority 5 sorts first. Equal
     * priorities fall back to the earlier createdTime.
     */
    override fun compareTo(other: OfferNotification): Int {
        val priorityComparison = other.priority - priority
        if (priorityComparison == 0) return (createdTime - other.createdTime).toInt()
        return priorityComparison
    }

    /**
     * Web-view pushes use uuid and other pushes use idString. Either one falls back to an empty
     * string.
     */
    val offerId: String get() {
        return if (isWebViewPush) {
            uuid ?: ""
        } else {
            idString ?: ""
        }
    }

    /**
     * Null when id is 0, which is the default, or when id is negative.
     */
    val idString: String? get() {
        return if (id > 0) id.toString() else null
    }
}
