/*
 * Builds the offer screen's objects from the launching OfferActivity. It reads the offer id and
 * the offer from the extras that newIntent puts in the intent. It creates one OfferViewModel per
 * activity scope and passes that same instance to OfferView and OfferContentView, so both views
 * share its state.
 */
package com.rendatix.driver.offer.screen

import com.rendatix.driver.base.di.PerActivity
import com.rendatix.driver.base.di.ViewModelFactory
import com.rendatix.driver.offer.arch.OfferController
import com.rendatix.driver.offer.arch.OfferNavigator
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.screen.arch.action.OfferView
import com.rendatix.driver.offer.screen.arch.action.OfferViewModel
import com.rendatix.driver.offer.screen.arch.content.OfferContentView

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module(includes = [(ViewModelFactory::class)])
class OfferModule {

  @Provides
  @Named("offerId")
  fun provideOfferId(activity: OfferActivity): String {
    // Both !! operators throw a NullPointerException if the activity was started without extras or
    // without the id extra.
    return activity.intent.extras!!.getString(OfferActivity.INTENT_EXTRA_OFFER_ID)!!
  }

  @Provides
  @Named("offer")
  fun provideOffer(activity: OfferActivity): DataOffer {
    // The cast throws if the offer extra is absent (null cannot be cast to the non-null DataOffer)
    // or holds another type.
    return activity.intent.extras!!.getSerializable(OfferActivity.INTENT_EXTRA_OFFER) as DataOffer
  }

  @PerActivity
  @Provides
  fun provideViewModel(useCase: OfferUseCase,
                       @Named("offerId") offerId: String): OfferViewModel {
    return OfferViewModel(useCase,
        offerId)
  }

  @PerActivity
  @Provides
  fun provideActionView(activity: OfferActivity,
                        viewModel: OfferViewModel,
                        offerNavigator: OfferNavigator): OfferView {
    return OfferView(activity,
        viewModel,
        offerNavigator)
  }

  /**
   * This provider is unscoped, unlike the view model and the action view, so each injection builds
   * a new content view. That view still receives the shared scoped view model.
   */
  @Provides
  fun provideContentView(activity: OfferActivity,
                         viewModel: OfferViewModel,
                         offerController: OfferController,
                         @Named("offer") offer: DataOffer): OfferContentView {
    return OfferContentView(activity,
        viewModel,
        offerController,
        offer)
  }

}
