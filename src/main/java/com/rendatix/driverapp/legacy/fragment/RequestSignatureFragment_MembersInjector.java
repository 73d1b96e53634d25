/*
 * Fills RequestSignatureFragment's remote-config field for Dagger. create wraps a provider in an
 * injector. On each call, injectMembers takes a fresh value from the provider and passes it to the
 * static injectFireBaseRemoteConfigWrapper.
 */
package com.rendatix.driverapp.legacy.fragment;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestSignatureFragment_MembersInjector implements MembersInjector<RequestSignatureFragment> {
  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider;

  public RequestSignatureFragment_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    this.fireBaseRemoteConfigWrapperProvider = fireBaseRemoteConfigWrapperProvider;
  }

  public static MembersInjector<RequestSignatureFragment> create(
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    return new RequestSignatureFragment_MembersInjector(fireBaseRemoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(RequestSignatureFragment instance) {
    injectFireBaseRemoteConfigWrapper(instance, fireBaseRemoteConfigWrapperProvider.get());
  }

  public static void injectFireBaseRemoteConfigWrapper(RequestSignatureFragment instance,
      FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper) {
    // Writes the field directly, which works because it is package-private and both classes share
    // a package.
    instance.fireBaseRemoteConfigWrapper = fireBaseRemoteConfigWrapper;
  }
}
