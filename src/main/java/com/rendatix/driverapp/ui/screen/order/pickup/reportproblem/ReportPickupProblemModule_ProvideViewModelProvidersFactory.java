/*
 * Produces the report-problem view model by passing a ViewModelProvider.Factory and the target
 * activity to the module's provideViewModelProviders. get pulls both from their providers and
 * hands them, with the module, to the static helper, which rejects a null result. create only
 * wraps the three arguments.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.reportproblem;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportPickupProblemModule_ProvideViewModelProvidersFactory implements Factory<ReportPickupProblemViewModel> {

    private final ReportPickupProblemModule module;
    private final Provider<ViewModelProvider.Factory> factoryProvider;
    /**
     * The activity itself is an input, so get works only when this provider can supply a
     * ReportPickupProblemActivity.
     */
    private final Provider<ReportPickupProblemActivity> targetProvider;

    public ReportPickupProblemModule_ProvideViewModelProvidersFactory(ReportPickupProblemModule module,
                                                                      Provider<ViewModelProvider.Factory> provider,
                                                                      Provider<ReportPickupProblemActivity> provider2) {
        this.module = module;
        this.factoryProvider = provider;
        this.targetProvider = provider2;
    }

    @Override
    public ReportPickupProblemViewModel get() {
        // Java evaluates arguments left to right, so the factory is fetched before the activity.
        return provideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
    }

    public static ReportPickupProblemModule_ProvideViewModelProvidersFactory create(
            ReportPickupProblemModule module,
            Provider<ViewModelProvider.Factory> provider,
            Provider<ReportPickupProblemActivity> provider2) {
        return new ReportPickupProblemModule_ProvideViewModelProvidersFactory(
                module,
                provider,
                provider2);
    }

    public static ReportPickupProblemViewModel provideViewModelProviders(
            ReportPickupProblemModule module,
            ViewModelProvider.Factory factory,
            ReportPickupProblemActivity target) {
        // A null from the module becomes a NullPointerException with this message; a non-null view
        // model is returned unchanged.
        return Preconditions.checkNotNull(
                module.provideViewModelProviders(factory, target),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
