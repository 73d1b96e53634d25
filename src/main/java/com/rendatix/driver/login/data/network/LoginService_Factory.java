/*
 * Builds LoginService objects from two providers, one for the REST login client and one for the
 * Apollo wrapper. get() forwards both providers to provideInstance, which reads each provider at
 * call time and passes the results to a new LoginService, so every call constructs a fresh
 * service. create captures the providers, and newLoginService builds a service from values the
 * caller already holds.
 */
package com.rendatix.driver.login.data.network;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driver.base.data.network.rest.login.LoginRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginService_Factory implements Factory<LoginService> {
  /**
   * Read on each get(), not in the constructor, so this factory can be built before the REST
   * client exists.
   */
  private final Provider<LoginRestService> restClientProvider;

  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public LoginService_Factory(
      Provider<LoginRestService> restClientProvider,
      Provider<ApolloWrapper> apolloWrapperProvider) {
    this.restClientProvider = restClientProvider;
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public LoginService get() {
    return provideInstance(restClientProvider, apolloWrapperProvider);
  }

  public static LoginService provideInstance(
      Provider<LoginRestService> restClientProvider,
      Provider<ApolloWrapper> apolloWrapperProvider) {
    // The REST client is passed first and the Apollo wrapper second, matching the parameter order
    // of the LoginService constructor.
    return new LoginService(restClientProvider.get(), apolloWrapperProvider.get());
  }

  public static LoginService_Factory create(
      Provider<LoginRestService> restClientProvider,
      Provider<ApolloWrapper> apolloWrapperProvider) {
    return new LoginService_Factory(restClientProvider, apolloWrapperProvider);
  }

  public static LoginService newLoginService(LoginRestService restClient,
      ApolloWrapper apolloWrapper) {
    return new LoginService(restClient, apolloWrapper);
  }
}
