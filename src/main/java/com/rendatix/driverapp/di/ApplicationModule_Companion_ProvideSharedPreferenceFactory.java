/*
 * Supplies SharedPreferences to the Dagger graph by passing the Application from its provider to
 * the companion module's provideSharedPreference. get() resolves the Application and hands both to
 * the static method, which the graph can also call directly. A null result from the module becomes
 * an exception instead of a value.
 */
package com.rendatix.driverapp.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final ApplicationModule.Companion module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_Companion_ProvideSharedPreferenceFactory(ApplicationModule.Companion module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // This class caches nothing: each get() resolves the Application again and calls the module
    // method anew.
    return provideSharedPreference(module, applicationProvider.get());
  }

  public static ApplicationModule_Companion_ProvideSharedPreferenceFactory create(ApplicationModule.Companion module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_Companion_ProvideSharedPreferenceFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreference(ApplicationModule.Companion instance,
      Application application) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // because the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideSharedPreference(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
