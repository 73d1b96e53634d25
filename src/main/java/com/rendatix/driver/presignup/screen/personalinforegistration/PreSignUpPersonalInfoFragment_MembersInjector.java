/*
 * Sets the view model field of PreSignUpPersonalInfoFragment: injectMembers takes one
 * PreSignUpPersonalInfoViewModel from its provider and writes it through the static
 * injectViewModel.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSignUpPersonalInfoFragment_MembersInjector
        implements MembersInjector<PreSignUpPersonalInfoFragment> {
    private final Provider<PreSignUpPersonalInfoViewModel> viewModelProvider;

    public PreSignUpPersonalInfoFragment_MembersInjector(
            Provider<PreSignUpPersonalInfoViewModel> preSignUpPersonalInfoViewModelProvider) {
        viewModelProvider = preSignUpPersonalInfoViewModelProvider;
    }

    public static MembersInjector<PreSignUpPersonalInfoFragment> create(
            Provider<PreSignUpPersonalInfoViewModel> preSignUpPersonalInfoViewModelProvider) {
        return new PreSignUpPersonalInfoFragment_MembersInjector(preSignUpPersonalInfoViewModelProvider);
    }

    @Override
    public void injectMembers(PreSignUpPersonalInfoFragment instance) {
        // The provider is queried on each injection, so the fragment gets whatever instance the
        // binding yields at that time.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(PreSignUpPersonalInfoFragment instance,
                                       PreSignUpPersonalInfoViewModel viewModel) {
        // Plain assignment: a null argument is stored as is, since no check runs here.
        instance.viewModel = viewModel;
    }
}
