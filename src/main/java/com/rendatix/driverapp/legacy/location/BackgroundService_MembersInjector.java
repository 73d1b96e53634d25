/*
 * Fills BackgroundService's offerController and driverStore fields from two providers. create
 * wraps the providers, and each injectMembers call fetches a value from both providers and assigns
 * them in that order. The static inject methods write one field directly, so those fields must be
 * reachable from this package. Whether a call gets a new or a shared instance depends on the
 * provider.
 */
package com.rendatix.driverapp.legacy.location;

import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.offer.data.OfferController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundService_MembersInjector implements MembersInjector<BackgroundService> {
  private final Provider<OfferController> offerControllerProvider;

  private final Provider<DriverStore> driverStoreProvider;

  public BackgroundService_MembersInjector(Provider<OfferController> offerControllerProvider,
      Provider<DriverStore> driverStoreProvider) {
    this.offerControllerProvider = offerControllerProvider;
    this.driverStoreProvider = driverStoreProvider;
  }

  public static MembersInjector<BackgroundService> create(
      Provider<OfferController> offerControllerProvider, Provider<DriverStore> driverStoreProvider) {
    return new BackgroundService_MembersInjector(offerControllerProvider, driverStoreProvider);
  }

  @Override
  public void injectMembers(BackgroundService instance) {
    injectOfferController(instance, offerControllerProvider.get());
    injectDriverStore(instance, driverStoreProvider.get());
  }

  public static void injectOfferController(BackgroundService instance,
      OfferController offerController) {
    instance.offerController = offerController;
  }

  public static void injectDriverStore(BackgroundService instance, DriverStore driverStore) {
    instance.driverStore = driverStore;
  }
}
