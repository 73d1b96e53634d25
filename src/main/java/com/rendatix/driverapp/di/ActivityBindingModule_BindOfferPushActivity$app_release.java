/*
 * Makes OfferPushActivity injectable by class through an unscoped subcomponent with no modules of
 * its own.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindOfferPushActivity$app_release {
  /**
   * Never instantiated; the abstract module holds only binding declarations.
   */
  private ActivityBindingModule_BindOfferPushActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(OfferPushActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OfferPushActivitySubcomponent.Factory builder);

  /**
   * With no modules, every dependency injected into OfferPushActivity must come from the parent
   * component this module is installed in.
   */
  @Subcomponent
  public interface OfferPushActivitySubcomponent extends AndroidInjector<OfferPushActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfferPushActivity> {}
  }
}
