package com.rendatix.driverapp.di;

import androidx.lifecycle.ViewModel;
import com.rendatix.driver.base.di.CustomViewModelFactory;
import com.rendatix.driver.base.di.CustomViewModelFactory_Factory;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;
import com.rendatix.driver.base.util.SystemData;
import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driver.login.ui.LoginActivity;
import com.rendatix.driver.offer.ui.offer.OfferActivity;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity;
import com.rendatix.driver.presignup.screen.PreSignUpActivity;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity;
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity;
import com.rendatix.driverapp.data.network.DriverService;
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService;
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase;
import com.rendatix.driverapp.data.usecase.termsandconditions.TermsAndConditionsUseCase;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker;
import com.rendatix.driverapp.data.worker.signature.SignatureWorker;
import com.rendatix.driverapp.data.worker.task.TaskWorker;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsActivityWithFinish;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanActivity;
import com.rendatix.driverapp.legacy.activity.IncidentActivityOld;
import com.rendatix.driverapp.legacy.activity.MainActivity;
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity;
import com.rendatix.driverapp.legacy.location.BackgroundService;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsActivity;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeActivity;
import com.rendatix.driverapp.ui.screen.flecha.FlechaActivity;
import com.rendatix.driverapp.ui.screen.home.HomeActivity;
import com.rendatix.driverapp.ui.screen.home.HomeFragmentProvider_ProvideEmailValidationFragment$app_release;
import com.rendatix.driverapp.ui.screen.home.HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release;
import com.rendatix.driverapp.ui.screen.home.HomeModule;
import com.rendatix.driverapp.ui.screen.home.HomeModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.home.HomeViewModel;
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity;
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusEmailNotValidatedFragment;
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusPreSignUpCompletedFragment;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationActivity;
import com.rendatix.driverapp.ui.screen.map.MapViewFragment;
import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity;
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity;
import com.rendatix.driverapp.ui.screen.splash.SplashActivity;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsInfoViewModel;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule_ProvideInfoViewModelFactory;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule_ProvideViewModelFactory;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsViewModel;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentMethodActivity;
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity;
import com.rendatix.driverapp.util.push.PushReceiver;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // The subcomponent factory providers below are read by the HomeActivity injector map through
  // DaggerAppComponent.this. They must all be assigned before that map is built, or the map would
  // hold null providers.
  private Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory> backgroundServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory> baseMenuActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory> baseOrderActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory> checkpointWorkerSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory> dGDInstructionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory> deeplinkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory> driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory> emailValidationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory> flechaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory> incidentActivityOldSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory> incidentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory> incidentPhoneActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory> rendatixFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory> mapViewFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory> newHomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory> offerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory> offerExpandedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory> offerPushActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory> orderCorpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory> orderResumeActivitySubcomponentFactoryProvider;

  // Read by subcomponents through the outer instance. Each one must be assigned before any
  // subcomponent that uses it is created.
  private Provider<SystemData> systemDataProvider;

  // Passed into the terms view model provider of each terms fragment subcomponent. It must be set
  // before such a subcomponent runs initialize.
  private Provider<TermsAndConditionsUseCase> termsAndConditionsUseCaseProvider;

  private final class TermsAndConditionsActivitySubcomponentFactory implements ActivityBindingModule_BindTermsAndConditiongsActivity$app_release.TermsAndConditionsActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindTermsAndConditiongsActivity$app_release.TermsAndConditionsActivitySubcomponent create(TermsAndConditionsActivity activity) {
      // A null activity fails here, so TermsAndConditionsActivitySubcomponentImpl never holds a
      // null activity.
      Preconditions.checkNotNull(activity);
      return new TermsAndConditionsActivitySubcomponentImpl(activity);
    }
  }

  // One instance per HomeActivity being injected. It keeps the activity and its HomeModule for the
  // life of the subcomponent, so the getters below always build against that same activity.
  private final class HomeActivitySubcomponentImpl implements ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent {
    private Provider<HomeActivity> arg0Provider;

    private Provider<SystemData> systemDataProvider;

    private Provider<DriverService> driverServiceProvider;

    private Provider<DriverUseCase> driverUseCaseProvider;

    private Provider<ViewModel> provideViewModelProvider;

    private Provider<HomeFragmentProvider_ProvideEmailValidationFragment$app_release.DriverStatusEmailNotValidatedFragmentSubcomponent.Factory> driverStatusEmailNotValidatedFragmentSubcomponentFactoryProvider;

    private Provider<HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory> termsAndConditionsFragmentSubcomponentFactoryProvider;

    private final HomeActivity arg0;

    private final HomeModule homeModule;

    /**
     * The fields are assigned before initialize runs, so initialize and the getters can read
     * homeModule and arg0.
     */
    private HomeActivitySubcomponentImpl(HomeModule homeModuleParam, HomeActivity activityParam) {
      this.homeModule = homeModuleParam;
      this.arg0 = activityParam;
      initialize(homeModuleParam, activityParam);
    }

    /**
     * Only HomeViewModel is mapped. A CustomViewModelFactory built from this map has a provider
     * for no other view model class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The cast is needed because the provider is typed to ViewModel while the map value type is
      // Provider<ViewModel>. The provider itself is not resolved here.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HomeViewModel.class, (Provider) provideViewModelProvider);
    }

    /**
     * Builds a new factory on each call. The map it wraps is also rebuilt each time, but the same
     * provider sits behind it.
     */
    private CustomViewModelFactory getCustomViewModelFactory() {
      return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private HomeViewModel getHomeViewModel() {
      // Each call asks the module again with a fresh factory and the activity held by this
      // subcomponent. Whether that yields a new or a reused HomeViewModel is up to
      // provideViewModelProviders.
      return HomeModule_ProvideViewModelProvidersFactory.provideViewModelProviders(homeModule, getCustomViewModelFactory(), arg0);
    }

    /**
     * Holds 39 entries, matching the size given to newMapBuilder. The first 37 come from the outer
     * component and are shared by every subcomponent. The last two, the email-not-validated
     * fragment and the terms fragment, come from this subcomponent's own providers. Those two are
     * only found when injecting through this HomeActivity subcomponent. A class added here needs
     * the size raised to match. Each key must appear once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39).put(CheckpointWorker.class, (Provider) DaggerAppComponent.this.checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) DaggerAppComponent.this.taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) DaggerAppComponent.this.signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) DaggerAppComponent.this.welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) DaggerAppComponent.this.emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) DaggerAppComponent.this.termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) DaggerAppComponent.this.transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) DaggerAppComponent.this.dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) DaggerAppComponent.this.deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) DaggerAppComponent.this.rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) DaggerAppComponent.this.backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) DaggerAppComponent.this.offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) DaggerAppComponent.this.offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) DaggerAppComponent.this.newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) DaggerAppComponent.this.baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) DaggerAppComponent.this.incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) DaggerAppComponent.this.orderCorpActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) DaggerAppComponent.this.baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) DaggerAppComponent.this.qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) DaggerAppComponent.this.orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) DaggerAppComponent.this.incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) DaggerAppComponent.this.incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) DaggerAppComponent.this.selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) DaggerAppComponent.this.driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) DaggerAppComponent.this.statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) DaggerAppComponent.this.statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) DaggerAppComponent.this.requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) DaggerAppComponent.this.orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) DaggerAppComponent.this.flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) DaggerAppComponent.this.offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) DaggerAppComponent.this.mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) DaggerAppComponent.this.pushReceiverSubcomponentFactoryProvider).put(DriverStatusEmailNotValidatedFragment.class, (Provider) driverStatusEmailNotValidatedFragmentSubcomponentFactoryProvider).put(TermsAndConditionsFragment.class, (Provider) termsAndConditionsFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map holds injectors keyed by class name. It is empty, so lookups rely only on
      // the class-keyed map above. A class missing from that map has no injector.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }
  }

  private final class TermsAndConditionsActivitySubcomponentImpl implements ActivityBindingModule_BindTermsAndConditiongsActivity$app_release.TermsAndConditionsActivitySubcomponent {
    private final class TACFP_PTACF$__TermsAndConditionsFragmentSubcomponentFactory implements TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory {
      @Override
      public TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent create(TermsAndConditionsFragment fragment) {
        // A null fragment fails here with an exception, before any subcomponent or module is made.
        Preconditions.checkNotNull(fragment);
        // A new TermsAndConditionsModule is made for every fragment subcomponent, so no module
        // state is shared between fragments.
        return new TACFP_PTACF$__TermsAndConditionsFragmentSubcomponentImpl(new TermsAndConditionsModule(), fragment);
      }
    }

    /**
     * Per-fragment graph. Its providers are only valid after initialize has run with the module
     * and fragment given to create().
     */
    private final class TACFP_PTACF$__TermsAndConditionsFragmentSubcomponentImpl implements TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent {
      private Provider<TermsAndConditionsFragment> arg0Provider;

      private Provider<TermsAndConditionsInfoViewModel> provideInfoViewModelProvidersProvider;

      private Provider<ViewModel> provideInfoViewModelProvider;

      private Provider<ViewModel> provideViewModelProvider;

      private Provider<CustomViewModelFactory> customViewModelFactoryProvider;

      private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

      @SuppressWarnings("unchecked")
      private void initialize(final TermsAndConditionsModule moduleParam, final TermsAndConditionsFragment fragmentParam) {
        // Only the module is needed here, so this provider can be built first and put straight
        // into the map.
        this.provideInfoViewModelProvider = TermsAndConditionsModule_ProvideInfoViewModelFactory.create(moduleParam);
        // Bound further down, as it depends on the view model factory that also provides it.
        this.provideViewModelProvider = new DelegateFactory<>();
        // Two entries, matching the builder size of 2. Both providers are stored, not resolved, so
        // building the map does not create a view model. The second entry is still an unbound
        // DelegateFactory at this point, which is allowed because it is only read later.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(TermsAndConditionsInfoViewModel.class, provideInfoViewModelProvider)
            .put(TermsAndConditionsViewModel.class, provideViewModelProvider)
            .build();
        // Wraps the map provider rather than a map. Each get() on this provider gives a
        // CustomViewModelFactory that sees the same two providers, including the delegate once it
        // is bound.
        this.customViewModelFactoryProvider = CustomViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
        // Exposes the fragment passed to create() as a provider. Every get() returns that same
        // instance.
        this.arg0Provider = InstanceFactory.create(fragmentParam);
        // Depends on both the view model factory and the fragment instance, so it must come after
        // both lines above. It is the value passed into the terms view model, which is what
        // creates the cycle.
        this.provideInfoViewModelProvidersProvider = TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory.create(moduleParam, (Provider) customViewModelFactoryProvider, (Provider) arg0Provider);
        // Closes the cycle opened by the DelegateFactory above. The terms view model needs the
        // info view model. That one is built through the CustomViewModelFactory, whose map already
        // holds provideViewModelProvider. Until this call runs, calling get() on
        // provideViewModelProvider throws. So nothing may resolve the map, the factory or the info
        // view model provider before initialize has returned.
        DelegateFactory.setDelegate(provideViewModelProvider, TermsAndConditionsModule_ProvideViewModelFactory.create(moduleParam, DaggerAppComponent.this.termsAndConditionsUseCaseProvider, (Provider) provideInfoViewModelProvidersProvider));
      }

      @Override
      public void inject(TermsAndConditionsFragment fragment) {
        injectTermsAndConditionsFragment(fragment);
      }

      /**
       * The info view model is injected before the main view model. Both go through the providers
       * set up in initialize, so inject must not run before the constructor has finished
       * initialize. It returns the same instance it was given.
       */
      private TermsAndConditionsFragment injectTermsAndConditionsFragment(
          TermsAndConditionsFragment instance) {
        TermsAndConditionsFragment_MembersInjector.injectTermsInfoViewModel(instance, getTermsAndConditionsInfoViewModel());
        TermsAndConditionsFragment_MembersInjector.injectViewModel(instance, getTermsAndConditionsViewModel());
        return instance;
      }
    }
  }
}
