/*
 * Registers a per-fragment injector for PreSignUpPersonalInfoFragment with dagger.android. A
 * subcomponent installs PreSignUpPersonalInfoModule, and its factory is bound into the
 * AndroidInjector.Factory map keyed by the fragment's class, where a DispatchingAndroidInjector
 * finds it at injection time.
 */
package com.rendatix.driver.presignup.screen;

import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoFragment;
import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release.PreSignUpPersonalInfoFragmentSubcomponent.class)
public abstract class PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release {

    @Subcomponent(modules = {PreSignUpPersonalInfoModule.class})
    public interface PreSignUpPersonalInfoFragmentSubcomponent extends AndroidInjector<PreSignUpPersonalInfoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PreSignUpPersonalInfoFragment> {}
    }

    private PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release() {}

    /**
     * The map key must be exactly the fragment's class. A second binding under the same key in one
     * map makes the graph fail with a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(PreSignUpPersonalInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreSignUpPersonalInfoFragmentSubcomponent.Factory factory);
}
