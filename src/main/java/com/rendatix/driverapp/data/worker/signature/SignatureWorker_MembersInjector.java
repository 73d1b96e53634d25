/*
 * Sets the two injectable fields of a SignatureWorker, the remote-config wrapper and the use case,
 * from Dagger providers that are kept at construction. Each injectMembers call fetches one value
 * from each provider and passes it to a static setter that assigns the worker's field directly.
 */
package com.rendatix.driverapp.data.worker.signature;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driverapp.data.usecase.SignatureUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureWorker_MembersInjector implements MembersInjector<SignatureWorker> {
  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<SignatureUseCase> useCaseProvider;

  public SignatureWorker_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<SignatureUseCase> useCaseProvider) {
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<SignatureWorker> create(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<SignatureUseCase> useCaseProvider) {
    return new SignatureWorker_MembersInjector(
        remoteConfigWrapperProvider, useCaseProvider);
  }

  /**
   * The remote-config wrapper is assigned before the use case. Each call reads the providers
   * again, so injecting a second worker can yield other instances if the bindings are unscoped.
   */
  @Override
  public void injectMembers(SignatureWorker instance) {
    injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * Assigns the field with no null check, so a null value from the caller is stored as is.
   */
  public static void injectRemoteConfigWrapper(
      SignatureWorker instance, FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }

  public static void injectUseCase(SignatureWorker instance, SignatureUseCase useCase) {
    instance.useCase = useCase;
  }
}
