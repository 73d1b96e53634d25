/*
 * Fills the use-case, system-data, driver-store and remote-config fields of an OfferPushActivity.
 * create bundles four providers into an injector. injectMembers pulls one value from each provider
 * and passes it to a static setter that assigns the activity's field directly. Each setter can
 * also be used on its own to set a single field.
 */
package com.rendatix.driverapp.ui.screen.offer;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.util.SystemData;
import com.rendatix.driver.offer.data.OfferUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferPushActivity_MembersInjector implements MembersInjector<OfferPushActivity> {
  private final Provider<OfferUseCase> useCaseProvider;

  private final Provider<SystemData> systemDataProvider;

  private final Provider<DriverStore> driverStoreProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigProvider;

  public OfferPushActivity_MembersInjector(Provider<OfferUseCase> useCaseProvider,
      Provider<SystemData> systemDataProvider, Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigProvider) {
    this.useCaseProvider = useCaseProvider;
    this.systemDataProvider = systemDataProvider;
    this.driverStoreProvider = driverStoreProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<OfferPushActivity> create(
      Provider<OfferUseCase> useCaseProvider, Provider<SystemData> systemDataProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigProvider) {
    return new OfferPushActivity_MembersInjector(useCaseProvider, systemDataProvider, driverStoreProvider, remoteConfigProvider);
  }

  /**
   * Providers are read in field order, use case first and remote config last. Every get() runs
   * again on each call, so injecting the same activity twice asks the providers again and
   * overwrites the earlier values.
   */
  @Override
  public void injectMembers(OfferPushActivity instance) {
    injectUseCase(instance, useCaseProvider.get());
    injectSystemData(instance, systemDataProvider.get());
    injectDriverStore(instance, driverStoreProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * A plain field write with no null check; it compiles only because the field is visible within
   * this package.
   */
  public static void injectUseCase(OfferPushActivity instance, OfferUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectSystemData(OfferPushActivity instance, SystemData systemData) {
    instance.systemData = systemData;
  }

  public static void injectDriverStore(OfferPushActivity instance, DriverStore driverStore) {
    instance.driverStore = driverStore;
  }

  public static void injectRemoteConfig(OfferPushActivity instance,
      FireBaseRemoteConfigWrapper remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
