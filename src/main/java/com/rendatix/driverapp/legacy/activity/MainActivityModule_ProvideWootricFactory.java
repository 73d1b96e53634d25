/*
 * Supplies a WootricWrapper by asking MainActivityModule for one, built from the current
 * MainActivity and DriverStore. get() resolves both providers again on every call and hands them
 * to the static provideWootric. That method turns a null from the module into a
 * NullPointerException with a fixed message. Nothing is cached here, so each get() calls the
 * module again.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.report.WootricWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideWootricFactory implements Factory<WootricWrapper> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  private final Provider<DriverStore> driverStoreProvider;

  public MainActivityModule_ProvideWootricFactory(MainActivityModule module,
      Provider<MainActivity> activityProvider, Provider<DriverStore> driverStoreProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.driverStoreProvider = driverStoreProvider;
  }

  @Override
  public WootricWrapper get() {
    return provideWootric(module, activityProvider.get(), driverStoreProvider.get());
  }

  public static MainActivityModule_ProvideWootricFactory create(MainActivityModule module,
      Provider<MainActivity> activityProvider, Provider<DriverStore> driverStoreProvider) {
    return new MainActivityModule_ProvideWootricFactory(module, activityProvider, driverStoreProvider);
  }

  public static WootricWrapper provideWootric(MainActivityModule instance, MainActivity activity,
      DriverStore driverStore) {
    // checkNotNull returns the module's wrapper unchanged when it is not null.
    return Preconditions.checkNotNull(instance.provideWootric(activity, driverStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
