/*
 * Builds PushManager objects for Dagger from a provider of the push handler set; get delegates to
 * provideInstance, which reads the provider on each call, so every get yields a new PushManager.
 */
package com.rendatix.driverapp.util.push;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<Set<PushHandler<?>>> pushHandlersProvider;

  public PushManager_Factory(Provider<Set<PushHandler<?>>> pushHandlersProvider) {
    this.pushHandlersProvider = pushHandlersProvider;
  }

  @Override
  public PushManager get() {
    return provideInstance(pushHandlersProvider);
  }

  public static PushManager provideInstance(Provider<Set<PushHandler<?>>> pushHandlersProvider) {
    return new PushManager(pushHandlersProvider.get());
  }

  public static PushManager_Factory create(Provider<Set<PushHandler<?>>> pushHandlersProvider) {
    return new PushManager_Factory(pushHandlersProvider);
  }

  /**
   * Skips the provider and wraps a handler set the caller has already built.
   */
  public static PushManager newPushManager(Set<PushHandler<?>> pushHandlers) {
    return new PushManager(pushHandlers);
  }
}
