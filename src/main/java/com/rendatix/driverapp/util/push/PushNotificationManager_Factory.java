/*
 * Builds a PushNotificationManager for Dagger in two steps. get() passes the context, notification
 * manager and driver store to the constructor. It then sets the remote-config wrapper as a field
 * through PushNotificationManager_MembersInjector, so the wrapper is unset while the constructor
 * runs. The four providers are held from construction and asked for values only inside get().
 */
package com.rendatix.driverapp.util.push;

import android.app.NotificationManager;
import android.content.Context;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationManager_Factory implements Factory<PushNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<DriverStore> driverStoreProvider;

  private final Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider;

  public PushNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.driverStoreProvider = driverStoreProvider;
    this.firebaseRemoteConfigWrapperProvider = firebaseRemoteConfigWrapperProvider;
  }

  @Override
  public PushNotificationManager get() {
    // Every call builds a new PushNotificationManager from the values the providers give at that
    // moment.
    PushNotificationManager instance = newInstance(contextProvider.get(), notificationManagerProvider.get(), driverStoreProvider.get());
    // Field injection follows construction, so the wrapper is set before the instance is returned.
    PushNotificationManager_MembersInjector.injectFirebaseRemoteConfigWrapper(instance, firebaseRemoteConfigWrapperProvider.get());
    return instance;
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the four providers.
   */
  public static PushNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider) {
    return new PushNotificationManager_Factory(contextProvider, notificationManagerProvider, driverStoreProvider, firebaseRemoteConfigWrapperProvider);
  }

  /**
   * Constructor-only creation: an instance made here has no remote-config wrapper until
   * injectFirebaseRemoteConfigWrapper is called on it.
   */
  public static PushNotificationManager newInstance(Context context,
      NotificationManager notificationManager, DriverStore driverStore) {
    return new PushNotificationManager(context, notificationManager, driverStore);
  }
}
