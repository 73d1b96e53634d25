/*
 * Turns a Retrofit client into a LoginRestService by calling
 * NetworkRestModule.provideRetrofitService. get reads the Retrofit from its provider and forwards
 * it with the module, and the result must be non-null. The factory holds only the module and the
 * provider, so each get call asks the module again.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.network.rest.login.LoginRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkRestModule_ProvideRetrofitServiceFactory implements Factory<LoginRestService> {
    private final NetworkRestModule module;
    private final Provider<Retrofit> restClientProvider;

    public NetworkRestModule_ProvideRetrofitServiceFactory(NetworkRestModule module, Provider<Retrofit> restClientProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
    }

    @Override
    public LoginRestService get() {
        return provideInstance(module, restClientProvider);
    }

    public static LoginRestService provideInstance(NetworkRestModule module, Provider<Retrofit> restClientProvider) {
        return proxyProvideRetrofitService(module, restClientProvider.get());
    }

    public static NetworkRestModule_ProvideRetrofitServiceFactory create(NetworkRestModule module, Provider<Retrofit> restClientProvider) {
        return new NetworkRestModule_ProvideRetrofitServiceFactory(module, restClientProvider);
    }

    public static LoginRestService proxyProvideRetrofitService(NetworkRestModule instance, Retrofit restService) {
        // A null from the module raises NullPointerException carrying this message, since the
        // binding is not nullable.
        return Preconditions.checkNotNull(instance.provideRetrofitService(restService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
