/*
 * Supplies a SignUpService by passing an ApolloWrapper from its provider to
 * NetworkModule.provideSignUpService. The service depends on the ApolloWrapper alone, and that
 * wrapper is requested only when get() runs.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driver.presignup.data.network.SignUpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSignUpServiceFactory implements Factory<SignUpService> {
  private final NetworkModule module;

  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public NetworkModule_ProvideSignUpServiceFactory(NetworkModule module,
      Provider<ApolloWrapper> apolloWrapperProvider) {
    this.module = module;
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public SignUpService get() {
    // No result is held, so each get() requests the wrapper again and asks the module again.
    return provideSignUpService(module, apolloWrapperProvider.get());
  }

  public static NetworkModule_ProvideSignUpServiceFactory create(NetworkModule module,
      Provider<ApolloWrapper> apolloWrapperProvider) {
    return new NetworkModule_ProvideSignUpServiceFactory(module, apolloWrapperProvider);
  }

  public static SignUpService provideSignUpService(NetworkModule instance,
      ApolloWrapper apolloWrapper) {
    // checkNotNull turns a null service into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSignUpService(apolloWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
