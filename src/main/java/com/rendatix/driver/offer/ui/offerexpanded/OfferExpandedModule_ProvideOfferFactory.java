/*
 * Obtains the DataOffer for the screen from OfferExpandedModule.provideOffer, using only the
 * activity read from its provider. A null from the module is not passed on, because the static
 * helper throws a NullPointerException with the message below.
 */
package com.rendatix.driver.offer.ui.offerexpanded;

import com.rendatix.driver.offer.data.model.DataOffer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferExpandedModule_ProvideOfferFactory implements Factory<DataOffer> {
  private final OfferExpandedModule module;

  private final Provider<OfferExpandedActivity> activityProvider;

  public OfferExpandedModule_ProvideOfferFactory(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DataOffer get() {
    // Nothing is cached here, so each call to get() asks the module again.
    return provideOffer(module, activityProvider.get());
  }

  public static OfferExpandedModule_ProvideOfferFactory create(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider) {
    return new OfferExpandedModule_ProvideOfferFactory(module, activityProvider);
  }

  public static DataOffer provideOffer(OfferExpandedModule instance,
      OfferExpandedActivity activity) {
    return Preconditions.checkNotNull(instance.provideOffer(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
