/*
 * Builds the unchecked bag list view model by calling its constructor with an OrderUseCase. get
 * fetches the use case from the stored provider, while newInstance accepts one directly.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked;

import com.rendatix.driverapp.data.usecase.OrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupBagListUncheckedViewModel_Factory implements Factory<PickupBagListUncheckedViewModel> {

    private final Provider<OrderUseCase> orderUseCaseProvider;

    public PickupBagListUncheckedViewModel_Factory(Provider<OrderUseCase> orderUseCaseProvider) {
        this.orderUseCaseProvider = orderUseCaseProvider;
    }

    @Override
    public PickupBagListUncheckedViewModel get(){
        // Each call creates a separate view model; this factory holds no instance between calls.
        return new PickupBagListUncheckedViewModel(orderUseCaseProvider.get());
    }

    public static PickupBagListUncheckedViewModel_Factory create(
            Provider<OrderUseCase> orderUseCaseProvider) {
        return new PickupBagListUncheckedViewModel_Factory(orderUseCaseProvider);
    }

    public static PickupBagListUncheckedViewModel newInstance(OrderUseCase orderUseCase) {
        // No provider is involved, so the caller controls the use-case instance.
        return new PickupBagListUncheckedViewModel(orderUseCase);
    }
}
