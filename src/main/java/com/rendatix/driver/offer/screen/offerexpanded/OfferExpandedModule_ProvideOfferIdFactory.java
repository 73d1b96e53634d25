/*
 * Supplies an offer id String by passing the activity from its provider to the module's
 * provideOfferId. get goes through provideInstance and then proxyProvideOfferId, which turns a
 * null id into a NullPointerException. Each call asks the module again.
 */
package com.rendatix.driver.offer.screen.offerexpanded;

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
    return provideInstance(module, activityProvider);
  }

  public static String provideInstance(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider) {
    return proxyProvideOfferId(module, activityProvider.get());
  }

  public static OfferExpandedModule_ProvideOfferIdFactory create(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider) {
    return new OfferExpandedModule_ProvideOfferIdFactory(module, activityProvider);
  }

  public static String proxyProvideOfferId(OfferExpandedModule instance,
      OfferExpandedActivity activity) {
    // Only null is rejected; an empty id string passes through unchanged.
    return Preconditions.checkNotNull(instance.provideOfferId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
