/*
 * Creates an OfferController from an OfferNavigator and an OfferUseCase, both read from providers
 * on every get call. A fresh controller is built each time unless the caller keeps the result.
 */
package com.rendatix.driver.offer.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferController_Factory implements Factory<OfferController> {
  private final Provider<OfferNavigator> navigationProvider;

  private final Provider<OfferUseCase> useCaseProvider;

  public OfferController_Factory(
      Provider<OfferNavigator> navigationProvider, Provider<OfferUseCase> useCaseProvider) {
    this.navigationProvider = navigationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public OfferController get() {
    // No null check is applied to the result because it comes from a constructor, which cannot
    // return null.
    return newInstance(navigationProvider.get(), useCaseProvider.get());
  }

  public static OfferController_Factory create(
      Provider<OfferNavigator> navigationProvider, Provider<OfferUseCase> useCaseProvider) {
    return new OfferController_Factory(navigationProvider, useCaseProvider);
  }

  /** Proxies {@link OfferController#OfferController(OfferNavigator, OfferUseCase)}. */
  public static OfferController newInstance(
      OfferNavigator navigation, OfferUseCase useCase) {
    return new OfferController(navigation, useCase);
  }
}
