package com.rendatix.driverapp.di;

import androidx.lifecycle.ViewModel;
import com.rendatix.driver.base.Validator_Factory;
import com.rendatix.driver.base.di.CustomViewModelFactory;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;
import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driver.login.ui.LoginActivity;
import com.rendatix.driver.offer.ui.offer.OfferActivity;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity;
import com.rendatix.driver.presignup.screen.PreSignUpActivity;
import com.rendatix.driver.presignup.screen.PreSignUpFragmentProvider_ProvideDriverGetDriverFragment$presignup_release;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity;
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity;
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService;
import com.rendatix.driverapp.data.usecase.emailvalidation.ValidationUseCase;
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
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity;
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusPreSignUpCompletedFragment;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationActivity;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationFragmentProvider_ProvideResendEmailValidationFragment$app_release;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationFragmentProvider_ProvideSuccessEmailValidationFragment$app_release;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailValidationFragment;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailValidationFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailValidationModule;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailValidationModule_ProvideViewModelFactory;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailValidationModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailViewModel;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.successemail.SuccessEmailValidationFragment;
import com.rendatix.driverapp.ui.screen.map.MapViewFragment;
import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity;
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity;
import com.rendatix.driverapp.ui.screen.splash.SplashActivity;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentMethodActivity;
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity;
import com.rendatix.driverapp.util.push.PushReceiver;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component. It holds one Provider per injectable Android class, and nested
 * subcomponents read these fields directly.
 */
public final class DaggerAppComponent implements AppComponent {


  /**
   * This is shared into every ResendEmailValidationFragment subcomponent. The resend view model's
   * use case therefore comes from this component, not from the activity subcomponent.
   */
  private Provider<ValidationUseCase> validationUseCaseProvider;

  private Provider<ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory> emailValidationActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory> checkpointWorkerSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory> preSignUpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory> dGDInstructionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory> deeplinkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory> rendatixFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory> backgroundServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory> offerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory> offerExpandedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory> newHomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory> baseMenuActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory> incidentActivityOldSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory> orderCorpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory> baseOrderActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory> orderResumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory> incidentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory> incidentPhoneActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory> driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory> orderPendingPointsActivityWithFinishSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory> flechaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory> offerPushActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory> mapViewFragmentSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.Factory> pushReceiverSubcomponentFactoryProvider;

  /**
   * Per-activity subcomponent for EmailValidationActivity. Its fragment-level providers live here,
   * so each activity instance gets its own pair.
   */
  private final class EmailValidationActivitySubcomponentImpl implements ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent {

    /**
     * The presized capacity of 39 matches the number of put calls. If you add or remove an entry,
     * keep the two in step. Each key must appear only once.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The two email-validation fragment entries read this subcomponent's providers. All other
      // entries read the outer component's fields. This lets the activity's injector resolve both
      // its own fragments and every app-wide class. If a fragment class is missing here, injecting
      // that fragment finds no factory.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39).put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider).put(ResendEmailValidationFragment.class, (Provider) resendEmailValidationFragmentSubcomponentFactoryProvider).put(SuccessEmailValidationFragment.class, (Provider) successEmailValidationFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new map and a new DispatchingAndroidInjector are built on every call. Nothing is cached
     * between injections. The second argument is an empty string-keyed map, so lookups go only
     * through the class-keyed map.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Both fragment providers are set up before the constructor returns. The map built in
     * getMapOf... needs them to be non-null by the time inject is called.
     */
    private EmailValidationActivitySubcomponentImpl(EmailValidationActivity activity) {
      initialize(activity);
    }

    /**
     * Each get() returns a new factory instance. No factory is held or reused between lookups.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EmailValidationActivity activity) {
      resendEmailValidationFragmentSubcomponentFactoryProvider = new Provider<EmailValidationFragmentProvider_ProvideResendEmailValidationFragment$app_release.ResendEmailValidationFragmentSubcomponent.Factory>() {
        @Override
        public EmailValidationFragmentProvider_ProvideResendEmailValidationFragment$app_release.ResendEmailValidationFragmentSubcomponent.Factory get() {
          return new ResendEmailValidationFragmentSubcomponentFactory();
        }
      };
      successEmailValidationFragmentSubcomponentFactoryProvider = new Provider<EmailValidationFragmentProvider_ProvideSuccessEmailValidationFragment$app_release.SuccessEmailValidationFragmentSubcomponent.Factory>() {
        @Override
        public EmailValidationFragmentProvider_ProvideSuccessEmailValidationFragment$app_release.SuccessEmailValidationFragmentSubcomponent.Factory get() {
          return new SuccessEmailValidationFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(EmailValidationActivity activity) {
      injectEmailValidationActivity(activity);
    }

    private EmailValidationActivity injectEmailValidationActivity(EmailValidationActivity instance) {
      // Child fragments are injected through this dispatcher. So the activity must be injected
      // before its fragments request injection.
      EmailValidationActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Each create call builds a new ResendEmailValidationModule, so module state is never shared
     * between fragments.
     */
    private final class ResendEmailValidationFragmentSubcomponentFactory implements EmailValidationFragmentProvider_ProvideResendEmailValidationFragment$app_release.ResendEmailValidationFragmentSubcomponent.Factory {
      @Override
      public EmailValidationFragmentProvider_ProvideResendEmailValidationFragment$app_release.ResendEmailValidationFragmentSubcomponent create(ResendEmailValidationFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new ResendEmailValidationFragmentSubcomponentImpl(new ResendEmailValidationModule(), fragment);
      }
    }

