/*
 * Registers VerifyPhoneFragment with dagger.android: it declares a subcomponent that injects the
 * fragment using VerifyPhoneModule, and binds that subcomponent's factory into a map keyed by the
 * fragment's class, where a dispatching injector looks it up when the fragment requests injection.
 */
package com.rendatix.driver.login.ui;

import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneFragment;
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {LoginFragmentProvider_ProvideVerifyPhoneFragment$login_release.VerifyPhoneFragmentSubcomponent.class})
public abstract class LoginFragmentProvider_ProvideVerifyPhoneFragment$login_release {

    @Subcomponent(modules = {VerifyPhoneModule.class})
    public interface VerifyPhoneFragmentSubcomponent extends AndroidInjector<VerifyPhoneFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyPhoneFragment> {
        }
    }

    // Private constructor keeps the module from being instantiated; it holds only an abstract
    // binding.
    private LoginFragmentProvider_ProvideVerifyPhoneFragment$login_release() {
    }

    @Binds
    @IntoMap
    @ClassKey(com.rendatix.driver.login.ui.verifyphone.VerifyPhoneFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifyPhoneFragmentSubcomponent.Factory factory);
}
