/*
 * Makes OfferActivity injectable by class, backing it with a @PerActivity subcomponent that
 * installs OfferModule.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driver.offer.ui.offer.OfferActivity;
import com.rendatix.driver.offer.ui.offer.OfferModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindOffer$app_release {
  private ActivityBindingModule_BindOffer$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(OfferActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OfferActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
    OfferModule.class
  }
  )
  @PerActivity
  public interface OfferActivitySubcomponent extends AndroidInjector<OfferActivity> {
    // Dagger implements this factory; calling create with the activity builds the subcomponent
    // bound to it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfferActivity> {}
  }
}
