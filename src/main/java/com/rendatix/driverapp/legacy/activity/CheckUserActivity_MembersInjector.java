/*
 * Sets CheckUserActivity's injected fireBaseRemoteConfigWrapper field from a Provider, and Dagger
 * runs it when the activity calls AndroidInjection.inject. injectMembers asks the Provider for a
 * value on each call and passes it to the static setter, which assigns the field directly.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driverapp.data.FireBaseRemoteConfigWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckUserActivity_MembersInjector implements MembersInjector<CheckUserActivity> {
  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider;

  public CheckUserActivity_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    this.fireBaseRemoteConfigWrapperProvider = fireBaseRemoteConfigWrapperProvider;
  }

  public static MembersInjector<CheckUserActivity> create(
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    return new CheckUserActivity_MembersInjector(fireBaseRemoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(CheckUserActivity instance) {
    // Whether get returns a new or a shared instance depends on how the binding is scoped.
    injectFireBaseRemoteConfigWrapper(instance, fireBaseRemoteConfigWrapperProvider.get());
  }

  public static void injectFireBaseRemoteConfigWrapper(CheckUserActivity instance,
      FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper) {
    // A direct assignment works only because the field is not private in the activity.
    instance.fireBaseRemoteConfigWrapper = fireBaseRemoteConfigWrapper;
  }
}
