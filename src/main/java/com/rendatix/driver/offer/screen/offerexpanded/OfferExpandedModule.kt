/*
 * Builds the dependencies of OfferExpandedActivity from its launch intent. The offer id string and
 * the serialized offer are read from the extras. The id feeds an OfferViewModel, which together
 * with the navigator builds the OfferView; both are PerActivity scoped. OfferExpandedContentView
 * gets the offer object directly and is unscoped.
 */
package com.rendatix.driver.offer.screen.offerexpanded

import com.rendatix.driver.base.di.PerActivity
import com.rendatix.driver.base.di.ViewModelFactory
import com.rendatix.driver.offer.arch.OfferNavigator
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.screen.arch.action.OfferView
import com.rendatix.driver.offer.screen.arch.action.OfferViewModel
import com.rendatix.driver.offer.screen.offerexpanded.arch.content.OfferExpandedContentView

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Dependency injector for [OfferExpandedActivity]
 */
@Module(includes = [ViewModelFactory::class])
class OfferExpandedModule {

    @Provides @Named("offerId")
    fun provideOfferId(activity: OfferExpandedActivity): String {
        // Throws if the activity has no extras or no "offer_id".
        return activity.intent.extras!!.getString("offer_id")!!
    }

    @Provides @Named("offer")
    fun provideOffer(activity: OfferExpandedActivity): DataOffer {
        // The cast throws if the extra is missing or is not a DataOffer.
        return activity.intent.extras!!.getSerializable("offer") as DataOffer
    }

    /**
     * PerActivity scope gives one view model per activity component, shared with the OfferView
     * below.
     */
    @Provides @PerActivity
    fun provideViewModel(useCase: OfferUseCase, @Named("offerId") offerId: String): OfferViewModel {
        return OfferViewModel(
            useCase = useCase,
            offerId = offerId
        )
    }

    @Provides @PerActivity
    fun provideActionView(
        activity: OfferExpandedActivity,
        viewModel: OfferViewModel,
        offerNavigator: OfferNavigator
    ): OfferView {
        return OfferView(
            activity = activity,
            viewModel = viewModel,
            navigator = offerNavigator
        )
    }

    /**
     * Unscoped, so each request builds a new content view.
     */
    @Provides
    fun provideContentView(
        activity: OfferExpandedActivity,
        @Named("offer") offer: DataOffer
    ): OfferExpandedContentView {
        return OfferExpandedContentView(
            activity = activity,
            offer = offer
        )
    }
}
