/*
 * Supplies the ViewModelProvider.Factory by calling provideViewModelFactory on a ViewModelFactory
 * module instance with a map from ViewModel classes to their providers. get resolves that map from
 * its provider on each call and passes it to the proxy method, which rejects a null result.
 */
package com.rendatix.driverapp.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_ProvideViewModelFactoryFactory
    implements Factory<ViewModelProvider.Factory> {
  /**
   * Module instance whose provideViewModelFactory method does the building, while this class only
   * feeds it the map.
   */
  private final ViewModelFactory module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public ViewModelFactory_ProvideViewModelFactoryFactory(
      ViewModelFactory module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.module = module;
    this.providersProvider = providersProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, providersProvider);
  }

  public static ViewModelProvider.Factory provideInstance(
      ViewModelFactory module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    // The map is fetched fresh from its provider at this point rather than stored in the factory.
    return proxyProvideViewModelFactory(module, providersProvider.get());
  }

  public static ViewModelFactory_ProvideViewModelFactoryFactory create(
      ViewModelFactory module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new ViewModelFactory_ProvideViewModelFactoryFactory(module, providersProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      ViewModelFactory instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    // A null from the module method throws a NullPointerException with this message here, so
    // callers never receive a null factory.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(providers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
