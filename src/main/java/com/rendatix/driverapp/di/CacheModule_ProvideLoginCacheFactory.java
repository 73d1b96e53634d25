/*
 * Supplies LoginCache to the Dagger graph by calling CacheModule's provideLoginCache with the
 * Application taken from its provider. get() resolves the Application on each call and delegates
 * to the static method, which the graph may also call directly.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import com.rendatix.driver.login.data.LoginCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvideLoginCacheFactory implements Factory<LoginCache> {
  private final CacheModule module;

  private final Provider<Application> appProvider;

  public CacheModule_ProvideLoginCacheFactory(CacheModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LoginCache get() {
    return provideLoginCache(module, appProvider.get());
  }

  public static CacheModule_ProvideLoginCacheFactory create(CacheModule module,
      Provider<Application> appProvider) {
    return new CacheModule_ProvideLoginCacheFactory(module, appProvider);
  }

  public static LoginCache provideLoginCache(CacheModule instance, Application app) {
    // The module must not return null, because this binding is not @Nullable; a null result throws
    // a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideLoginCache(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
