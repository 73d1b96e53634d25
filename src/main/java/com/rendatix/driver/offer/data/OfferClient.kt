/*
 * Sends offer actions and lifecycle reports to the backend through one injected instance.
 * Acceptance is an Apollo GraphQL mutation and suspends. Loading a legacy order and the rejected,
 * received, presented and denied reports go to the REST service, each wrapping the nullable
 * itinerary id and offer UUID in a request body.
 */
package com.rendatix.driver.offer.data

import apollo.AcceptOfferMutation

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.rest.offer.OfferRestService
import com.rendatix.driver.base.data.network.rest.offer.model.OfferDeniedBody
import com.rendatix.driver.base.data.network.rest.offer.model.OfferLogBody

import javax.inject.Inject
import javax.inject.Singleton

@DebugOpenClass
@Singleton
class OfferClient @Inject constructor(
    private val restClient: OfferRestService,
    private val apolloWrapper: ApolloWrapper
) {

    fun loadLegacyOrder(orderId: String) =
        restClient.loadLegacyOrder(orderId)

    /**
     * offerId must parse as an Int, since toInt throws NumberFormatException otherwise; the
     * channel is always sent as offer_round.
     */
    suspend fun acceptOffer(offerId: String): AcceptOfferMutation.Data {
        val mutation = AcceptOfferMutation
            .builder()
            .offerId(offerId.toInt())
            .offerChannel("offer_round")
            .build()

        return apolloWrapper.mutation(mutation)!!
    }

    fun rejectOffer(itineraryId: String?, offerUuid: String?) =
        restClient.offerRejected(OfferLogBody(itineraryId, offerUuid))

    fun offerReceived(itineraryId: String?, offerUuid: String?) =
        restClient.offerReceived(OfferLogBody(itineraryId, offerUuid))

    fun offerPresented(itineraryId: String?, offerUuid: String?) =
        restClient.offerPresented(OfferLogBody(itineraryId, offerUuid))

    fun offerPresentedForReal(itineraryId: String?, offerUuid: String?) =
        restClient.offerPresentedForReal(OfferLogBody(itineraryId, offerUuid))

    /**
     * The denial body takes deniedBy and gpsMode ahead of the two ids.
     */
    fun offerDenied(itineraryId: String?, offerUuid: String?, deniedBy: String, gpsMode: String) =
        restClient.offerDenied(OfferDeniedBody(deniedBy, gpsMode, itineraryId, offerUuid))

}
