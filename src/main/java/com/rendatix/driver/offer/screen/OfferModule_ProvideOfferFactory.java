/*
 * Obtains the DataOffer for the offer screen from the OfferActivity by calling
 * OfferModule.provideOffer. get() reads the activity provider once per call and passes the
 * activity to the module through proxyProvideOffer. That method turns a null result into a
 * NullPointerException.
 */
package com.rendatix.driver.offer.screen;

import com.rendatix.driver.offer.data.model.DataOffer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideOfferFactory implements Factory<DataOffer> {
  /**
   * Held directly, so each call reuses this one module object.
   */
  private final OfferModule module;

  private final Provider<OfferActivity> activityProvider;

  public OfferModule_ProvideOfferFactory(
      OfferModule module, Provider<OfferActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DataOffer get() {
    return provideInstance(module, activityProvider);
  }

  public static DataOffer provideInstance(
      OfferModule module, Provider<OfferActivity> activityProvider) {
    // No offer is cached, so each get() asks the module again using the activity the provider
    // currently returns.
    return proxyProvideOffer(module, activityProvider.get());
  }

  public static OfferModule_ProvideOfferFactory create(
      OfferModule module, Provider<OfferActivity> activityProvider) {
    return new OfferModule_ProvideOfferFactory(module, activityProvider);
  }

  public static DataOffer proxyProvideOffer(OfferModule instance, OfferActivity activity) {
    return Preconditions.checkNotNull(instance.provideOffer(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
