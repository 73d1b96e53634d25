/*
 * Supplies a DataOffer by passing the activity from its provider to the module's provideOffer. get
 * calls provideInstance, which resolves the activity and hands it to proxyProvideOffer. That
 * method throws a NullPointerException if the module returns null. Nothing is cached between
 * calls.
 */
package com.rendatix.driver.offer.screen.offerexpanded;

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
    return provideInstance(module, activityProvider);
  }

  public static DataOffer provideInstance(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider) {
    // The activity is fetched on each call, so the offer always comes from the activity the
    // provider returns at that moment.
    return proxyProvideOffer(module, activityProvider.get());
  }

  public static OfferExpandedModule_ProvideOfferFactory create(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider) {
    return new OfferExpandedModule_ProvideOfferFactory(module, activityProvider);
  }

  public static DataOffer proxyProvideOffer(OfferExpandedModule instance,
      OfferExpandedActivity activity) {
    return Preconditions.checkNotNull(instance.provideOffer(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
