/*
 * Registers OrderPendingPointsActivityWithFinish for injection by class; its subcomponent installs
 * OrderPendingPointsModule and carries no scope annotation.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsActivityWithFinish;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.class
)
public abstract class ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release {
  private ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release() {}

  /**
   * The map value type is the wildcard factory, so this entry sits alongside the factories for
   * other activity classes in one map.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderPendingPointsActivityWithFinish.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderPendingPointsActivityWithFinishSubcomponent.Factory builder);

  /**
   * Being unscoped, this subcomponent cannot hold scoped bindings, so a scope annotation on a
   * binding in OrderPendingPointsModule would fail the build; unscoped bindings are created anew
   * on each injection.
   */
  @Subcomponent(
    modules = {
    OrderPendingPointsModule.class
  }
  )
  public interface OrderPendingPointsActivityWithFinishSubcomponent extends AndroidInjector<OrderPendingPointsActivityWithFinish> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderPendingPointsActivityWithFinish> {}
  }
}
