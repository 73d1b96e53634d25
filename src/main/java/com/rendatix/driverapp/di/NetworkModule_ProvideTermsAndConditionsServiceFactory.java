/*
 * Supplies a TermsAndConditionsService by handing an ApolloWrapper to
 * NetworkModule.provideTermsAndConditionsService. It shares the ApolloWrapper dependency type with
 * the SignUpService factory. Whether both receive the same wrapper object depends on the provider
 * each one is given.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driverapp.data.network.TermsAndConditionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideTermsAndConditionsServiceFactory implements Factory<TermsAndConditionsService> {
  private final NetworkModule module;

  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public NetworkModule_ProvideTermsAndConditionsServiceFactory(NetworkModule module,
      Provider<ApolloWrapper> apolloWrapperProvider) {
    this.module = module;
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public TermsAndConditionsService get() {
    // The wrapper is resolved at call time and passed straight through, and this class stores no
    // service.
    return provideTermsAndConditionsService(module, apolloWrapperProvider.get());
  }

  public static NetworkModule_ProvideTermsAndConditionsServiceFactory create(NetworkModule module,
      Provider<ApolloWrapper> apolloWrapperProvider) {
    return new NetworkModule_ProvideTermsAndConditionsServiceFactory(module, apolloWrapperProvider);
  }

  public static TermsAndConditionsService provideTermsAndConditionsService(NetworkModule instance,
      ApolloWrapper apolloWrapper) {
    // The static form can be called directly with a ready ApolloWrapper, and a null return still
    // throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideTermsAndConditionsService(apolloWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
