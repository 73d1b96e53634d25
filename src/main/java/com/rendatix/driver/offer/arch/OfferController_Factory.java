/*
 * Builds OfferController instances for Dagger's Factory interface from two providers, one for the
 * navigator and one for the use case. Each get() call reads both providers again and passes the
 * values to the constructor. The static helpers let callers build either a factory from providers
 * or a controller directly from values they already hold.
 */
package com.rendatix.driver.offer.arch;

import com.rendatix.driver.offer.data.OfferUseCase;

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
    // No controller is kept here, so each call returns a new object.
    return provideInstance(navigationProvider, useCaseProvider);
  }

  public static OfferController provideInstance(
      Provider<OfferNavigator> navigationProvider, Provider<OfferUseCase> useCaseProvider) {
    // The navigator provider is read before the use-case provider, following the constructor's
    // parameter order.
    return new OfferController(navigationProvider.get(), useCaseProvider.get());
  }

  public static OfferController_Factory create(
      Provider<OfferNavigator> navigationProvider, Provider<OfferUseCase> useCaseProvider) {
    return new OfferController_Factory(navigationProvider, useCaseProvider);
  }

  public static OfferController newOfferController(
      OfferNavigator navigation, OfferUseCase useCase) {
    return new OfferController(navigation, useCase);
  }
}
