/*
 * Builds the OfferExpandedContentView by passing the activity and a DataOffer to
 * OfferExpandedModule.provideContentView. get() reads both providers on each call, activity first,
 * and the static helper turns a null from the module into a NullPointerException instead of
 * returning it.
 */
package com.rendatix.driver.offer.ui.offerexpanded;

import com.rendatix.driver.offer.data.model.DataOffer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferExpandedModule_ProvideContentViewFactory implements Factory<OfferExpandedContentView> {
  private final OfferExpandedModule module;

  private final Provider<OfferExpandedActivity> activityProvider;

  private final Provider<DataOffer> offerProvider;

  public OfferExpandedModule_ProvideContentViewFactory(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider, Provider<DataOffer> offerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.offerProvider = offerProvider;
  }

  @Override
  public OfferExpandedContentView get() {
    return provideContentView(module, activityProvider.get(), offerProvider.get());
  }

  public static OfferExpandedModule_ProvideContentViewFactory create(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider, Provider<DataOffer> offerProvider) {
    return new OfferExpandedModule_ProvideContentViewFactory(module, activityProvider, offerProvider);
  }

  public static OfferExpandedContentView provideContentView(OfferExpandedModule instance,
      OfferExpandedActivity activity, DataOffer offer) {
    // The static form lets the same null check run on values already in hand, without going
    // through the providers.
    return Preconditions.checkNotNull(instance.provideContentView(activity, offer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
