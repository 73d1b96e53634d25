/*
 * Supplies a ViewModel by calling HomeModule.provideViewModel with the activity, a DriverUseCase
 * and a DriverStore. Each get() pulls a fresh value from all three providers and delegates to the
 * module instance held here. A null result is rejected before it is returned.
 */
package com.rendatix.driverapp.ui.screen.home;

import androidx.lifecycle.ViewModel;

import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideViewModelFactory implements Factory<ViewModel> {
  /**
   * The module whose provideViewModel does the actual construction. It is shared by every get().
   */
  private final HomeModule module;

  private final Provider<HomeActivity> activityProvider;

  private final Provider<DriverUseCase> driverUseCaseProvider;

  private final Provider<DriverStore> driverStoreProvider;

  public HomeModule_ProvideViewModelFactory(HomeModule module,
      Provider<HomeActivity> activityProvider, Provider<DriverUseCase> driverUseCaseProvider,
      Provider<DriverStore> driverStoreProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.driverUseCaseProvider = driverUseCaseProvider;
    this.driverStoreProvider = driverStoreProvider;
  }

  /**
   * All three providers are read on each call, in argument order, so a failing provider stops the
   * call before the module is reached.
   */
  @Override
  public ViewModel get() {
    return provideViewModel(module, activityProvider.get(), driverUseCaseProvider.get(), driverStoreProvider.get());
  }

  public static HomeModule_ProvideViewModelFactory create(HomeModule module,
      Provider<HomeActivity> activityProvider, Provider<DriverUseCase> driverUseCaseProvider,
      Provider<DriverStore> driverStoreProvider) {
    return new HomeModule_ProvideViewModelFactory(module, activityProvider, driverUseCaseProvider, driverStoreProvider);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException with the given message
   * instead of handing null to the caller.
   */
  public static ViewModel provideViewModel(HomeModule instance, HomeActivity activity,
      DriverUseCase driverUseCase, DriverStore driverStore) {
    return Preconditions.checkNotNull(instance.provideViewModel(activity, driverUseCase, driverStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
