/*
 * Injects the view model into the description fragment: the injector keeps one provider, and each
 * injectMembers call asks it for a view model and writes the result into the fragment's viewModel
 * field through the static injectViewModel helper, which callers may also use directly.
 */
package com.rendatix.driver.incident.ui.incidentphone.description;

import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentPhoneDescriptionFragment_MembersInjector implements MembersInjector<IncidentPhoneDescriptionFragment> {
    /**
     * Queried once per injectMembers call, so each injected fragment receives whatever the
     * provider returns at that moment.
     */
    private final Provider<IncidentPhoneViewModel> viewModelProvider;

    public IncidentPhoneDescriptionFragment_MembersInjector(Provider<IncidentPhoneViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<IncidentPhoneDescriptionFragment> create(Provider<IncidentPhoneViewModel> viewModelProvider) {
        return new IncidentPhoneDescriptionFragment_MembersInjector(viewModelProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(IncidentPhoneDescriptionFragment incidentPhoneDescriptionFragment) {
        injectViewModel(incidentPhoneDescriptionFragment, viewModelProvider.get());
    }

    public static void injectViewModel(IncidentPhoneDescriptionFragment incidentPhoneDescriptionFragment, IncidentPhoneViewModel incidentPhoneViewModel) {
        incidentPhoneDescriptionFragment.viewModel = incidentPhoneViewModel;
    }
}
