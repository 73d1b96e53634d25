/*
 * Supplies a HomeViewModel by passing a ViewModelProvider.Factory and the HomeActivity to
 * HomeModule.provideViewModelProviders. The factory and activity come from their providers on each
 * get(), and a null result is turned into an exception.
 */
package com.rendatix.driverapp.ui.screen.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideViewModelProvidersFactory implements Factory<HomeViewModel> {
  private final HomeModule module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<HomeActivity> targetProvider;

  public HomeModule_ProvideViewModelProvidersFactory(HomeModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<HomeActivity> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  /**
   * The factory provider is read before the activity provider on every call. Caching, if any, is
   * up to the module and the providers.
   */
  @Override
  public HomeViewModel get() {
    return provideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static HomeModule_ProvideViewModelProvidersFactory create(HomeModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<HomeActivity> targetProvider) {
    return new HomeModule_ProvideViewModelProvidersFactory(module, factoryProvider, targetProvider);
  }

  /**
   * A null from the module method causes checkNotNull to throw a NullPointerException carrying the
   * given message.
   */
  public static HomeViewModel provideViewModelProviders(HomeModule instance,
      ViewModelProvider.Factory factory, HomeActivity target) {
    return Preconditions.checkNotNull(instance.provideViewModelProviders(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
