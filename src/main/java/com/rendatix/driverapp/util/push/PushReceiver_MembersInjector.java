/*
 * Fills PushReceiver's two injected fields after the receiver exists. injectMembers takes the
 * driver store and then the notification manager from their providers. It writes each one with its
 * own static method, which can also be called alone with a ready value.
 */
package com.rendatix.driverapp.util.push;

import com.rendatix.driver.base.data.store.DriverStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushReceiver_MembersInjector implements MembersInjector<PushReceiver> {
  private final Provider<DriverStore> driverStoreProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  public PushReceiver_MembersInjector(Provider<DriverStore> driverStoreProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    this.driverStoreProvider = driverStoreProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
  }

  public static MembersInjector<PushReceiver> create(Provider<DriverStore> driverStoreProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    return new PushReceiver_MembersInjector(driverStoreProvider, pushNotificationManagerProvider);
  }

  @Override
  public void injectMembers(PushReceiver instance) {
    injectDriverStore(instance, driverStoreProvider.get());
    // The provider is asked on every injection, so whether receivers share one manager is decided
    // by the provider, not here.
    injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
  }

  public static void injectDriverStore(PushReceiver instance, DriverStore driverStore) {
    // Direct field writes: both fields must be reachable from this package, and nothing here
    // checks the value before storing it.
    instance.driverStore = driverStore;
  }

  public static void injectPushNotificationManager(PushReceiver instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }
}
