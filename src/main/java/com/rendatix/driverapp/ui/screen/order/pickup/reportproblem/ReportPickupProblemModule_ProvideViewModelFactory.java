/*
 * Builds the report-problem ViewModel from an OrderUseCase and a String, calling the module's
 * provideViewModel and rejecting a null result. get draws both values from providers on each call,
 * while the static provideViewModel runs the same step with values already in hand.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.reportproblem;

import androidx.lifecycle.ViewModel;

import com.rendatix.driverapp.data.usecase.OrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportPickupProblemModule_ProvideViewModelFactory implements Factory<ViewModel> {

    private final ReportPickupProblemModule module;
    private final Provider<OrderUseCase> useCaseProvider;
    /**
     * Whatever Provider<String> the caller passes is used here, and its value goes straight
     * through as the module's second argument.
     */
    private final Provider<String> bagIdProvider;

    public ReportPickupProblemModule_ProvideViewModelFactory(ReportPickupProblemModule module,
                                                             Provider<OrderUseCase> provider,
                                                             Provider<String> provider2) {
        this.module = module;
        this.useCaseProvider = provider;
        this.bagIdProvider = provider2;
    }

    @Override
    public ViewModel get() {
        // Arguments are evaluated left to right, so the use-case provider is queried before the
        // String provider.
        return provideViewModel(module, useCaseProvider.get(), bagIdProvider.get());
    }

    public static ReportPickupProblemModule_ProvideViewModelFactory create(
            ReportPickupProblemModule module,
            Provider<OrderUseCase> provider,
            Provider<String> provider2) {
        return new ReportPickupProblemModule_ProvideViewModelFactory(
                module,
                provider,
                provider2);
    }

    public static ViewModel provideViewModel(ReportPickupProblemModule module,
                                                OrderUseCase useCase, String bagId) {
        // A null from the module throws a NullPointerException with this message. A null bagId is
        // not checked here and reaches the module as is.
        return Preconditions.checkNotNull(
                module.provideViewModel(useCase, bagId),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
