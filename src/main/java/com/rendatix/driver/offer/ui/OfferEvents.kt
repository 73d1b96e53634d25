/*
 * Root of every offer event; its sealed subtypes split results by action.
 */
package com.rendatix.driver.offer.ui

sealed class OfferEvents
