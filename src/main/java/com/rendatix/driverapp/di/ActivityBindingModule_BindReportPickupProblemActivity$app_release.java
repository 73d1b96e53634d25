/*
 * Makes ReportPickupProblemActivity injectable through a child graph built from
 * ReportPickupProblemModule alone. This graph installs no fragment injectors.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.ui.screen.order.pickup.reportproblem.ReportPickupProblemActivity;
import com.rendatix.driverapp.ui.screen.order.pickup.reportproblem.ReportPickupProblemModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the ReportPickupProblemActivity subcomponent with the parent component so each injected activity
 * gets its own graph.
 */
@Module(
  subcomponents = ActivityBindingModule_BindReportPickupProblemActivity$app_release.ReportPickupProblemActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindReportPickupProblemActivity$app_release {
  private ActivityBindingModule_BindReportPickupProblemActivity$app_release() {}

  /**
   * The map entry keyed by ReportPickupProblemActivity lets the dispatching injector find this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ReportPickupProblemActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReportPickupProblemActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
    ReportPickupProblemModule.class
  }
  )
  public interface ReportPickupProblemActivitySubcomponent extends AndroidInjector<ReportPickupProblemActivity> {
    // create binds the activity instance into the child graph, so the module's providers can take
    // ReportPickupProblemActivity as a parameter.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReportPickupProblemActivity> {}
  }
}
