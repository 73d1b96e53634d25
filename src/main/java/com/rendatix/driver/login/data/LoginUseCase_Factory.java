/*
 * Builds LoginUseCase for Dagger from four dependencies: client, cache, driver store and remote
 * config wrapper. Each get call resolves every provider in that order and passes the results to
 * newInstance, which invokes the constructor; create only wraps the providers into a new factory.
 */
package com.rendatix.driver.login.data;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
    private final Provider<LoginCache> cacheProvider;
    private final Provider<LoginClient> clientProvider;
    private final Provider<DriverStore> driverStoreProvider;
    private final Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider;

    /**
     * Arguments are matched by position to client, cache, driver store and remote config wrapper,
     * the same order newInstance passes them to the LoginUseCase constructor.
     */
    public LoginUseCase_Factory(Provider<LoginClient> provider, Provider<LoginCache> provider2, Provider<DriverStore> provider3, Provider<FireBaseRemoteConfigWrapper> provider4) {
        this.clientProvider = provider;
        this.cacheProvider = provider2;
        this.driverStoreProvider = provider3;
        this.firebaseRemoteConfigWrapperProvider = provider4;
    }

    @Override // javax.inject.Provider
    public LoginUseCase get() {
        // All four providers are resolved on every call, so an exception from any one of them
        // escapes get before the use case is constructed.
        return newInstance(this.clientProvider.get(), this.cacheProvider.get(), this.driverStoreProvider.get(), this.firebaseRemoteConfigWrapperProvider.get());
    }

    public static LoginUseCase_Factory create(Provider<LoginClient> provider, Provider<LoginCache> provider2, Provider<DriverStore> provider3, Provider<FireBaseRemoteConfigWrapper> provider4) {
        return new LoginUseCase_Factory(provider, provider2, provider3, provider4);
    }

    public static LoginUseCase newInstance(LoginClient loginClient, LoginCache loginCache, DriverStore driverStore, FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper) {
        return new LoginUseCase(loginClient, loginCache, driverStore, fireBaseRemoteConfigWrapper);
    }
}
