/*
 * Builds LoginClient instances for Dagger: the factory keeps one provider per constructor
 * dependency, and get pulls a value from each and hands them to newInstance, which calls the
 * constructor. The static create and newInstance let callers build the factory or the client
 * directly.
 */
package com.rendatix.driver.login.data;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driver.base.util.SystemData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginClient_Factory implements Factory<LoginClient> {
    private final Provider<ApolloWrapper> apolloWrapperProvider;
    private final Provider<LoginRestClientInterface> restClientProvider;
    private final Provider<SystemData> systemDataProvider;

    /**
     * Parameter order is rest client, Apollo wrapper, system data, matching the LoginClient
     * constructor; it differs from the field declaration order, so keep the two aligned when
     * adding a dependency.
     */
    public LoginClient_Factory(Provider<LoginRestClientInterface> provider, Provider<ApolloWrapper> provider2, Provider<SystemData> provider3) {
        this.restClientProvider = provider;
        this.apolloWrapperProvider = provider2;
        this.systemDataProvider = provider3;
    }

    @Override // javax.inject.Provider
    public LoginClient get() {
        return newInstance(this.restClientProvider.get(), this.apolloWrapperProvider.get(), this.systemDataProvider.get());
    }

    public static LoginClient_Factory create(Provider<LoginRestClientInterface> provider, Provider<ApolloWrapper> provider2, Provider<SystemData> provider3) {
        return new LoginClient_Factory(provider, provider2, provider3);
    }

    public static LoginClient newInstance(LoginRestClientInterface loginRestClientInterface, ApolloWrapper apolloWrapper, SystemData systemData) {
        return new LoginClient(loginRestClientInterface, apolloWrapper, systemData);
    }
}