    private final class SuccessEmailValidationFragmentSubcomponentFactory implements EmailValidationFragmentProvider_ProvideSuccessEmailValidationFragment$app_release.SuccessEmailValidationFragmentSubcomponent.Factory {
      @Override
      public EmailValidationFragmentProvider_ProvideSuccessEmailValidationFragment$app_release.SuccessEmailValidationFragmentSubcomponent create(SuccessEmailValidationFragment fragment) {
        // A null fragment is rejected here, just as in the resend factory.
        Preconditions.checkNotNull(fragment);
        return new SuccessEmailValidationFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Fragment-level subcomponent. It keeps the fragment and its module so that every injection
     * can rebuild the view model lookup.
     */
    private final class ResendEmailValidationFragmentSubcomponentImpl implements EmailValidationFragmentProvider_ProvideResendEmailValidationFragment$app_release.ResendEmailValidationFragmentSubcomponent {
      private final ResendEmailValidationModule resendEmailValidationModule;

      private final ResendEmailValidationFragment arg0;

      private Provider<ViewModel> provideViewModelProvider;

      /**
       * The fields are assigned before initialize runs. The view model provider is created from
       * the same module instance that getResendEmailViewModel later passes on.
       */
      private ResendEmailValidationFragmentSubcomponentImpl(ResendEmailValidationModule resendEmailValidationModule, ResendEmailValidationFragment fragment) {

        this.arg0 = fragment;
        this.resendEmailValidationModule = resendEmailValidationModule;
        initialize(resendEmailValidationModule, fragment);

      }

      /**
       * Only ResendEmailViewModel is registered. The factory built from this map knows of no other
       * view model class.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ResendEmailViewModel.class, provideViewModelProvider);
      }

      /**
       * Each call wraps the map in a new CustomViewModelFactory.
       */
      private CustomViewModelFactory getCustomViewModelFactory() {
        return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * The view model is resolved through the module. The custom factory and the fragment held in
       * arg0 are passed along, not the fragment given to inject.
       */
      private ResendEmailViewModel getResendEmailViewModel() {
        return ResendEmailValidationModule_ProvideViewModelProvidersFactory.provideViewModelProviders(resendEmailValidationModule, getCustomViewModelFactory(), arg0);
      }

      /**
       * This must run before the first inject call, because getMapOf... reads
       * provideViewModelProvider. It combines the outer validationUseCaseProvider with a Validator
       * provider from Validator_Factory.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final ResendEmailValidationModule module, final ResendEmailValidationFragment fragment) {
        this.provideViewModelProvider = ResendEmailValidationModule_ProvideViewModelFactory.create(module, validationUseCaseProvider, Validator_Factory.create());
      }

      @Override
      public void inject(ResendEmailValidationFragment fragment) {
        injectResendEmailValidationFragment(fragment);
      }

      private ResendEmailValidationFragment injectResendEmailValidationFragment(ResendEmailValidationFragment instance) {
        // A view model is fetched on every injection and set on the fragment's viewModel member.
        ResendEmailValidationFragment_MembersInjector.injectViewModel(instance, getResendEmailViewModel());
        return instance;
      }
    }

    /**
     * This subcomponent keeps no state and sets no members. SuccessEmailValidationFragment gets
     * nothing injected through it.
     */
    private final class SuccessEmailValidationFragmentSubcomponentImpl implements EmailValidationFragmentProvider_ProvideSuccessEmailValidationFragment$app_release.SuccessEmailValidationFragmentSubcomponent {
      private SuccessEmailValidationFragmentSubcomponentImpl(SuccessEmailValidationFragment fragment) {

      }

      @Override
      public void inject(SuccessEmailValidationFragment fragment) {

      }
    }
  }

  /**
   * Creates one activity subcomponent per call. Calling create again for the same activity builds
   * a separate graph with new fragment providers.
   */
  private final class EmailValidationActivitySubcomponentFactory implements ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent create(EmailValidationActivity activity) {
      // A null activity throws NullPointerException, so no subcomponent is created for it.
      Preconditions.checkNotNull(activity);
      return new EmailValidationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent injects nothing. WelcomeActivity still needs its map entry so that
   * dispatching finds a factory for it.
   */
  private final class WelcomeActivitySubcomponentImpl implements ActivityBindingModule_BindWelcomeActivity$app_release.WelcomeActivitySubcomponent {
    @Override
    public void inject(WelcomeActivity activity) {

    }

    private WelcomeActivitySubcomponentImpl(WelcomeActivity activity) {

    }
  }

  /**
   * Every create call returns a new, stateless subcomponent.
   */
  private final class WelcomeActivitySubcomponentFactory implements ActivityBindingModule_BindWelcomeActivity$app_release.WelcomeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindWelcomeActivity$app_release.WelcomeActivitySubcomponent create(WelcomeActivity activity) {
      // A null activity is rejected here, before construction.
      Preconditions.checkNotNull(activity);
      return new WelcomeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This holds a provider of its own PreSignUpActivity and a provider for the DGD fragment
   * factory, so that fragments can be resolved per activity instance.
   */
  private final class PreSignUpActivitySubcomponentImpl implements ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent {
    private Provider<PreSignUpActivity> arg0Provider;

    private Provider<PreSignUpFragmentProvider_ProvideDriverGetDriverFragment$presignup_release.PreSignUpDGDFragmentSubcomponent.Factory> preSignUpDGDFragmentSubcomponentFactoryProvider;

  }

}
