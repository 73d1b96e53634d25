/*
 * Each OrderProActivity gets a @PerActivity child graph whose only module is
 * OrderProFragmentProvider, reached through the factory stored under the activity's class key.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.legacy.activity.order.OrderProActivity;
import com.rendatix.driverapp.legacy.activity.OrderProFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the OrderProActivity subcomponent with the parent component so each injected activity
 * gets its own graph.
 */
@Module(
  subcomponents = ActivityBindingModule_BindOrderProActivity$app_release.OrderProActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindOrderProActivity$app_release {
  /**
   * Private and never called: the class only carries module declarations.
   */
  private ActivityBindingModule_BindOrderProActivity$app_release() {}

  /**
   * The map entry keyed by OrderProActivity lets the dispatching injector find this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderProActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderProActivitySubcomponent.Factory builder);

  /**
   * The fragment provider is installed here, so fragments hosted by OrderProActivity resolve as
   * children of this graph and can use its scoped objects.
   */
  @Subcomponent(
    modules = {
    OrderProFragmentProvider.class
  }
  )
  @PerActivity
  public interface OrderProActivitySubcomponent extends AndroidInjector<OrderProActivity> {
    // The factory's create takes the activity and binds it inside the child graph, so modules
    // there can depend on OrderProActivity itself.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderProActivity> {}
  }
}
