/*
 * Adds a subcomponent factory for OrderCurrentPointCorpFragment to the injector map keyed by
 * fragment class. A DispatchingAndroidInjector uses that map to find the injector for this
 * fragment. The private constructor means the module is used only through its annotations.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driverapp.legacy.fragment.OrderCurrentPointCorpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/*
 * Binds the subcomponent factory that injects OrderCurrentPointCorpFragment.
 */
@dagger.Module(subcomponents = OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release.OrderCurrentPointCorpFragmentSubcomponent.class)
public abstract class OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release {
  private OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(OrderCurrentPointCorpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderCurrentPointCorpFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so the fragment gets only the bindings visible from the parent
   * component.
   */
  @Subcomponent
  public interface OrderCurrentPointCorpFragmentSubcomponent extends AndroidInjector<OrderCurrentPointCorpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderCurrentPointCorpFragment> {}
  }
}
