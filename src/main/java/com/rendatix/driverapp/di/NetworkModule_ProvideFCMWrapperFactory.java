/*
 * Supplies an FCMWrapper by calling the module's provideFCMWrapper. get() has no other
 * dependencies and simply forwards to the static method, which throws if the module returns null.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.network.fcm.FCMWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFCMWrapperFactory implements Factory<FCMWrapper> {
  private final NetworkModule module;

  public NetworkModule_ProvideFCMWrapperFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FCMWrapper get() {
    return provideFCMWrapper(module);
  }

  public static NetworkModule_ProvideFCMWrapperFactory create(NetworkModule module) {
    return new NetworkModule_ProvideFCMWrapperFactory(module);
  }

  public static FCMWrapper provideFCMWrapper(NetworkModule instance) {
    // Because the binding is not @Nullable, a null FCMWrapper throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideFCMWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
