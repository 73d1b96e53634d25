/*
 * Makes PreSignUpActivity injectable by class; both the map key and the subcomponent target
 * PreSignUpActivity, and the subcomponent is scoped @PerActivity.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driver.presignup.screen.PreSignUpActivity;
import com.rendatix.driver.presignup.screen.PreSignUpFragmentProvider;
import com.rendatix.driver.presignup.screen.PreSignUpModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindRegisterActivity$app_release {
  private ActivityBindingModule_BindRegisterActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PreSignUpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreSignUpActivitySubcomponent.Factory builder);

  /**
   * Installs two modules into one graph; a type bound in both PreSignUpFragmentProvider and
   * PreSignUpModule would be a duplicate binding and fail the build.
   */
  @Subcomponent(
    modules = {
    PreSignUpFragmentProvider.class,
    PreSignUpModule.class
  }
  )
  @PerActivity
  public interface PreSignUpActivitySubcomponent extends AndroidInjector<PreSignUpActivity> {
    // Created by Dagger from the listing in @Module; create takes the activity instance and yields
    // the subcomponent that injects it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreSignUpActivity> {}
  }
}
