/*
 * Fills the three injected fields of LoginPhoneFragment: view model, login cache and the
 * navigation bound under the name "Home". injectMembers draws one value from each provider and
 * assigns them in that order through static helpers, which can also be called individually to set
 * a single field.
 */
package com.rendatix.driver.login.ui.loginphone;

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;
import com.rendatix.driver.login.data.LoginCache;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LoginPhoneFragment_MembersInjector implements MembersInjector<LoginPhoneFragment> {
    private final Provider<LoginCache> cacheProvider;
    private final Provider<ModuleNavigation> homeNavigationProvider;
    private final Provider<LoginPhoneViewModel> viewModelProvider;

    public LoginPhoneFragment_MembersInjector(Provider<LoginPhoneViewModel> provider, Provider<LoginCache> provider2, Provider<ModuleNavigation> provider3) {
        this.viewModelProvider = provider;
        this.cacheProvider = provider2;
        this.homeNavigationProvider = provider3;
    }

    public static MembersInjector<LoginPhoneFragment> create(Provider<LoginPhoneViewModel> provider, Provider<LoginCache> provider2, Provider<ModuleNavigation> provider3) {
        return new LoginPhoneFragment_MembersInjector(provider, provider2, provider3);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LoginPhoneFragment loginPhoneFragment) {
        // Providers are called one after another, so an exception from a later provider leaves the
        // earlier fields already assigned.
        injectViewModel(loginPhoneFragment, this.viewModelProvider.get());
        injectCache(loginPhoneFragment, this.cacheProvider.get());
        injectHomeNavigation(loginPhoneFragment, this.homeNavigationProvider.get());
    }

    public static void injectViewModel(LoginPhoneFragment loginPhoneFragment, LoginPhoneViewModel loginPhoneViewModel) {
        loginPhoneFragment.viewModel = loginPhoneViewModel;
    }

    public static void injectCache(LoginPhoneFragment loginPhoneFragment, LoginCache loginCache) {
        loginPhoneFragment.cache = loginCache;
    }

    @Named("Home")
    public static void injectHomeNavigation(LoginPhoneFragment loginPhoneFragment, ModuleNavigation moduleNavigation) {
        loginPhoneFragment.homeNavigation = moduleNavigation;
    }
}
