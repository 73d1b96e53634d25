/*
 * Supplies the offer id String by passing the OfferActivity to OfferModule.provideOfferId, reading
 * the activity provider on each get(). proxyProvideOfferId throws a NullPointerException if the
 * module returns null.
 */
package com.rendatix.driver.offer.screen;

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
    return provideInstance(module, activityProvider);
  }

  public static String provideInstance(
      OfferModule module, Provider<OfferActivity> activityProvider) {
    // Nothing is stored between calls, so each get() derives the id again from the activity.
    return proxyProvideOfferId(module, activityProvider.get());
  }

  public static OfferModule_ProvideOfferIdFactory create(
      OfferModule module, Provider<OfferActivity> activityProvider) {
    return new OfferModule_ProvideOfferIdFactory(module, activityProvider);
  }

  public static String proxyProvideOfferId(OfferModule instance, OfferActivity activity) {
    // Because this factory is a Provider of String, it fits the offerIdProvider parameter of
    // OfferModule_ProvideViewModelFactory.
    return Preconditions.checkNotNull(instance.provideOfferId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
