/*
 * Registers OrderResumeActivity for injection by class through an unscoped subcomponent that
 * installs OrderResumeModule.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindOrderResumeActivity {
  /**
   * Not instantiable; the module only declares bindings.
   */
  private ActivityBindingModule_BindOrderResumeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OrderResumeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderResumeActivitySubcomponent.Factory builder);

  /**
   * OrderResumeModule is not imported, so Java resolves it in this same package,
   * com.rendatix.driverapp.di; moving either class breaks that lookup.
   */
  @Subcomponent(
    modules = {
    OrderResumeModule.class
  }
  )
  public interface OrderResumeActivitySubcomponent extends AndroidInjector<OrderResumeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderResumeActivity> {}
  }
}
