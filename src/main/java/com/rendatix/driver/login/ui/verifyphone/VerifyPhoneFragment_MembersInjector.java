/*
 * Fills three fields of an already built VerifyPhoneFragment with a view model, a login cache and
 * a navigation object, each taken from its own Provider. A caller gets the injector through create
 * or the constructor, then calls injectMembers once per fragment instance. The static inject
 * methods set one field each for code that already holds the value and no providers.
 */
package com.rendatix.driver.login.ui.verifyphone;

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;
import com.rendatix.driver.login.data.LoginCache;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class VerifyPhoneFragment_MembersInjector implements MembersInjector<VerifyPhoneFragment> {
  private final Provider<VerifyPhoneViewModel> viewModelProvider;

  private final Provider<LoginCache> cacheProvider;

  private final Provider<ModuleNavigation> homeNavigationProvider;

  public VerifyPhoneFragment_MembersInjector(Provider<VerifyPhoneViewModel> viewModelProvider,
      Provider<LoginCache> cacheProvider, Provider<ModuleNavigation> homeNavigationProvider) {
    this.viewModelProvider = viewModelProvider;
    this.cacheProvider = cacheProvider;
    this.homeNavigationProvider = homeNavigationProvider;
  }

  public static MembersInjector<VerifyPhoneFragment> create(Provider<VerifyPhoneViewModel> viewModelProvider,
      Provider<LoginCache> cacheProvider, Provider<ModuleNavigation> homeNavigationProvider) {
    return new VerifyPhoneFragment_MembersInjector(viewModelProvider, cacheProvider, homeNavigationProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneFragment instance) {
    // Each provider's get runs once per injectMembers call, in the order view model, cache,
    // navigation. Whether the same object comes back across calls depends on how each provider is
    // scoped, not on this class.
    injectViewModel(instance, viewModelProvider.get());
    injectCache(instance, cacheProvider.get());
    injectHomeNavigation(instance, homeNavigationProvider.get());
  }

  public static void injectViewModel(VerifyPhoneFragment instance, VerifyPhoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCache(VerifyPhoneFragment instance, LoginCache cache) {
    instance.cache = cache;
  }

  /**
   * The Home qualifier marks that this field takes the ModuleNavigation bound under that name, not
   * an unqualified ModuleNavigation.
   */
  @Named("Home")
  public static void injectHomeNavigation(VerifyPhoneFragment instance, ModuleNavigation homeNavigation) {
    instance.homeNavigation = homeNavigation;
  }
}
