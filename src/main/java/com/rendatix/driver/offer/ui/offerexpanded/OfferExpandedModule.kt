/*
 * Dagger module for OfferExpandedActivity that reads the offer id and serialized offer from the
 * intent written by OfferExpandedActivity.newIntent. It builds the view model, OfferView and
 * OfferExpandedContentView from them. The view model is scoped per activity, so OfferView gets a
 * single shared instance.
 */
package com.rendatix.driver.offer.ui.offerexpanded

import com.rendatix.driver.base.di.PerActivity
import com.rendatix.driver.offer.data.OfferNavigator
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.ui.OfferView
import com.rendatix.driver.offer.ui.OfferViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class OfferExpandedModule {

    /**
     * Unlike OfferModule, both extras are required here: a missing bundle, id or offer throws
     * instead of falling back.
     */
    @Provides
    @Named("offerId")
    fun provideOfferId(activity: OfferExpandedActivity): String =
        activity.intent.extras!!.getString("offer_id")!!

    @Provides
    @Named("offer")
    fun provideOffer(activity: OfferExpandedActivity): DataOffer =
        activity.intent.extras!!.getSerializable("offer") as DataOffer

    @PerActivity
    @Provides
    fun provideViewModel(useCase: OfferUseCase, @Named("offerId") offerId: String): OfferViewModel =
        OfferViewModel(useCase, offerId)

    @PerActivity
    @Provides
    fun provideActionView(activity: OfferExpandedActivity,
                          viewModel: OfferViewModel,
                          offerNavigator: OfferNavigator): OfferView = OfferView(activity, viewModel, offerNavigator)

    @Provides
    fun provideContentView(activity: OfferExpandedActivity,
                           @Named("offer") offer: DataOffer): OfferExpandedContentView =
        OfferExpandedContentView(activity, offer)
}
