/*
 * Buffer capacity OfferController passes when creating its event broadcast channel.
 */
package com.rendatix.driver.offer.data

internal const val BROADCAST_CAPACITY: Int = 10
