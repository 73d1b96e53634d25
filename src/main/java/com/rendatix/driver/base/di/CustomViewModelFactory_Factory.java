package com.rendatix.driver.base.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class CustomViewModelFactory_Factory implements Factory<CustomViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public CustomViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public CustomViewModelFactory get() {
    return newInstance(providersProvider.get());
  }

  public static CustomViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new CustomViewModelFactory_Factory(providersProvider);
  }

  public static CustomViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    return new CustomViewModelFactory(providers);
  }
}
