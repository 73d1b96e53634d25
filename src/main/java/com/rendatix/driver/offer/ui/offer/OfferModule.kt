/*
 * Dagger module for OfferActivity that reads the offer id and the serialized offer from the
 * launching intent's extras and builds the view model and the two views from them. The view model
 * and OfferView are scoped per activity, so OfferView and OfferContentView receive the same
 * OfferViewModel instance.
 */
package com.rendatix.driver.offer.ui.offer

import com.rendatix.driver.base.di.PerActivity
import com.rendatix.driver.offer.data.OfferController
import com.rendatix.driver.offer.data.OfferNavigator
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.ui.OfferView
import com.rendatix.driver.offer.ui.OfferViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class OfferModule {

    /**
     * A missing extras bundle or key yields an empty id rather than failing.
     */
    @Provides
    @Named("offerId")
    fun provideOfferId(activity: OfferActivity): String = activity.intent.extras?.getString("offer_id") ?: ""

    /**
     * Null when the intent carries no offer.
     */
    @Provides
    @Named("offer")
    fun provideOffer(activity: OfferActivity): DataOffer? = activity.intent.extras?.getSerializable("offer") as DataOffer?

    @PerActivity
    @Provides
    fun provideViewModel(useCase: OfferUseCase, @Named("offerId") offerId: String): OfferViewModel =
        OfferViewModel(useCase, offerId)

    @PerActivity
    @Provides
    fun provideActionView(activity: OfferActivity,
                          viewModel: OfferViewModel,
                          offerNavigator: OfferNavigator): OfferView = OfferView(activity, viewModel, offerNavigator)

    @Provides
    fun provideContentView(activity: OfferActivity,
                           viewModel: OfferViewModel,
                           offerController: OfferController,
                           @Named("offer") offer: DataOffer?): OfferContentView =
        OfferContentView(activity, viewModel, offerController, offer)
}
