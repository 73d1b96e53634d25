/*
 * Supplies a ViewModel by calling the module's provideViewModelMap with an OrderUseCase taken from
 * a provider. get forwards to the static provideViewModelMap, which refuses a null result, and
 * create just pairs a module with a use-case provider.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked;

import androidx.lifecycle.ViewModel;

import com.rendatix.driverapp.data.usecase.OrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickupBagListCheckedModule_ProvideViewModelMapFactory implements Factory<ViewModel> {

    private final PickupBagListCheckedModule module;
    /**
     * Read once per get call, right before the module method runs.
     */
    private final Provider<OrderUseCase> useCaseProvider;

    public PickupBagListCheckedModule_ProvideViewModelMapFactory(PickupBagListCheckedModule module,
                                                                 Provider<OrderUseCase> provider) {
        this.module = module;
        this.useCaseProvider = provider;
    }

    @Override
    public ViewModel get() {
        // The OrderUseCase is fetched from the provider on each call, so the module receives
        // whatever that provider yields at that moment.
        return provideViewModelMap(module, useCaseProvider.get());
    }

    public static PickupBagListCheckedModule_ProvideViewModelMapFactory create(
            PickupBagListCheckedModule module,
            Provider<OrderUseCase> provider) {
        return new PickupBagListCheckedModule_ProvideViewModelMapFactory(
                module,
                provider);
    }

    public static ViewModel provideViewModelMap(PickupBagListCheckedModule module,
                                                OrderUseCase useCase) {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of passing null on to the consumer.
        return Preconditions.checkNotNull(
                module.provideViewModelMap(useCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
