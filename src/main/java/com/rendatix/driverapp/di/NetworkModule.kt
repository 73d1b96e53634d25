/*
 * Builds the networking stack: one singleton OkHttpClient that carries OkHttpInterceptor, a second
 * singleton client without it, an Apollo GraphQL client on the first client, and a Retrofit
 * instance on each client. Services that take the unqualified Retrofit or ApolloClient therefore
 * share the intercepted client. Retrofit instances that use the other client must be requested
 * through the matching @Named qualifier. It also wraps Firebase singletons and creates a few plain
 * services.
 */
package com.rendatix.driverapp.di

import android.app.Application
import apollo.type.CustomType
import com.apollographql.apollo.ApolloClient
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloDateAdapter
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.fcm.FCMWrapper
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.thread.CoroutineContextProvider
import com.rendatix.driver.presignup.data.network.SignUpService
import com.rendatix.driverapp.data.apollo.ApolloForbiddenInterceptor
import com.rendatix.driverapp.data.apollo.ErrorNavigator
import com.rendatix.driverapp.data.apollo.OkHttpInterceptor
import com.rendatix.driverapp.data.network.TermsAndConditionsService
import com.rendatix.driverapp.data.service.DriverCategoryService
import com.rendatix.driverapp.legacy.util.BuildUtil
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Expressed in milliseconds (40000 ms is 40 s) and used for both the connect and read timeouts of
 * each OkHttpClient.
 */
private const val HTTP_TIMEOUT = 40000L

@Module
@DebugOpenClass
class NetworkModule {

    @Provides
    fun provideSignUpService(apolloWrapper: ApolloWrapper) =
        SignUpService(apolloWrapper)

    @Provides
    fun provideTermsAndConditionsService(apolloWrapper: ApolloWrapper) =
        TermsAndConditionsService(apolloWrapper)

    @Provides
    fun provideCoroutineContextProvider() = CoroutineContextProvider()

    @Provides
    fun providerDriverCategoryService(app: Application) = DriverCategoryService(app.resources)

    /**
     * Application interceptors run in the order they are added, so the logging interceptor sees
     * each request after OkHttpInterceptor has processed it.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        application: Application,
        navigator: ErrorNavigator,
        fireBaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(OkHttpInterceptor(application))
            .connectTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
            .addInterceptor(BuildUtil.getLoggingInterceptor())
            .build()
    }

    /**
     * Reuses the singleton OkHttpClient, so GraphQL calls get the same interceptor and timeouts as
     * REST calls. ApolloForbiddenInterceptor runs at the Apollo layer with the ErrorNavigator, and
     * DATETIME scalars are converted through ApolloDateAdapter.
     */
    @Provides
    @Singleton
    fun provideApolloClient(
        application: Application,
        okHttpClient: OkHttpClient,
        navigator: ErrorNavigator
    ): ApolloClient {
        return ApolloClient.builder()
            .okHttpClient(okHttpClient)
            .serverUrl(BuildUtil.getGraphQLUrl(application))
            .addApplicationInterceptor(ApolloForbiddenInterceptor(navigator))
            .addCustomTypeAdapter(CustomType.DATETIME, ApolloDateAdapter())
            .build()
    }

    @Provides
    fun provideFirebaseRemoteWrapper() =
        FireBaseRemoteConfigWrapper(FirebaseRemoteConfig.getInstance())

    @Provides
    fun provideFCMWrapper() =
        FCMWrapper(FirebaseInstanceId.getInstance())

    @Reusable
    @Provides
    fun provideRestClient(application: Application, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BuildUtil.getUrl(application))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient)
            .build()
    }

    /**
     * Same timeouts and logging as the default client, but without OkHttpInterceptor; it is
     * injected only where this exact qualifier is named.
     */
    @Named("okHttpWithoutAuthorization")
    @Provides
    @Singleton
    fun provideOkHttpClientWithoutAuthorization(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
            .addInterceptor(BuildUtil.getLoggingInterceptor())
            .build()
    }

    /**
     * Same base URL and converters as the default Retrofit; only the qualified OkHttpClient
     * differs, and the parameter qualifier is what selects it.
     */
    @Reusable
    @Provides
    @Named("restClientWithoutAuthorization")
    fun provideRestClientWithoutAuthorization(
        application: Application,
        @Named("okHttpWithoutAuthorization")
        okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BuildUtil.getUrl(application))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient)
            .build()
    }
}
