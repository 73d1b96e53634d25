/*
 * Registers a per-fragment injector for VerifyPhoneFragment with dagger.android. A subcomponent
 * installs VerifyPhoneModule, and its factory is bound into the AndroidInjector.Factory map keyed
 * by VerifyPhoneFragment's class.
 */
package com.rendatix.driver.presignup.screen;

import com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment;
import com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$presignup_release.VerifyPhoneFragmentSubcomponent.class)
public abstract class PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$presignup_release {

    @Subcomponent(modules = {VerifyPhoneModule.class})
    public interface VerifyPhoneFragmentSubcomponent extends AndroidInjector<VerifyPhoneFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyPhoneFragment> {}
    }

    private PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$presignup_release() {}

    /**
     * Has no body because Dagger supplies the subcomponent factory itself whenever the map entry
     * for VerifyPhoneFragment's key is requested.
     */
    @Binds
    @IntoMap
    @ClassKey(VerifyPhoneFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifyPhoneFragmentSubcomponent.Factory factory);
}
