/*
 * Dagger module that creates a subcomponent injector for each of the two login fragments.
 * LoginPhoneFragment gets LoginPhoneModule's bindings and VerifyPhoneFragment gets
 * VerifyPhoneModule's, reached through the activity's fragment injector.
 */
package com.rendatix.driver.login.screen

import com.rendatix.driver.login.screen.loginphone.LoginPhoneFragment
import com.rendatix.driver.login.screen.loginphone.LoginPhoneModule
import com.rendatix.driver.login.screen.verifyphone.VerifyPhoneFragment
import com.rendatix.driver.login.screen.verifyphone.VerifyPhoneModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class LoginFragmentProvider {

  @ContributesAndroidInjector(modules = [
    LoginPhoneModule::class])
  internal abstract fun provideRegisterPhoneFragment(): LoginPhoneFragment

  @ContributesAndroidInjector(modules = [
    VerifyPhoneModule::class])
  internal abstract fun provideVerifyPhoneFragment(): VerifyPhoneFragment
}
