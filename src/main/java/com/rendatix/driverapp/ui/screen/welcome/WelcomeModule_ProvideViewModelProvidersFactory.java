/*
 * Produces the WelcomeViewModel that WelcomeActivity_MembersInjector reads. It does this by giving
 * WelcomeModule.provideViewModelProviders a ViewModelProvider.Factory and the WelcomeActivity. An
 * instance keeps the module and both providers, so get() can resolve them on demand through
 * provideInstance. create() and the constructor build the same object, and the static proxy lets a
 * caller that already holds the factory and activity skip the providers.
 */
package com.rendatix.driverapp.ui.screen.welcome;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeModule_ProvideViewModelProvidersFactory implements Factory<WelcomeViewModel> {
  private final WelcomeModule module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<WelcomeActivity> targetProvider;

  public WelcomeModule_ProvideViewModelProvidersFactory(
      WelcomeModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<WelcomeActivity> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public WelcomeViewModel get() {
    return provideInstance(module, factoryProvider, targetProvider);
  }

  public static WelcomeViewModel provideInstance(
      WelcomeModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<WelcomeActivity> targetProvider) {
    // Both providers are read on every call, the factory first, and nothing is cached in this
    // class.
    return proxyProvideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static WelcomeModule_ProvideViewModelProvidersFactory create(
      WelcomeModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<WelcomeActivity> targetProvider) {
    return new WelcomeModule_ProvideViewModelProvidersFactory(module, factoryProvider, targetProvider);
  }

  public static WelcomeViewModel proxyProvideViewModelProviders(
      WelcomeModule instance, ViewModelProvider.Factory factory, WelcomeActivity target) {
    // A null from the module raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideViewModelProviders(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
