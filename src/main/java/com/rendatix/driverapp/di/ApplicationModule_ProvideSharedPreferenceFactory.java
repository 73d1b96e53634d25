/*
 * Supplies SharedPreferences by passing the Application from its provider to ApplicationModule's
 * static provideSharedPreference. No module instance is held, unlike the companion variant, so
 * only the provider is stored. A null result is rejected before it reaches the graph.
 */
package com.rendatix.driverapp.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideSharedPreferenceFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreference(applicationProvider.get());
  }

  public static ApplicationModule_ProvideSharedPreferenceFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideSharedPreferenceFactory(applicationProvider);
  }

  public static SharedPreferences provideSharedPreference(Application application) {
    // A null return from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(ApplicationModule.provideSharedPreference(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
