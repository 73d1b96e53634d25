/*
 * Supplies a FireBaseRemoteConfigWrapper through the module's provideFirebaseRemoteWrapper. The
 * factory depends only on the module instance, so get() forwards to the static method, which
 * refuses a null result.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFirebaseRemoteWrapperFactory implements Factory<FireBaseRemoteConfigWrapper> {
  private final NetworkModule module;

  public NetworkModule_ProvideFirebaseRemoteWrapperFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FireBaseRemoteConfigWrapper get() {
    // Each call invokes the module method again, so this class does no caching.
    return provideFirebaseRemoteWrapper(module);
  }

  public static NetworkModule_ProvideFirebaseRemoteWrapperFactory create(NetworkModule module) {
    return new NetworkModule_ProvideFirebaseRemoteWrapperFactory(module);
  }

  public static FireBaseRemoteConfigWrapper provideFirebaseRemoteWrapper(NetworkModule instance) {
    // A null wrapper from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideFirebaseRemoteWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
