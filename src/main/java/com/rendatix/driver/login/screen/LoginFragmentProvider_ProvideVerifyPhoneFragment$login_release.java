/*
 * Declares how VerifyPhoneFragment gets injected. A map binding, keyed by
 * VerifyPhoneFragment.class, points at the builder of a dedicated subcomponent. That subcomponent
 * installs VerifyPhoneModule and injects a single fragment instance.
 */
package com.rendatix.driver.login.screen;

import android.support.v4.app.Fragment;

import com.rendatix.driver.login.screen.verifyphone.VerifyPhoneFragment;
import com.rendatix.driver.login.screen.verifyphone.VerifyPhoneModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LoginFragmentProvider_ProvideVerifyPhoneFragment$login_release.VerifyPhoneFragmentSubcomponent.class)
public abstract class LoginFragmentProvider_ProvideVerifyPhoneFragment$login_release {
  /**
   * Never instantiated; only the annotations and abstract binding are used.
   */
  private LoginFragmentProvider_ProvideVerifyPhoneFragment$login_release() {}

  @Binds
  @IntoMap
  @FragmentKey(VerifyPhoneFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      VerifyPhoneFragmentSubcomponent.Builder builder);

  /**
   * The fragment seeded through this builder is the VerifyPhoneFragment that VerifyPhoneModule's
   * token-size binding receives, so that binding only resolves inside this subcomponent.
   */
  @Subcomponent(modules = VerifyPhoneModule.class)
  public interface VerifyPhoneFragmentSubcomponent extends AndroidInjector<VerifyPhoneFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerifyPhoneFragment> {}
  }
}
