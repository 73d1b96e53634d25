/*
 * Dagger module that generates Android injector subcomponents for both email validation fragments.
 * Only the resend fragment's subcomponent also installs ResendEmailValidationModule. The
 * activity's dispatching injector serves these subcomponents.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation

import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailValidationFragment
import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailValidationModule
import com.rendatix.driverapp.ui.screen.home.emailvalidation.successemail.SuccessEmailValidationFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class EmailValidationFragmentProvider {

    /**
     * ResendEmailValidationModule is added only to this fragment's subcomponent.
     */
    @ContributesAndroidInjector(modules = [ResendEmailValidationModule::class])
    internal abstract fun provideResendEmailValidationFragment(): ResendEmailValidationFragment

    @ContributesAndroidInjector
    internal abstract fun provideSuccessEmailValidationFragment(): SuccessEmailValidationFragment

}
