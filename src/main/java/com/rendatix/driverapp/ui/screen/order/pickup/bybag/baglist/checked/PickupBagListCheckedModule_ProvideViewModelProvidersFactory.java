/*
 * Produces the checked bag list view model by passing a ViewModelProvider.Factory and the target
 * fragment to the module's provideViewModelProviders. get pulls both from their providers and
 * hands them, with the module, to the static helper, which rejects a null result. create only
 * wraps the three arguments in a new factory.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickupBagListCheckedModule_ProvideViewModelProvidersFactory implements Factory<PickupBagListCheckedViewModel> {

    private final PickupBagListCheckedModule module;
    private final Provider<ViewModelProvider.Factory> factoryProvider;
    /**
     * The fragment itself is an input, so get works only when this provider can supply a
     * PickupBagListCheckedFragment instance.
     */
    private final Provider<PickupBagListCheckedFragment> targetProvider;

    public PickupBagListCheckedModule_ProvideViewModelProvidersFactory(PickupBagListCheckedModule module,
                                                                       Provider<ViewModelProvider.Factory> provider,
                                                                       Provider<PickupBagListCheckedFragment> provider2) {
        this.module = module;
        this.factoryProvider = provider;
        this.targetProvider = provider2;
    }

    @Override
    public PickupBagListCheckedViewModel get() {
        // Java evaluates arguments left to right, so the factory provider is queried before the
        // target provider.
        return provideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
    }

    public static PickupBagListCheckedModule_ProvideViewModelProvidersFactory create(
            PickupBagListCheckedModule module,
            Provider<ViewModelProvider.Factory> provider,
            Provider<PickupBagListCheckedFragment> provider2) {
        return new PickupBagListCheckedModule_ProvideViewModelProvidersFactory(
                module,
                provider,
                provider2);
    }

    public static PickupBagListCheckedViewModel provideViewModelProviders(
            PickupBagListCheckedModule module,
            ViewModelProvider.Factory factory,
            PickupBagListCheckedFragment target) {
        // A null from the module becomes a NullPointerException carrying this message; a non-null
        // result is returned unchanged.
        return Preconditions.checkNotNull(
                module.provideViewModelProviders(factory, target),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
