/*
 * Builds a PreSignUpDGDUseCase around a PreSignUpDGDClient. Each get() asks the client provider
 * for a client and wraps it in a new use case, keeping no state besides the provider itself.
 */
package com.rendatix.driver.presignup.data.usecase;

import com.rendatix.driver.presignup.data.network.PreSignUpDGDClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreSignUpDGDUseCase_Factory implements Factory<PreSignUpDGDUseCase> {
  private final Provider<PreSignUpDGDClient> clientProvider;

  public PreSignUpDGDUseCase_Factory(Provider<PreSignUpDGDClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PreSignUpDGDUseCase get() {
    return newInstance(clientProvider.get());
  }

  public static PreSignUpDGDUseCase_Factory create(Provider<PreSignUpDGDClient> clientProvider) {
    return new PreSignUpDGDUseCase_Factory(clientProvider);
  }

  /**
   * Serves callers that already hold a client.
   */
  public static PreSignUpDGDUseCase newInstance(PreSignUpDGDClient client) {
    return new PreSignUpDGDUseCase(client);
  }
}
