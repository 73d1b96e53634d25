/*
 * Builds a SignUpUseCase from three collaborators: a SignUpService, a DriverStore and a
 * FireBaseRemoteConfigWrapper. The constructor and create only keep the providers. get() reads
 * them in that order and passes the results to newInstance, which calls the SignUpUseCase
 * constructor with the same argument order. Each get() yields a new use case, while the three
 * dependencies are whatever their providers return.
 */
package com.rendatix.driver.presignup.data.usecase;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.presignup.data.network.SignUpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpUseCase_Factory implements Factory<SignUpUseCase> {
  private final Provider<SignUpService> signUpServiceProvider;

  private final Provider<DriverStore> driverStoreProvider;

  private final Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigProvider;

  public SignUpUseCase_Factory(Provider<SignUpService> signUpServiceProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigProvider) {
    this.signUpServiceProvider = signUpServiceProvider;
    this.driverStoreProvider = driverStoreProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public SignUpUseCase get() {
    // If a provider throws, the providers after it are not read and no use case is built.
    return newInstance(signUpServiceProvider.get(), driverStoreProvider.get(), firebaseRemoteConfigProvider.get());
  }

  public static SignUpUseCase_Factory create(
      Provider<SignUpService> signUpServiceProvider, Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigProvider) {
    return new SignUpUseCase_Factory(signUpServiceProvider, driverStoreProvider, firebaseRemoteConfigProvider);
  }

  public static SignUpUseCase newInstance(SignUpService signUpService, DriverStore driverStore,
      FireBaseRemoteConfigWrapper firebaseRemoteConfig) {
    // The argument order must match the SignUpUseCase constructor. Since the three types differ, a
    // mismatch fails to compile rather than silently swapping values.
    return new SignUpUseCase(signUpService, driverStore, firebaseRemoteConfig);
  }
}
