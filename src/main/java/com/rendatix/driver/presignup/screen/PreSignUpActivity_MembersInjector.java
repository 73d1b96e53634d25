/*
 * Puts the activity's fragment injector into place. injectMembers takes one
 * DispatchingAndroidInjector from the held provider and writes it into the activity's
 * fragmentDispatchingAndroidInjector field through the static setter. Other code can also call
 * that setter directly with its own value.
 */
package com.rendatix.driver.presignup.screen;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PreSignUpActivity_MembersInjector implements MembersInjector<PreSignUpActivity> {
    /**
     * Queried again on every injectMembers call, so each injected activity receives whatever the
     * binding yields at that moment.
     */
    private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

    public PreSignUpActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> provider) {
        this.fragmentDispatchingAndroidInjectorProvider = provider;
    }

    public static MembersInjector<PreSignUpActivity> create(Provider<DispatchingAndroidInjector<Object>> provider) {
        return new PreSignUpActivity_MembersInjector(provider);
    }

    public void injectMembers(PreSignUpActivity preSignUpActivity) {
        injectFragmentDispatchingAndroidInjector(preSignUpActivity, (DispatchingAndroidInjector) this.fragmentDispatchingAndroidInjectorProvider.get());
    }

    public static void injectFragmentDispatchingAndroidInjector(PreSignUpActivity preSignUpActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        // Writes the field directly, so the field must stay non-private in PreSignUpActivity, and
        // this class must stay in the same package.
        preSignUpActivity.fragmentDispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
