/*
 * Turns Retrofit instances into typed REST client interfaces. Retrofit.create returns a proxy that
 * implements each interface and turns its annotated methods into HTTP calls. Every client except
 * SignatureRestClient comes from the unqualified Retrofit, whose OkHttpClient carries
 * OkHttpInterceptor. SignatureRestClient comes from the "restClientWithoutAuthorization" Retrofit,
 * which is built on the client that lacks it.
 */
package com.rendatix.driverapp.di

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.rest.offer.OfferRestService
import com.rendatix.driver.incident.data.IncidentRestClientInterface
import com.rendatix.driver.login.data.LoginRestClientInterface
import com.rendatix.driverapp.data.network.CheckpointRestClient
import com.rendatix.driverapp.data.network.OrderRestClient
import com.rendatix.driverapp.data.network.SignatureRestClient
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
@DebugOpenClass
class NetworkRestModule {

    /**
     * The unqualified Retrofit parameter resolves to the default instance that NetworkModule
     * builds on the intercepted OkHttpClient.
     */
    @Provides
    fun provideLoginRetrofitClient(restClient: Retrofit): LoginRestClientInterface {
        return restClient.create(LoginRestClientInterface::class.java)
    }

    @Provides
    fun provideOfferRetrofitService(restClient: Retrofit): OfferRestService {
        return restClient.create(OfferRestService::class.java)
    }

    @Provides
    fun provideIncidentRetrofitClient(restClient: Retrofit): IncidentRestClientInterface {
        return restClient.create(IncidentRestClientInterface::class.java)
    }

    @Provides
    fun provideOrderClient(restClient: Retrofit): OrderRestClient {
        return restClient.create(OrderRestClient::class.java)
    }

    @Provides
    fun provideCheckpointClient(restClient: Retrofit): CheckpointRestClient {
        return restClient.create(CheckpointRestClient::class.java)
    }

    /**
     * Without this qualifier Dagger would inject the default Retrofit, and signature requests
     * would pass through OkHttpInterceptor.
     */
    @Provides
    fun provideSignatureRestClient(
        @Named("restClientWithoutAuthorization")
        restClient: Retrofit
    ): SignatureRestClient {
        return restClient.create(SignatureRestClient::class.java)
    }
}
