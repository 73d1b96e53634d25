/*
 * Registers Dagger Android injectors for the app's activities, plus a few fragments and services,
 * so each of them can have its members injected. Each abstract method makes Dagger generate a
 * subcomponent for the returned type, with the listed modules installed in it, and the methods
 * themselves are never called. A @PerActivity annotation on a method scopes that subcomponent, so
 * @PerActivity bindings in its modules are built once per injection. A method without it gets an
 * unscoped subcomponent, whose modules cannot hold such scoped bindings.
 */
package com.rendatix.driverapp.di

import com.rendatix.driver.base.di.PerActivity
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity
import com.rendatix.driver.incident.ui.IncidentActivity
import com.rendatix.driver.incident.ui.IncidentModule
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneFragmentProvider
import com.rendatix.driver.login.ui.LoginActivity
import com.rendatix.driver.login.ui.LoginFragmentProvider
import com.rendatix.driver.offer.ui.offer.OfferActivity
import com.rendatix.driver.offer.ui.offer.OfferModule
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule
import com.rendatix.driver.presignup.screen.PreSignUpActivity
import com.rendatix.driver.presignup.screen.PreSignUpFragmentProvider
import com.rendatix.driver.presignup.screen.PreSignUpModule
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity
import com.rendatix.driver.wallet.ui.statementitem.StatementItemModule
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity
import com.rendatix.driver.wallet.ui.statementlist.StatementListModule
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsActivityWithFinish
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsModule
import com.rendatix.driverapp.features.selfservice.di.SelfServiceFragmentProvider
import com.rendatix.driverapp.features.selfservice.di.SelfServiceModule
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanActivity
import com.rendatix.driverapp.legacy.activity.IncidentActivityOld
import com.rendatix.driverapp.legacy.activity.MainActivity
import com.rendatix.driverapp.legacy.activity.MainActivityModule
import com.rendatix.driverapp.legacy.activity.NewHomeActivityModule
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity
import com.rendatix.driverapp.legacy.activity.OrderCorpFragmentProvider
import com.rendatix.driverapp.legacy.activity.OrderProFragmentProvider
import com.rendatix.driverapp.legacy.activity.order.OrderProActivity
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupActivity
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupFragmentProvider
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupModule
import com.rendatix.driverapp.ui.screen.order.pickup.reportproblem.ReportPickupProblemActivity
import com.rendatix.driverapp.ui.screen.order.pickup.reportproblem.ReportPickupProblemModule
import com.rendatix.driverapp.legacy.activity.OrderOfferActivity
import com.rendatix.driverapp.legacy.activity.OrderRetailFragmentProvider
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivityFragmentProvider
import com.rendatix.driverapp.legacy.activity.retail.OrderRetailActivity
import com.rendatix.driverapp.legacy.base.BaseMenuActivity
import com.rendatix.driverapp.legacy.base.BaseOrderActivity
import com.rendatix.driverapp.legacy.location.BackgroundService
import com.rendatix.driverapp.ui.screen.dgd.DGDFragmentProvider
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsActivity
import com.rendatix.driverapp.ui.screen.drivethru.DriveThruFragmentProvider
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeActivity
import com.rendatix.driverapp.ui.screen.flecha.FlechaActivity
import com.rendatix.driverapp.ui.screen.home.HomeActivity
import com.rendatix.driverapp.ui.screen.home.HomeFragmentProvider
import com.rendatix.driverapp.ui.screen.home.HomeModule
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusPreSignUpCompletedFragment
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusPreSignUpCompletedFragmentProvider
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationActivity
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationFragmentProvider
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionActivity
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionFragmentProvider
import com.rendatix.driverapp.ui.screen.map.MapViewFragment
import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity
import com.rendatix.driverapp.ui.screen.splash.SplashActivity
import com.rendatix.driverapp.ui.screen.splash.SplashModule
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragmentProvider
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentMethodActivity
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentModule
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBindingModule {

    /**
     * There are no modules and only the scope, so the deeplink activity can receive only bindings
     * from the parent component.
     */
    @PerActivity
    @ContributesAndroidInjector
    internal abstract fun bindDeeplink(): DeeplinkActivity

    /**
     * SplashModule is installed only in this subcomponent, so its bindings reach the splash
     * activity and not other activities.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [SplashModule::class])
    internal abstract fun bindSplash(): SplashActivity

    /**
     * Only a fragment provider is installed here, so the login activity's own dependencies must
     * come from the parent component.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [LoginFragmentProvider::class])
    internal abstract fun bindLogin(): LoginActivity

    /**
     * Both modules go into one subcomponent, so bindings in either one can depend on bindings in
     * the other and on the parent's bindings.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [PreSignUpFragmentProvider::class, PreSignUpModule::class])
    internal abstract fun bindRegisterActivity(): PreSignUpActivity

    /**
     * The order of modules in the list has no effect, because Dagger merges all listed modules
     * into one subcomponent.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [HomeModule::class, HomeFragmentProvider::class])
    internal abstract fun bindHomeActivity(): HomeActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [NewHomeActivityModule::class])
    internal abstract fun bindNewHome(): NewHomeActivity

    /**
     * A fragment registered at this level, without a scope. Its subcomponent is a child of the
     * component that installs this module, so it cannot see any activity's module bindings.
     */
    @ContributesAndroidInjector
    internal abstract fun bindMapViewFragment(): MapViewFragment

    @PerActivity
    @ContributesAndroidInjector(modules = [OfferModule::class])
    internal abstract fun bindOffer(): OfferActivity

    @ContributesAndroidInjector
    internal abstract fun bindOfferPushActivity(): OfferPushActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [OfferExpandedModule::class])
    internal abstract fun bindOfferExpanded(): OfferExpandedActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [EmailValidationFragmentProvider::class])
    internal abstract fun bindEmailValidationActivity(): EmailValidationActivity

    @ContributesAndroidInjector(modules = [DriverStatusPreSignUpCompletedFragmentProvider::class])
    internal abstract fun bindDriverStatusPreSignUpCompletedFragmentActivity(): DriverStatusPreSignUpCompletedFragment

    @PerActivity
    @ContributesAndroidInjector(modules = [TransferPaymentModule::class])
    internal abstract fun bindTransferPayment(): TransferPaymentMethodActivity

    /**
     * A service, so Dagger Android reaches its injector through the application rather than
     * through any activity.
     */
    @ContributesAndroidInjector
    internal abstract fun bindBackgroundService(): BackgroundService

    @PerActivity
    @ContributesAndroidInjector(modules = [TermsAndConditionsFragmentProvider::class])
    internal abstract fun bindTermsAndConditiongsActivity(): TermsAndConditionsActivity

    /**
     * An empty modules array is the same as leaving it out, so only the scope and the parent's
     * bindings apply.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [])
    internal abstract fun bindIncidentActivityOld(): IncidentActivityOld

    @PerActivity
    @ContributesAndroidInjector(modules = [DGDFragmentProvider::class])
    internal abstract fun bindDGDInstructionsActivity(): DGDInstructionsActivity

    /**
     * Injectors are chosen by the exact runtime class, so this entry serves only objects whose
     * class is BaseOrderActivity itself; a subclass needs its own entry.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [])
    internal abstract fun bindBaseOrderActivity(): BaseOrderActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [DriveThruFragmentProvider::class])
    internal abstract fun bindQRCodeActivity(): QRCodeActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [MainActivityModule::class])
    internal abstract fun bindMainActivity(): MainActivity

    /**
     * The same exact-class rule as for BaseOrderActivity applies to BaseMenuActivity.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [])
    internal abstract fun bindBaseMenuActivity(): BaseMenuActivity

    /**
     * Like BackgroundService, this service is injected through the application's injector.
     */
    @ContributesAndroidInjector
    internal abstract fun bindRendatixFirebaseMessagingService(): RendatixFirebaseMessagingService

    @PerActivity
    @ContributesAndroidInjector(modules = [OrderCorpFragmentProvider::class])
    internal abstract fun bindOrderCorpActivity(): OrderCorpActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [OrderProFragmentProvider::class])
    internal abstract fun bindOrderProActivity(): OrderProActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [])
    internal abstract fun bindOrderOffer(): OrderOfferActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [OrderRetailFragmentProvider::class])
    internal abstract fun bindOrderRetailActivity(): OrderRetailActivity

    /**
     * It has a fragment provider but no scope, so any fragment injectors added by that provider
     * sit under an unscoped subcomponent.
     */
    @ContributesAndroidInjector(modules = [RequestSignatureActivityFragmentProvider::class])
    internal abstract fun bindRequestSignatureActivity(): RequestSignatureActivity

    @ContributesAndroidInjector(modules = [SelfServiceFragmentProvider::class, SelfServiceModule::class])
    internal abstract fun bindSelfSerivceActivity(): SelfServiceScanActivity

    /**
     * Unscoped, so OrderPendingPointsModule may contain only unscoped bindings.
     */
    @ContributesAndroidInjector(modules = [OrderPendingPointsModule::class])
    internal abstract fun bindOrderPendingPointsActivityWithFinish(): OrderPendingPointsActivityWithFinish

    @ContributesAndroidInjector(modules = [IncidentPhoneFragmentProvider::class])
    internal abstract fun bindIncidentPhoneActivity(): IncidentPhoneActivity

    /**
     * The item and list screens each get their own module, and neither subcomponent is scoped.
     */
    @ContributesAndroidInjector(modules = [StatementItemModule::class])
    internal abstract fun bindStatementItemActivity(): StatementItemActivity

    @ContributesAndroidInjector(modules = [StatementListModule::class])
    internal abstract fun bindStatementListActivity(): StatementListActivity

    /**
     * IncidentActivity and IncidentActivityOld are distinct keys, each with its own injector, and
     * only this one installs IncidentModule.
     */
    @ContributesAndroidInjector(modules = [IncidentModule::class])
    internal abstract fun bindIncidentActivity(): IncidentActivity

    /**
     * No scope and no modules, so the activity gets bindings from the parent component only.
     */
    @ContributesAndroidInjector
    internal abstract fun bindFlechaActivity(): FlechaActivity

    /**
     * Scoped but with no modules, so the scope has no bindings of its own to apply to here.
     */
    @PerActivity
    @ContributesAndroidInjector
    internal abstract fun bindWelcomeActivity(): WelcomeActivity

    /**
     * The only method without internal, so it is public; OrderResumeModule has no import, so it
     * resolves from this package.
     */
    @ContributesAndroidInjector(modules = [OrderResumeModule::class])
    abstract fun bindOrderResumeActivity(): OrderResumeActivity

    /**
     * Two modules in one unscoped subcomponent, so their bindings are visible to each other and to
     * any fragments the provider registers.
     */
    @ContributesAndroidInjector(modules = [OrderProBagPickupModule::class, OrderProBagPickupFragmentProvider::class])
    internal abstract fun bindOrderProBagPickupActivity(): OrderProBagPickupActivity

    @ContributesAndroidInjector(modules = [ReportPickupProblemModule::class])
    internal abstract fun bindReportPickupProblemActivity(): ReportPickupProblemActivity

    /**
     * Scoped, with only a fragment provider installed.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [OnboardingCategoryDescriptionFragmentProvider::class])
    internal abstract fun bindOnboardingCategoryDescriptionActivity(): OnboardingCategoryDescriptionActivity
}
