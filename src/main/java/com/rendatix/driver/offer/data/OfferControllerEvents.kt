/*
 * Sealed base for events OfferController routes, such as OfferExpired.
 */
package com.rendatix.driver.offer.data

sealed class OfferControllerEvents
