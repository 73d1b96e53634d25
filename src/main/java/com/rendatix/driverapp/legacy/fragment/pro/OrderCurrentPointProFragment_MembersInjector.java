/*
 * Fills the two @Inject fields of OrderCurrentPointProFragment from a pair of providers. create
 * builds an injector from the providers, and injectMembers takes one value from each provider and
 * hands it to the matching static method. Those static methods write the fragment's public fields
 * directly and can also be called alone to set a given value.
 */
package com.rendatix.driverapp.legacy.fragment.pro;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driverapp.data.DistanceCalculatorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCurrentPointProFragment_MembersInjector implements MembersInjector<OrderCurrentPointProFragment> {
  private final Provider<DistanceCalculatorService> distanceCalculatorServiceProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  public OrderCurrentPointProFragment_MembersInjector(
      Provider<DistanceCalculatorService> distanceCalculatorServiceProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    this.distanceCalculatorServiceProvider = distanceCalculatorServiceProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
  }

  public static MembersInjector<OrderCurrentPointProFragment> create(
      Provider<DistanceCalculatorService> distanceCalculatorServiceProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new OrderCurrentPointProFragment_MembersInjector(
        distanceCalculatorServiceProvider, remoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(OrderCurrentPointProFragment instance) {
    // Every call asks the providers again, so whether fragments share an instance depends on the
    // providers' scope.
    injectDistanceCalculatorService(instance, distanceCalculatorServiceProvider.get());
    injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }

  public static void injectDistanceCalculatorService(
      OrderCurrentPointProFragment instance, DistanceCalculatorService distanceCalculatorService) {
    instance.distanceCalculatorService = distanceCalculatorService;
  }

  public static void injectRemoteConfigWrapper(
      OrderCurrentPointProFragment instance, FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }
}
