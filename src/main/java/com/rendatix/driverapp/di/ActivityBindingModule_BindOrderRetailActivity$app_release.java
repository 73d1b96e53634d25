/*
 * Binds OrderRetailActivity's injector. The factory of a @PerActivity subcomponent goes into the
 * dispatching map under the activity's class, so injecting that activity creates a fresh child
 * graph.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.legacy.activity.OrderRetailFragmentProvider;
import com.rendatix.driverapp.legacy.activity.retail.OrderRetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the retail order screen's subcomponent; its fragment provider lets the tabs it hosts
 * resolve as children of this graph.
 */
@Module(subcomponents = ActivityBindingModule_BindOrderRetailActivity$app_release.OrderRetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindOrderRetailActivity$app_release {
  private ActivityBindingModule_BindOrderRetailActivity$app_release() {}

  /**
   * The activity's class is the map key, and a duplicate key anywhere in the graph fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderRetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderRetailActivitySubcomponent.Factory builder);

  @Subcomponent(modules = OrderRetailFragmentProvider.class)
  @PerActivity
  public interface OrderRetailActivitySubcomponent extends AndroidInjector<OrderRetailActivity> {
    /**
     * Its create takes the activity instance and binds it in the child graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderRetailActivity> {}
  }
}
