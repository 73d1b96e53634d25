/*
 * Sets PushNotificationManager's remote-config wrapper field on an instance that already exists.
 * injectMembers takes the value from its own provider, while the static method takes a given value
 * and is also what the factory calls.
 */
package com.rendatix.driverapp.util.push;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationManager_MembersInjector implements MembersInjector<PushNotificationManager> {
  private final Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider;

  public PushNotificationManager_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider) {
    this.firebaseRemoteConfigWrapperProvider = firebaseRemoteConfigWrapperProvider;
  }

  public static MembersInjector<PushNotificationManager> create(
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider) {
    return new PushNotificationManager_MembersInjector(firebaseRemoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(PushNotificationManager instance) {
    injectFirebaseRemoteConfigWrapper(instance, firebaseRemoteConfigWrapperProvider.get());
  }

  public static void injectFirebaseRemoteConfigWrapper(PushNotificationManager instance,
      FireBaseRemoteConfigWrapper firebaseRemoteConfigWrapper) {
    // Assigns the field directly, not through a setter, so the field must be reachable from this
    // package, and a later call overwrites an earlier value.
    instance.firebaseRemoteConfigWrapper = firebaseRemoteConfigWrapper;
  }
}
