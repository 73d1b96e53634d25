/*
 * Registers a per-fragment injector for RegisterPhoneFragment with dagger.android. A subcomponent
 * installs RegisterPhoneModule, and its factory is bound into the AndroidInjector.Factory map
 * under RegisterPhoneFragment's class for lookup during injection.
 */
package com.rendatix.driver.presignup.screen;

import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneFragment;
import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$presignup_release.RegisterPhoneFragmentSubcomponent.class)
public abstract class PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$presignup_release {

    @Subcomponent(modules = {RegisterPhoneModule.class})
    public interface RegisterPhoneFragmentSubcomponent extends AndroidInjector<RegisterPhoneFragment> {

        // Builds a fresh subcomponent for each fragment instance being injected and binds that
        // instance inside it, so RegisterPhoneModule's bindings can depend on the fragment.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegisterPhoneFragment> {}
    }

    private PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$presignup_release() {}

    @Binds
    @IntoMap
    @ClassKey(RegisterPhoneFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterPhoneFragmentSubcomponent.Factory factory);
}
