/*
 * Fills the fragment's firebaseRemoteConfigWrapper field from a provider. The instance may take
 * part in the injector's lifecycle, but this class only wires the value in. injectMembers fetches
 * a wrapper on every call and delegates to the static setter, which can also be used on its own.
 */
package com.rendatix.driverapp.ui.screen.home.driverstatus;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("keyfor")
public final class DriverStatusPreSignUpCompletedFragment_MembersInjector implements MembersInjector<DriverStatusPreSignUpCompletedFragment> {
  /**
   * Held as a Provider, not a wrapper, so nothing is created until a fragment is actually
   * injected.
   */
  private final Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider;

  public DriverStatusPreSignUpCompletedFragment_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider) {
    this.firebaseRemoteConfigWrapperProvider = firebaseRemoteConfigWrapperProvider;
  }

  public static MembersInjector<DriverStatusPreSignUpCompletedFragment> create(
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider) {
    return new DriverStatusPreSignUpCompletedFragment_MembersInjector(firebaseRemoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(DriverStatusPreSignUpCompletedFragment instance) {
    // get() runs once per injected fragment; whether the same wrapper comes back each time depends
    // on the provider's scope.
    injectFirebaseRemoteConfigWrapper(instance, firebaseRemoteConfigWrapperProvider.get());
  }

  public static void injectFirebaseRemoteConfigWrapper(DriverStatusPreSignUpCompletedFragment instance,
      FireBaseRemoteConfigWrapper firebaseRemoteConfigWrapper) {
    // Direct field assignment, so the field must stay non-private and non-final for this to
    // compile.
    instance.firebaseRemoteConfigWrapper = firebaseRemoteConfigWrapper;
  }
}
