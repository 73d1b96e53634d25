/*
 * Supplies the ViewModelProvider.Factory that the ViewModelFactory module's
 * provideViewModelFactory method returns. On get it reads the view model provider map and hands
 * it, with the held module instance, to the static provideViewModelFactory, which calls the
 * module.
 */
package com.rendatix.driver.base.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The module object itself is held because provideViewModelFactory is an instance method on it.
   */
  private final ViewModelFactory module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public ViewModelFactory_ProvideViewModelFactoryFactory(ViewModelFactory module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.module = module;
    this.providersProvider = providersProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, providersProvider.get());
  }

  public static ViewModelFactory_ProvideViewModelFactoryFactory create(ViewModelFactory module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new ViewModelFactory_ProvideViewModelFactoryFactory(module, providersProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(ViewModelFactory instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    // checkNotNull throws NullPointerException with this message if the module returns null, since
    // the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(providers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
