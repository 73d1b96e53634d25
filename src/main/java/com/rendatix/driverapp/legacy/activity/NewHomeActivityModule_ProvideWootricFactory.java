/*
 * Supplies a WootricWrapper for NewHomeActivity the same way the MainActivity factory does, but
 * through NewHomeActivityModule. Every get() resolves the activity and DriverStore providers
 * afresh and passes them to the static provideWootric. That method calls the module and turns a
 * null return into a NullPointerException with a fixed message. Nothing is cached, so each get()
 * asks the module again.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.report.WootricWrapper;
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewHomeActivityModule_ProvideWootricFactory implements Factory<WootricWrapper> {
  private final NewHomeActivityModule module;

  private final Provider<NewHomeActivity> activityProvider;

  private final Provider<DriverStore> driverStoreProvider;

  public NewHomeActivityModule_ProvideWootricFactory(NewHomeActivityModule module,
      Provider<NewHomeActivity> activityProvider, Provider<DriverStore> driverStoreProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.driverStoreProvider = driverStoreProvider;
  }

  @Override
  public WootricWrapper get() {
    return provideWootric(module, activityProvider.get(), driverStoreProvider.get());
  }

  public static NewHomeActivityModule_ProvideWootricFactory create(NewHomeActivityModule module,
      Provider<NewHomeActivity> activityProvider, Provider<DriverStore> driverStoreProvider) {
    return new NewHomeActivityModule_ProvideWootricFactory(module, activityProvider, driverStoreProvider);
  }

  public static WootricWrapper provideWootric(NewHomeActivityModule instance, NewHomeActivity activity,
      DriverStore driverStore) {
    // checkNotNull returns the module's wrapper unchanged when it is not null.
    return Preconditions.checkNotNull(instance.provideWootric(activity, driverStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
