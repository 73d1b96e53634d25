/*
 * Gives the unchecked bag list fragment its view model. injectMembers takes one value from the
 * stored provider and assigns it through the static injectViewModel helper.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickupBagListUncheckedFragment_MembersInjector implements MembersInjector<PickupBagListUncheckedFragment> {

    /**
     * Asked for a value on each injectMembers call. Whether two fragments get the same view model
     * depends on this provider, not on this class.
     */
    private final Provider<PickupBagListUncheckedViewModel> viewModelProvider;

    public PickupBagListUncheckedFragment_MembersInjector(Provider<PickupBagListUncheckedViewModel> viewModel) {
        this.viewModelProvider = viewModel;
    }

    public static MembersInjector<PickupBagListUncheckedFragment> create(Provider<PickupBagListUncheckedViewModel> viewModelProvider) {
        return new PickupBagListUncheckedFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(PickupBagListUncheckedFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(PickupBagListUncheckedFragment instance,
                                       PickupBagListUncheckedViewModel viewModel) {
        // This is a direct field write, so the fragment's viewModel field must be reachable from
        // this package and be non-final.
        instance.viewModel = viewModel;
    }
}
