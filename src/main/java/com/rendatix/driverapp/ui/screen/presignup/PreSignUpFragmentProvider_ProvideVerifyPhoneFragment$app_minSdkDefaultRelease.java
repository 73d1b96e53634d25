/*
 * Registers VerifyPhoneFragment with dagger.android. The @Binds method puts the builder of a
 * VerifyPhoneModule subcomponent into the map of fragment injector factories under the
 * VerifyPhoneFragment key. The dispatching injector creates that subcomponent whenever the
 * fragment needs injection.
 */
package com.rendatix.driverapp.ui.screen.presignup;

import android.support.v4.app.Fragment;

import com.rendatix.driverapp.ui.screen.presignup.phoneverification.VerifyPhoneFragment;
import com.rendatix.driverapp.ui.screen.presignup.phoneverification.VerifyPhoneModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$app_minSdkDefaultRelease
          .VerifyPhoneFragmentSubcomponent.class
)
public abstract class PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$app_minSdkDefaultRelease {
  /**
   * The private constructor is unused, because the module has only an abstract binding.
   */
  private PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$app_minSdkDefaultRelease() {}

  @Binds
  @IntoMap
  @FragmentKey(VerifyPhoneFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      VerifyPhoneFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent's graph is the parent's plus VerifyPhoneModule. Each injection seeds it with
   * the fragment instance through the builder's seedInstance.
   */
  @Subcomponent(modules = VerifyPhoneModule.class)
  public interface VerifyPhoneFragmentSubcomponent extends AndroidInjector<VerifyPhoneFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerifyPhoneFragment> {}
  }
}
