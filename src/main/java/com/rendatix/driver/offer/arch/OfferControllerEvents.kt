/*
 * Sealed base for the offer events OfferController navigates on or forwards to its view.
 */
package com.rendatix.driver.offer.arch

sealed class OfferControllerEvents
