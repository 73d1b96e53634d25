/*
 * Supplies a ViewModel by calling the module's provideViewModel with an OrderUseCase taken from a
 * provider. get forwards to the static provideViewModel, which refuses a null result, and create
 * only pairs a module with a use-case provider.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked;

import androidx.lifecycle.ViewModel;

import com.rendatix.driverapp.data.usecase.OrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickupBagListUncheckedModule_ProvideViewModelFactory implements Factory<ViewModel> {

    private final PickupBagListUncheckedModule module;
    /**
     * Queried once per get call, just before the module method is invoked.
     */
    private final Provider<OrderUseCase> useCaseProvider;

    public PickupBagListUncheckedModule_ProvideViewModelFactory(PickupBagListUncheckedModule module,
                                                                Provider<OrderUseCase> provider) {
        this.module = module;
        this.useCaseProvider = provider;
    }

    @Override
    public ViewModel get() {
        // A new request to the provider happens on every get, so any caching comes from the
        // provider.
        return provideViewModel(module, useCaseProvider.get());
    }

    public static PickupBagListUncheckedModule_ProvideViewModelFactory create(
            PickupBagListUncheckedModule module,
            Provider<OrderUseCase> provider) {
        return new PickupBagListUncheckedModule_ProvideViewModelFactory(
                module,
                provider);
    }

    public static ViewModel provideViewModel(PickupBagListUncheckedModule module,
                                                OrderUseCase useCase) {
        // A null result makes checkNotNull throw a NullPointerException with this message; any
        // other value passes through untouched.
        return Preconditions.checkNotNull(
                module.provideViewModel(useCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
