/*
 * Sets the two injected fields of OrderCurrentPointCorpFragment from Dagger providers. A fresh
 * instance is fetched from each provider on every injectMembers call. The static inject methods
 * write the public fields directly, which is why those fields cannot be private.
 */
package com.rendatix.driverapp.legacy.fragment;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driverapp.data.DistanceCalculatorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCurrentPointCorpFragment_MembersInjector implements MembersInjector<OrderCurrentPointCorpFragment> {
  /**
   * Each provider is asked only when injectMembers runs, not when this injector is built.
   */
  private final Provider<DistanceCalculatorService> distanceCalculatorServiceProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  public OrderCurrentPointCorpFragment_MembersInjector(
      Provider<DistanceCalculatorService> distanceCalculatorServiceProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    this.distanceCalculatorServiceProvider = distanceCalculatorServiceProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
  }

  /**
   * A factory equal to the constructor, taking the same two providers.
   */
  public static MembersInjector<OrderCurrentPointCorpFragment> create(
      Provider<DistanceCalculatorService> distanceCalculatorServiceProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new OrderCurrentPointCorpFragment_MembersInjector(distanceCalculatorServiceProvider, remoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(OrderCurrentPointCorpFragment instance) {
    injectDistanceCalculatorService(instance, distanceCalculatorServiceProvider.get());
    injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }

  /**
   * Writes the field directly and can also be called alone, without a provider.
   */
  public static void injectDistanceCalculatorService(OrderCurrentPointCorpFragment instance,
      DistanceCalculatorService distanceCalculatorService) {
    instance.distanceCalculatorService = distanceCalculatorService;
  }

  public static void injectRemoteConfigWrapper(OrderCurrentPointCorpFragment instance,
      FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }
}
