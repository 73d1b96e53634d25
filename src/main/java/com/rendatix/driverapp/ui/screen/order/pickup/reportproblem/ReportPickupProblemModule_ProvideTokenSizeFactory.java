/*
 * Supplies a String by passing the report-problem activity to the module's provideTokenSize. get
 * pulls the activity from its provider and forwards it to the static helper, which rejects a null
 * result, so the module alone decides how the value is derived from the activity.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.reportproblem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportPickupProblemModule_ProvideTokenSizeFactory implements Factory<String> {
    
    private final ReportPickupProblemModule module;
    /**
     * The activity is taken from this provider once per get call.
     */
    private final Provider<ReportPickupProblemActivity> activityProvider;

    public ReportPickupProblemModule_ProvideTokenSizeFactory(ReportPickupProblemModule module,
                                                             Provider<ReportPickupProblemActivity> provider) {
        this.module = module;
        this.activityProvider = provider;
    }

    @Override
    public String get() {
        return provideTokenSize(module, activityProvider.get());
    }

    public static ReportPickupProblemModule_ProvideTokenSizeFactory create(
            ReportPickupProblemModule module, Provider<ReportPickupProblemActivity> component) {
        // The parameter is named differently from the constructor's, but it is the same activity
        // provider and is stored as activityProvider.
        return new ReportPickupProblemModule_ProvideTokenSizeFactory(module, component);
    }

    public static String provideTokenSize(ReportPickupProblemModule module,
                                          ReportPickupProblemActivity reportPickupProblemActivity) {
        // Only null is refused, with a NullPointerException carrying this message; an empty string
        // passes the check unchanged.
        return Preconditions.checkNotNull(
                module.provideTokenSize(reportPickupProblemActivity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
