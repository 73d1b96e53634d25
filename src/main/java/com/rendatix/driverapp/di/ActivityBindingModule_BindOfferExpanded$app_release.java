/*
 * Connects OfferExpandedActivity to injection: the @PerActivity subcomponent declared below, with
 * OfferExpandedModule installed, is reached through its factory stored under
 * OfferExpandedActivity.class in the injector map.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindOfferExpanded$app_release {
  private ActivityBindingModule_BindOfferExpanded$app_release() {}

  /**
   * Keying by the class literal means only instances whose runtime class is OfferExpandedActivity
   * find this entry; a subclass would need its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(OfferExpandedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OfferExpandedActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
    OfferExpandedModule.class
  }
  )
  @PerActivity
  public interface OfferExpandedActivitySubcomponent extends AndroidInjector<OfferExpandedActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfferExpandedActivity> {}
  }
}
