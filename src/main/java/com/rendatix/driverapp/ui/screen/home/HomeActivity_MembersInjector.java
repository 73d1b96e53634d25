/*
 * Injects three fields into HomeActivity: a HomeViewModel, the fragment dispatching injector and
 * the remote config wrapper. Each comes from a provider stored by the constructor or create and is
 * read during injectMembers. The static setters let a caller assign any one field directly,
 * without the others.
 */
package com.rendatix.driverapp.ui.screen.home;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Supplies the HomeViewModel. How it is built is decided by whatever binding backs this
   * provider.
   */
  private final Provider<HomeViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider;

  public HomeActivity_MembersInjector(Provider<HomeViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.fireBaseRemoteConfigWrapperProvider = fireBaseRemoteConfigWrapperProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    return new HomeActivity_MembersInjector(viewModelProvider, fragmentDispatchingAndroidInjectorProvider, fireBaseRemoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The view model is fetched first, then the fragment injector, then the config wrapper. A
    // failing get() leaves the fields after it unassigned.
    injectViewModel(instance, viewModelProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectFireBaseRemoteConfigWrapper(instance, fireBaseRemoteConfigWrapperProvider.get());
  }

  /**
   * Plain field write that accepts null. Nothing here checks that the view model matches the
   * activity instance.
   */
  public static void injectViewModel(HomeActivity instance, HomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Sets the injector that fragments hosted by this activity would be dispatched through.
   */
  public static void injectFragmentDispatchingAndroidInjector(HomeActivity instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectFireBaseRemoteConfigWrapper(HomeActivity instance,
      FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper) {
    instance.fireBaseRemoteConfigWrapper = fireBaseRemoteConfigWrapper;
  }
}
