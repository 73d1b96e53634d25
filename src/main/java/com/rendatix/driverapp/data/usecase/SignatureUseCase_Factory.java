/*
 * Supplies SignatureUseCase objects to a Dagger graph by storing a SignatureRestClient provider
 * and resolving it each time get runs.
 */
package com.rendatix.driverapp.data.usecase;

import com.rendatix.driverapp.data.network.SignatureRestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureUseCase_Factory implements Factory<SignatureUseCase> {
  private final Provider<SignatureRestClient> restClientProvider;

  public SignatureUseCase_Factory(Provider<SignatureRestClient> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  @Override
  public SignatureUseCase get() {
    return newInstance(restClientProvider.get());
  }

  public static SignatureUseCase_Factory create(
      Provider<SignatureRestClient> restClientProvider) {
    return new SignatureUseCase_Factory(restClientProvider);
  }

  /**
   * Calls the SignatureUseCase constructor directly, so a client obtained elsewhere can be wrapped
   * without a provider.
   */
  public static SignatureUseCase newInstance(SignatureRestClient restClient) {
    return new SignatureUseCase(restClient);
  }
}
