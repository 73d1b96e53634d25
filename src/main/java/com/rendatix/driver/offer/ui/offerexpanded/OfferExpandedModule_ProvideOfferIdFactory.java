/*
 * Supplies the offer id as a String taken from the activity by OfferExpandedModule.provideOfferId.
 * Each get() reads the activity provider and calls the module again, and this class keeps no
 * cached value.
 */
package com.rendatix.driver.offer.ui.offerexpanded;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferExpandedModule_ProvideOfferIdFactory implements Factory<String> {
  private final OfferExpandedModule module;

  private final Provider<OfferExpandedActivity> activityProvider;

  public OfferExpandedModule_ProvideOfferIdFactory(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideOfferId(module, activityProvider.get());
  }

  public static OfferExpandedModule_ProvideOfferIdFactory create(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider) {
    return new OfferExpandedModule_ProvideOfferIdFactory(module, activityProvider);
  }

  public static String provideOfferId(OfferExpandedModule instance,
      OfferExpandedActivity activity) {
    // A null id is never handed on because checkNotNull throws instead. A consumer can rely on a
    // non-null String, though it may still be empty.
    return Preconditions.checkNotNull(instance.provideOfferId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
