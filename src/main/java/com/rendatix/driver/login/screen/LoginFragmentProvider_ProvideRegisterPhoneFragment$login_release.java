/*
 * Declares how LoginPhoneFragment gets injected. The abstract binding adds the subcomponent's
 * builder to a map of fragment injector factories, keyed by LoginPhoneFragment.class. That builder
 * creates a LoginPhoneFragmentSubcomponent that installs LoginPhoneModule.
 */
package com.rendatix.driver.login.screen;

import android.support.v4.app.Fragment;

import com.rendatix.driver.login.screen.loginphone.LoginPhoneFragment;
import com.rendatix.driver.login.screen.loginphone.LoginPhoneModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LoginFragmentProvider_ProvideRegisterPhoneFragment$login_release.LoginPhoneFragmentSubcomponent.class)
public abstract class LoginFragmentProvider_ProvideRegisterPhoneFragment$login_release {
  /**
   * Private constructor: the class only carries binding declarations and is never instantiated.
   */
  private LoginFragmentProvider_ProvideRegisterPhoneFragment$login_release() {}

  @Binds
  @IntoMap
  @FragmentKey(LoginPhoneFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LoginPhoneFragmentSubcomponent.Builder builder);

  /**
   * Because the builder extends AndroidInjector.Builder, the fragment being injected becomes a
   * binding inside this subcomponent, which LoginPhoneModule can use.
   */
  @Subcomponent(modules = LoginPhoneModule.class)
  public interface LoginPhoneFragmentSubcomponent extends AndroidInjector<LoginPhoneFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginPhoneFragment> {}
  }
}
