/*
 * Creates CustomViewModelFactory objects for the dependency graph from a provider of the
 * class-to-provider map. create only wraps that provider, while newInstance builds from a map
 * already in hand.
 */
package com.rendatix.driver.base.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class CustomViewModelFactory_Factory implements Factory<CustomViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public CustomViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public CustomViewModelFactory get() {
    // The map is read from its provider on each call, and a new CustomViewModelFactory is made
    // each time.
    return newInstance(creatorsProvider.get());
  }

  public static CustomViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new CustomViewModelFactory_Factory(creatorsProvider);
  }

  public static CustomViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new CustomViewModelFactory(creators);
  }
}
