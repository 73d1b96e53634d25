/*
 * Registers PreSignUpPersonalInfoFragment with dagger.android. It declares a subcomponent for the
 * fragment and binds that subcomponent's builder into the map of fragment injector factories keyed
 * by fragment class. When the fragment is injected, the dispatching injector finds its class in
 * the map and uses the builder to create a subcomponent that includes PreSignUpPersonalInfoModule.
 * The fragment is then injected through that subcomponent.
 */
package com.rendatix.driverapp.ui.screen.presignup;

import android.support.v4.app.Fragment;

import com.rendatix.driverapp.ui.screen.presignup.personalinforegistration.PreSignUpPersonalInfoFragment;
import com.rendatix.driverapp.ui.screen.presignup.personalinforegistration.PreSignUpPersonalInfoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$app_minSdkDefaultRelease
          .PreSignUpPersonalInfoFragmentSubcomponent.class
)
public abstract class
    PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$app_minSdkDefaultRelease {
  private PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$app_minSdkDefaultRelease() {}

  /**
   * The map key is the fragment class, so a second binding for the same class in one component is
   * a duplicate key and makes the graph fail to build.
   */
  @Binds
  @IntoMap
  @FragmentKey(PreSignUpPersonalInfoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PreSignUpPersonalInfoFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = PreSignUpPersonalInfoModule.class)
  public interface PreSignUpPersonalInfoFragmentSubcomponent
      extends AndroidInjector<PreSignUpPersonalInfoFragment> {
    /**
     * This builder extends AndroidInjector.Builder, whose seedInstance receives the fragment being
     * injected, so PreSignUpPersonalInfoModule can depend on that fragment.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreSignUpPersonalInfoFragment> {}
  }
}
