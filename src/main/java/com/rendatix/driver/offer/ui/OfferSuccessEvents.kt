/*
 * Groups the results of accepting an offer: a success, a failure with GraphQL errors, or an
 * IOException error.
 */
package com.rendatix.driver.offer.ui

sealed class OfferSuccessEvents : OfferEvents()
