/*
 * Fills the two injected fields of a PreSignUpDGDFragment, homeNavigation and viewModel.
 * injectMembers resolves each provider in turn, navigation first and view model second. It hands
 * each result to a static setter that assigns the matching field on the fragment.
 */
package com.rendatix.driver.presignup.screen.dgd;

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;
import com.rendatix.driver.presignup.screen.dgd.arch.PreSignUpDGDViewModel;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PreSignUpDGDFragment_MembersInjector implements MembersInjector<PreSignUpDGDFragment> {
    private final Provider<ModuleNavigation> homeNavigationProvider;
    private final Provider<PreSignUpDGDViewModel> viewModelProvider;

    public PreSignUpDGDFragment_MembersInjector(Provider<ModuleNavigation> provider, Provider<PreSignUpDGDViewModel> provider2) {
        this.homeNavigationProvider = provider;
        this.viewModelProvider = provider2;
    }

    public static MembersInjector<PreSignUpDGDFragment> create(Provider<ModuleNavigation> provider, Provider<PreSignUpDGDViewModel> provider2) {
        return new PreSignUpDGDFragment_MembersInjector(provider, provider2);
    }

    public void injectMembers(PreSignUpDGDFragment preSignUpDGDFragment) {
        injectHomeNavigation(preSignUpDGDFragment, (ModuleNavigation) this.homeNavigationProvider.get());
        injectViewModel(preSignUpDGDFragment, (PreSignUpDGDViewModel) this.viewModelProvider.get());
    }

    /**
     * Carries the Home name qualifier that selects which ModuleNavigation binding fills this
     * field.
     */
    @Named("Home")
    public static void injectHomeNavigation(PreSignUpDGDFragment preSignUpDGDFragment, ModuleNavigation moduleNavigation) {
        preSignUpDGDFragment.homeNavigation = moduleNavigation;
    }

    public static void injectViewModel(PreSignUpDGDFragment preSignUpDGDFragment, PreSignUpDGDViewModel preSignUpDGDViewModel) {
        // Direct field write, so viewModel must not be private in PreSignUpDGDFragment; no null
        // check runs here.
        preSignUpDGDFragment.viewModel = preSignUpDGDViewModel;
    }
}
