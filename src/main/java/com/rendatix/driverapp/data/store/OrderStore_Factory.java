/*
 * Supplies OrderStore objects to a Dagger graph from two providers, one for the Context and one
 * for the FireBaseRemoteConfigWrapper. The providers are only stored at construction. get resolves
 * them and passes the values to newInstance, the one place that calls the OrderStore constructor.
 */
package com.rendatix.driverapp.data.store;

import android.content.Context;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStore_Factory implements Factory<OrderStore> {
  private final Provider<Context> contextProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  public OrderStore_Factory(
      Provider<Context> contextProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
  }

  @Override
  public OrderStore get() {
    // Java evaluates arguments left to right, so on every call the Context is fetched before the
    // config wrapper.
    return newInstance(contextProvider.get(), remoteConfigWrapperProvider.get());
  }

  public static OrderStore_Factory create(
      Provider<Context> contextProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new OrderStore_Factory(contextProvider, remoteConfigWrapperProvider);
  }

  public static OrderStore newInstance(
      Context context, FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    return new OrderStore(context, remoteConfigWrapper);
  }
}
