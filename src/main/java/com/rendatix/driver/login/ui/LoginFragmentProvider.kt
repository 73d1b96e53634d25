/*
 * Dagger module that generates injectors for LoginPhoneFragment and VerifyPhoneFragment, each
 * built with its own screen module, reachable through the activity's dispatching injector.
 */
package com.rendatix.driver.login.ui

import com.rendatix.driver.login.ui.loginphone.LoginPhoneFragment
import com.rendatix.driver.login.ui.loginphone.LoginPhoneModule
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneFragment
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class LoginFragmentProvider {
    @ContributesAndroidInjector(modules = [LoginPhoneModule::class])
    internal abstract fun provideRegisterPhoneFragment(): LoginPhoneFragment

    @ContributesAndroidInjector(modules = [VerifyPhoneModule::class])
    internal abstract fun provideVerifyPhoneFragment(): VerifyPhoneFragment
}
