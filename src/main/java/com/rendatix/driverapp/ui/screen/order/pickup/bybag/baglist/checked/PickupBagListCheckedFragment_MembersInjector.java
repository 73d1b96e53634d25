/*
 * Gives a fragment its view model. injectMembers takes one value from the stored provider and
 * writes it into the fragment's viewModel field through the static injectViewModel helper.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickupBagListCheckedFragment_MembersInjector implements MembersInjector<PickupBagListCheckedFragment> {

    /**
     * Asked for a value on every injectMembers call. Nothing is cached here, so whether repeated
     * injections share one view model depends on the provider.
     */
    private final Provider<PickupBagListCheckedViewModel> viewModelProvider;

    public PickupBagListCheckedFragment_MembersInjector(Provider<PickupBagListCheckedViewModel> viewModel) {
        this.viewModelProvider = viewModel;
    }

    public static MembersInjector<PickupBagListCheckedFragment> create(Provider<PickupBagListCheckedViewModel> viewModelProvider) {
        return new PickupBagListCheckedFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(PickupBagListCheckedFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(PickupBagListCheckedFragment instance,
                                       PickupBagListCheckedViewModel viewModel) {
        // This is a plain field write, so the fragment's viewModel field must be visible to this
        // package.
        instance.viewModel = viewModel;
    }
}
