/*
 * Produces a SplashViewModel by passing a ViewModelProvider.Factory and the target SplashActivity
 * to SplashModule.provideViewModelProviders. get() fetches both inputs from their providers and
 * delegates to the static method, which rejects a null result from the module.
 */
package com.rendatix.driverapp.ui.screen.splash;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideViewModelProvidersFactory implements Factory<SplashViewModel> {
  private final SplashModule module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<SplashActivity> targetProvider;

  public SplashModule_ProvideViewModelProvidersFactory(SplashModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SplashActivity> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  /**
   * Both providers are read on every call, so the activity used is whatever the target provider
   * yields at that moment.
   */
  @Override
  public SplashViewModel get() {
    return provideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static SplashModule_ProvideViewModelProvidersFactory create(SplashModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SplashActivity> targetProvider) {
    return new SplashModule_ProvideViewModelProvidersFactory(module, factoryProvider, targetProvider);
  }

  /**
   * Throws a NullPointerException carrying the message below when the module returns null.
   */
  public static SplashViewModel provideViewModelProviders(SplashModule instance,
      ViewModelProvider.Factory factory, SplashActivity target) {
    return Preconditions.checkNotNull(instance.provideViewModelProviders(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
