/*
 * Supplies the offer id String by passing the OfferActivity from its provider to the module's
 * provideOfferId on each get call.
 */
package com.rendatix.driver.offer.ui.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideOfferIdFactory implements Factory<String> {
  private final OfferModule module;

  private final Provider<OfferActivity> activityProvider;

  public OfferModule_ProvideOfferIdFactory(
      OfferModule module, Provider<OfferActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideOfferId(module, activityProvider.get());
  }

  public static OfferModule_ProvideOfferIdFactory create(
      OfferModule module, Provider<OfferActivity> activityProvider) {
    return new OfferModule_ProvideOfferIdFactory(module, activityProvider);
  }

  /** Proxies {@link OfferModule#provideOfferId(OfferActivity)}. */
  public static String provideOfferId(OfferModule instance, OfferActivity activity) {
    // A null id from the module throws NullPointerException here, so get never returns a null id.
    return Preconditions.checkNotNull(
        instance.provideOfferId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
