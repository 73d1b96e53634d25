/*
 * Assembles SignUpUseCase from three dependencies: a SignUpService, a CoroutineContextProvider and
 * a DriverStore. The factory keeps the three providers and resolves them only when get runs,
 * through the shared static provideInstance. newSignUpUseCase skips providers for callers that
 * already hold the objects. Each resolution produces a new use case.
 */
package com.rendatix.driverapp.data.usecase.register;

import com.rendatix.driverapp.data.network.SignUpService;
import com.rendatix.driverapp.data.store.DriverStore;
import com.rendatix.driver.base.thread.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpUseCase_Factory implements Factory<SignUpUseCase> {
  private final Provider<SignUpService> signUpServiceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<DriverStore> driverStoreProvider;

  public SignUpUseCase_Factory(
      Provider<SignUpService> signUpServiceProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<DriverStore> driverStoreProvider) {
    this.signUpServiceProvider = signUpServiceProvider;
    this.contextProvider = contextProvider;
    this.driverStoreProvider = driverStoreProvider;
  }

  @Override
  public SignUpUseCase get() {
    return provideInstance(signUpServiceProvider, contextProvider, driverStoreProvider);
  }

  public static SignUpUseCase provideInstance(
      Provider<SignUpService> signUpServiceProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<DriverStore> driverStoreProvider) {
    // Arguments reach the constructor in the order service, context, store, each resolved just
    // before the call, so a provider that throws aborts the build before the later providers are
    // consulted.
    return new SignUpUseCase(
        signUpServiceProvider.get(), contextProvider.get(), driverStoreProvider.get());
  }

  public static SignUpUseCase_Factory create(
      Provider<SignUpService> signUpServiceProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<DriverStore> driverStoreProvider) {
    return new SignUpUseCase_Factory(signUpServiceProvider, contextProvider, driverStoreProvider);
  }

  /**
   * Takes ready instances in the same order the constructor expects: service, context, store.
   */
  public static SignUpUseCase newSignUpUseCase(
      SignUpService signUpService,
      CoroutineContextProvider contextProvider,
      DriverStore driverStore) {
    return new SignUpUseCase(signUpService, contextProvider, driverStore);
  }
}
