/*
 * Builds the splash screen's ViewModel on demand by calling SplashModule.provideViewModel with an
 * application, a remote-config wrapper and a driver store taken from providers. The instance get()
 * fetches all three inputs and hands them to the static provideViewModel, which calls the module
 * and refuses a null result. create only stores the module and providers; nothing is built until
 * get() is called.
 */
package com.rendatix.driverapp.ui.screen.splash;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final SplashModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider;

  private final Provider<DriverStore> driverStoreProvider;

  public SplashModule_ProvideViewModelFactory(SplashModule module,
      Provider<Application> applicationProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider,
      Provider<DriverStore> driverStoreProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.fireBaseRemoteConfigWrapperProvider = fireBaseRemoteConfigWrapperProvider;
    this.driverStoreProvider = driverStoreProvider;
  }

  /**
   * Nothing is cached here: each call fetches the three inputs again and asks the module for a new
   * result.
   */
  @Override
  public ViewModel get() {
    return provideViewModel(module, applicationProvider.get(), fireBaseRemoteConfigWrapperProvider.get(), driverStoreProvider.get());
  }

  public static SplashModule_ProvideViewModelFactory create(SplashModule module,
      Provider<Application> applicationProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider,
      Provider<DriverStore> driverStoreProvider) {
    return new SplashModule_ProvideViewModelFactory(module, applicationProvider, fireBaseRemoteConfigWrapperProvider, driverStoreProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * returns null, so this path never hands null to its caller.
   */
  public static ViewModel provideViewModel(SplashModule instance, Application application,
      FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper, DriverStore driverStore) {
    return Preconditions.checkNotNull(instance.provideViewModel(application, fireBaseRemoteConfigWrapper, driverStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
