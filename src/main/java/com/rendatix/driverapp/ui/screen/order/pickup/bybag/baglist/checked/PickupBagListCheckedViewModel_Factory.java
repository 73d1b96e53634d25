/*
 * Builds the checked bag list view model by calling its constructor with an OrderUseCase. get
 * draws the use case from the stored provider, while newInstance takes one directly.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked;

import com.rendatix.driverapp.data.usecase.OrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupBagListCheckedViewModel_Factory implements Factory<PickupBagListCheckedViewModel> {

    private final Provider<OrderUseCase> orderUseCaseProvider;

    public PickupBagListCheckedViewModel_Factory(Provider<OrderUseCase> orderUseCaseProvider) {
        this.orderUseCaseProvider = orderUseCaseProvider;
    }

    @Override
    public PickupBagListCheckedViewModel get(){
        // Every call constructs a new view model; no instance is kept by this factory.
        return new PickupBagListCheckedViewModel(orderUseCaseProvider.get());
    }

    public static PickupBagListCheckedViewModel_Factory create(
            Provider<OrderUseCase> orderUseCaseProvider) {
        return new PickupBagListCheckedViewModel_Factory(orderUseCaseProvider);
    }

    public static PickupBagListCheckedViewModel newInstance(OrderUseCase orderUseCase) {
        // Skips the provider, so the caller decides where the use case comes from.
        return new PickupBagListCheckedViewModel(orderUseCase);
    }
}
