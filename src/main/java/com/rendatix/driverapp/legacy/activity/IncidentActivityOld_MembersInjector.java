/*
 * Puts the remote config wrapper into the activity. create wraps a provider, injectMembers pulls
 * one value from it on each call, and the static setter writes the package-visible field directly.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentActivityOld_MembersInjector implements MembersInjector<IncidentActivityOld> {
  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider;

  public IncidentActivityOld_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    this.fireBaseRemoteConfigWrapperProvider = fireBaseRemoteConfigWrapperProvider;
  }

  public static MembersInjector<IncidentActivityOld> create(
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    return new IncidentActivityOld_MembersInjector(fireBaseRemoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(IncidentActivityOld instance) {
    // Each call asks the provider again; whether the value is shared depends on how the provider
    // is bound.
    injectFireBaseRemoteConfigWrapper(instance, fireBaseRemoteConfigWrapperProvider.get());
  }

  public static void injectFireBaseRemoteConfigWrapper(IncidentActivityOld instance,
      FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper) {
    instance.fireBaseRemoteConfigWrapper = fireBaseRemoteConfigWrapper;
  }
}
