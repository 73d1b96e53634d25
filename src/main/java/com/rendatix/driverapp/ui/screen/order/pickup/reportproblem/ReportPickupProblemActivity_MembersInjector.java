/*
 * Gives the report-problem activity its view model. injectMembers takes one value from the stored
 * provider and assigns it through the static injectViewModel helper.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.reportproblem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPickupProblemActivity_MembersInjector implements MembersInjector<ReportPickupProblemActivity> {

    /**
     * Queried on each injectMembers call; this class does no caching of its own.
     */
    private final Provider<ReportPickupProblemViewModel> viewModelProvider;

    public ReportPickupProblemActivity_MembersInjector(Provider<ReportPickupProblemViewModel> viewModel) {
        this.viewModelProvider = viewModel;
    }

    public static MembersInjector<ReportPickupProblemActivity> create(Provider<ReportPickupProblemViewModel> viewModel) {
        return new ReportPickupProblemActivity_MembersInjector(viewModel);
    }

    @Override
    public void injectMembers(ReportPickupProblemActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(ReportPickupProblemActivity instance,
                                       ReportPickupProblemViewModel viewModel) {
        // This is a direct field write, so the activity's viewModel field must be visible to this
        // package.
        instance.viewModel = viewModel;
    }
}
