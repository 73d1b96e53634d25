/*
 * Creates an OfferUseCase from an OfferClient, SystemData and an OfferNavigator, each drawn from
 * its provider on every get call. The controller factory in this package also takes an
 * OfferNavigator, so whether the use case and the controller share one navigator depends on how
 * that provider is scoped.
 */
package com.rendatix.driver.offer.data;

import com.rendatix.driver.base.util.SystemData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferUseCase_Factory implements Factory<OfferUseCase> {
  private final Provider<OfferClient> clientProvider;

  private final Provider<SystemData> systemDataProvider;

  private final Provider<OfferNavigator> navigationProvider;

  public OfferUseCase_Factory(
      Provider<OfferClient> clientProvider,
      Provider<SystemData> systemDataProvider,
      Provider<OfferNavigator> navigationProvider) {
    this.clientProvider = clientProvider;
    this.systemDataProvider = systemDataProvider;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public OfferUseCase get() {
    // Providers are queried in argument order: client, system data, navigator. A provider that
    // throws stops construction before the later ones are asked.
    return newInstance(clientProvider.get(), systemDataProvider.get(), navigationProvider.get());
  }

  public static OfferUseCase_Factory create(
      Provider<OfferClient> clientProvider,
      Provider<SystemData> systemDataProvider,
      Provider<OfferNavigator> navigationProvider) {
    return new OfferUseCase_Factory(clientProvider, systemDataProvider, navigationProvider);
  }

  /** Proxies {@link OfferUseCase#OfferUseCase(OfferClient, SystemData, OfferNavigator)}. */
  public static OfferUseCase newInstance(
      OfferClient client, SystemData systemData, OfferNavigator navigation) {
    return new OfferUseCase(client, systemData, navigation);
  }
}
