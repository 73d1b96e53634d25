/*
 * Registers RegisterPhoneFragment with dagger.android. It lists a subcomponent built with
 * RegisterPhoneModule and binds that subcomponent's builder into the fragment-class-keyed map of
 * injector factories. The dispatching injector later uses that map to inject the fragment.
 */
package com.rendatix.driverapp.ui.screen.presignup;

import android.support.v4.app.Fragment;

import com.rendatix.driverapp.ui.screen.presignup.phoneregistration.RegisterPhoneFragment;
import com.rendatix.driverapp.ui.screen.presignup.phoneregistration.RegisterPhoneModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$app_minSdkDefaultRelease
          .RegisterPhoneFragmentSubcomponent.class
)
public abstract class
    PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$app_minSdkDefaultRelease {
  private PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$app_minSdkDefaultRelease() {}

  @Binds
  @IntoMap
  @FragmentKey(RegisterPhoneFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RegisterPhoneFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = RegisterPhoneModule.class)
  public interface RegisterPhoneFragmentSubcomponent
      extends AndroidInjector<RegisterPhoneFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterPhoneFragment> {}
  }
}
