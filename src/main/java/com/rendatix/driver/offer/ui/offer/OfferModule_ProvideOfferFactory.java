/*
 * Supplies a DataOffer by asking the module to read it from the OfferActivity that the provider
 * returns, once per get call.
 */
package com.rendatix.driver.offer.ui.offer;

import com.rendatix.driver.offer.data.model.DataOffer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferModule_ProvideOfferFactory implements Factory<DataOffer> {
  private final OfferModule module;

  private final Provider<OfferActivity> activityProvider;

  public OfferModule_ProvideOfferFactory(
      OfferModule module, Provider<OfferActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DataOffer get() {
    return provideOffer(module, activityProvider.get());
  }

  public static OfferModule_ProvideOfferFactory create(
      OfferModule module, Provider<OfferActivity> activityProvider) {
    return new OfferModule_ProvideOfferFactory(module, activityProvider);
  }

  /** Proxies {@link OfferModule#provideOffer(OfferActivity)}. */
  public static DataOffer provideOffer(OfferModule instance, OfferActivity activity) {
    // Unlike the other offer module factories, the result is returned without a null check, so a
    // null DataOffer passes straight through to whoever requests it.
    return instance.provideOffer(activity);
  }
}
