/*
 * Produces the unchecked bag list view model by giving a ViewModelProvider.Factory and the target
 * fragment to the module's provideViewModelProviders. get pulls both values from their providers
 * and passes them, with the module, to the static helper, which rejects a null result. create only
 * wraps the three arguments.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickupBagListUncheckedModule_ProvideViewModelProvidersFactory implements Factory<PickupBagListUncheckedViewModel> {

    private final PickupBagListUncheckedModule module;
    private final Provider<ViewModelProvider.Factory> factoryProvider;
    /**
     * The fragment instance is an input, so get needs this provider to supply a
     * PickupBagListUncheckedFragment.
     */
    private final Provider<PickupBagListUncheckedFragment> targetProvider;

    public PickupBagListUncheckedModule_ProvideViewModelProvidersFactory(PickupBagListUncheckedModule module,
                                                                         Provider<ViewModelProvider.Factory> provider,
                                                                         Provider<PickupBagListUncheckedFragment> provider2) {
        this.module = module;
        this.factoryProvider = provider;
        this.targetProvider = provider2;
    }

    @Override
    public PickupBagListUncheckedViewModel get() {
        // Arguments are evaluated left to right: the factory provider is asked first, then the
        // target provider.
        return provideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
    }

    public static PickupBagListUncheckedModule_ProvideViewModelProvidersFactory create(
            PickupBagListUncheckedModule module,
            Provider<ViewModelProvider.Factory> provider,
            Provider<PickupBagListUncheckedFragment> provider2) {
        return new PickupBagListUncheckedModule_ProvideViewModelProvidersFactory(
                module,
                provider,
                provider2);
    }

    public static PickupBagListUncheckedViewModel provideViewModelProviders(
            PickupBagListUncheckedModule module,
            ViewModelProvider.Factory factory,
            PickupBagListUncheckedFragment target) {
        // Null from the module becomes a NullPointerException with this message; a non-null view
        // model is returned as given.
        return Preconditions.checkNotNull(
                module.provideViewModelProviders(factory, target),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
