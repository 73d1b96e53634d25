/*
 * Injects the view model into the resolution fragment: the injector keeps one provider, and each
 * injectMembers call asks it for a view model and writes the result into the fragment's viewModel
 * field through the static injectViewModel helper, which callers may also use directly.
 */
package com.rendatix.driver.incident.ui.incidentphone.resolution;

import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentPhoneResolutionFragment_MembersInjector implements MembersInjector<IncidentPhoneResolutionFragment> {
    /**
     * Queried once per injectMembers call, so each injected fragment receives whatever the
     * provider returns at that moment.
     */
    private final Provider<IncidentPhoneViewModel> viewModelProvider;

    public IncidentPhoneResolutionFragment_MembersInjector(Provider<IncidentPhoneViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<IncidentPhoneResolutionFragment> create(Provider<IncidentPhoneViewModel> viewModelProvider) {
        return new IncidentPhoneResolutionFragment_MembersInjector(viewModelProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(IncidentPhoneResolutionFragment incidentPhoneResolutionFragment) {
        injectViewModel(incidentPhoneResolutionFragment, viewModelProvider.get());
    }

    public static void injectViewModel(IncidentPhoneResolutionFragment incidentPhoneResolutionFragment, IncidentPhoneViewModel incidentPhoneViewModel) {
        incidentPhoneResolutionFragment.viewModel = incidentPhoneViewModel;
    }
}
