package com.rendatix.driverapp.di;

import androidx.lifecycle.ViewModel;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;
import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driver.login.ui.LoginActivity;
import com.rendatix.driver.offer.ui.offer.OfferActivity;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity;
import com.rendatix.driver.presignup.screen.PreSignUpActivity;
import com.rendatix.driver.presignup.screen.PreSignUpActivity_MembersInjector;
import com.rendatix.driver.presignup.screen.PreSignUpFragmentProvider_ProvideDriverGetDriverFragment$presignup_release;
import com.rendatix.driver.presignup.screen.PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release;
import com.rendatix.driver.presignup.screen.PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$presignup_release;
import com.rendatix.driver.presignup.screen.PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$presignup_release;
import com.rendatix.driver.presignup.screen.PreSignUpModule;
import com.rendatix.driver.presignup.screen.PreSignUpModule_ProvidePreSignUpCacheFactory;
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache;
import com.rendatix.driver.presignup.screen.dgd.PreSignUpDGDFragment;
import com.rendatix.driver.presignup.screen.dgd.PreSignUpDGDFragment_MembersInjector;
import com.rendatix.driver.presignup.screen.dgd.arch.PreSignUpDGDModule;
import com.rendatix.driver.presignup.screen.dgd.arch.PreSignUpDGDModule_ProvideViewModelFactory;
import com.rendatix.driver.presignup.screen.dgd.arch.PreSignUpDGDViewModel;
import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoFragment;
import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneFragment;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity;
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity;
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService;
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
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root injector for the app. Every Android type that uses per-type injection gets its own
 * subcomponent factory provider, kept in the fields below.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds a provider whose get() returns a factory for one type's subcomponent. The
   * same provider is registered under that type's Class key in the injector maps.
   */
  private Provider<ActivityBindingModule_BindRegisterActivity$app_release
      .PreSignUpActivitySubcomponent.Factory>
      preSignUpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBackgroundService$app_release
      .BackgroundServiceSubcomponent.Factory>
      backgroundServiceSubcomponentFactoryProvider;

  private Provider<ApplicationModule_CheckPointWorker$app_release
      .CheckpointWorkerSubcomponent.Factory>
      checkpointWorkerSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseMenuActivity$app_release
      .BaseMenuActivitySubcomponent.Factory>
      baseMenuActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseOrderActivity$app_release
      .BaseOrderActivitySubcomponent.Factory>
      baseOrderActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release
      .DGDInstructionsActivitySubcomponent.Factory>
      dGDInstructionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDeeplink$app_release
      .DeeplinkActivitySubcomponent.Factory>
      deeplinkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release
      .DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory>
      driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindEmailValidationActivity$app_release
      .EmailValidationActivitySubcomponent.Factory>
      emailValidationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindFlechaActivity$app_release
      .FlechaActivitySubcomponent.Factory>
      flechaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindHomeActivity$app_release
      .HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivityOld$app_release
      .IncidentActivityOldSubcomponent.Factory>
      incidentActivityOldSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivity$app_release
      .IncidentActivitySubcomponent.Factory>
      incidentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release
      .IncidentPhoneActivitySubcomponent.Factory>
      incidentPhoneActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release
      .RendatixFirebaseMessagingServiceSubcomponent.Factory>
      rendatixFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLogin$app_release
      .LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity$app_release
      .MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMapViewFragment$app_release
      .MapViewFragmentSubcomponent.Factory>
      mapViewFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindNewHome$app_release
      .NewHomeActivitySubcomponent.Factory>
      newHomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOffer$app_release
      .OfferActivitySubcomponent.Factory>
      offerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferExpanded$app_release
      .OfferExpandedActivitySubcomponent.Factory>
      offerExpandedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferPushActivity$app_release
      .OfferPushActivitySubcomponent.Factory>
      offerPushActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderCorpActivity$app_release
      .OrderCorpActivitySubcomponent.Factory>
      orderCorpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release
      .OrderPendingPointsActivityWithFinishSubcomponent.Factory>
      orderPendingPointsActivityWithFinishSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderResumeActivity
      .OrderResumeActivitySubcomponent.Factory>
      orderResumeActivitySubcomponentFactoryProvider;

  private Provider<BroadcastReceiverModule_ContributesPushReceiver
      .PushReceiverSubcomponent.Factory>
      pushReceiverSubcomponentFactoryProvider;

  /**
   * Subcomponent for one PreSignUpActivity instance. It keeps the activity and the module so the
   * cache and the fragment injectors can reach them. Its fragment subcomponents are inner classes,
   * so they can see both these fields and the outer component's providers.
   */
  private final class PreSignUpActivitySubcomponentImpl
      implements ActivityBindingModule_BindRegisterActivity$app_release
          .PreSignUpActivitySubcomponent {
    private final PreSignUpModule preSignUpModule;

    private final PreSignUpActivity arg0;

    private Provider<PreSignUpActivity> arg0Provider;

    private Provider<PreSignUpCache> providePreSignUpCacheProvider;

    private Provider<PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$presignup_release
        .RegisterPhoneFragmentSubcomponent.Factory>
        registerPhoneFragmentSubcomponentFactoryProvider;

    private Provider<PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$presignup_release
        .VerifyPhoneFragmentSubcomponent.Factory>
        verifyPhoneFragmentSubcomponentFactoryProvider;

    private Provider<PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release
        .PreSignUpPersonalInfoFragmentSubcomponent.Factory>
        preSignUpPersonalInfoFragmentSubcomponentFactoryProvider;

    /**
     * The activity passed in is the instance being injected. Code reached from here treats it as
     * non-null: InstanceFactory.create in initialize rejects null.
     */
    private PreSignUpActivitySubcomponentImpl(
        PreSignUpModule preSignUpModuleParam, PreSignUpActivity preSignUpActivityParam) {
      this.arg0 = preSignUpActivityParam;
      this.preSignUpModule = preSignUpModuleParam;
      // Must run last in the constructor. The providers it builds read preSignUpActivityParam, and
      // the getters here read the fields set just above.
      initialize(preSignUpModuleParam, preSignUpActivityParam);
    }

    // Injector factories for every bound Android type, including this activity's fragments.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 41 is only a sizing hint for the map builder. Every type with a subcomponent must have an
      // entry here, or a fragment or activity of that type cannot be injected through this
      // activity's dispatcher. Beyond the app-wide bindings, this map adds the four pre-sign-up
      // fragment factories, so those fragments are injectable only from inside PreSignUpActivity.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41)
          .put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider)
          .put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider)
          .put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider)
          .put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider)
          .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
          .put(
              EmailValidationActivity.class,
              (Provider) emailValidationActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
          .put(
              TermsAndConditionsActivity.class,
              (Provider) termsAndConditionsActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
          .put(
              TransferPaymentMethodActivity.class,
              (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider)
          .put(
              DGDInstructionsActivity.class,
              (Provider) dGDInstructionsActivitySubcomponentFactoryProvider)
          .put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(
              RendatixFirebaseMessagingService.class,
              (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider)
          .put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider)
          .put(OfferExpandedActivity.class,
              (Provider) offerExpandedActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider)
          .put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider)
          .put(
              IncidentActivityOld.class,
              (Provider) incidentActivityOldSubcomponentFactoryProvider)
          .put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider)
          .put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider)
          .put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider)
          .put(OrderResumeActivity.class, (Provider) orderResumeActivitySubcomponentFactoryProvider)
          .put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider)
          .put(
              IncidentPhoneActivity.class,
              (Provider) incidentPhoneActivitySubcomponentFactoryProvider)
          .put(
              SelfServiceScanActivity.class,
              (Provider) selfServiceScanActivitySubcomponentFactoryProvider)
          .put(
              DriverStatusPreSignUpCompletedFragment.class,
              (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider)
          .put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider)
          .put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider)
          .put(
              RequestSignatureActivity.class,
              (Provider) requestSignatureActivitySubcomponentFactoryProvider)
          .put(
              OrderPendingPointsActivityWithFinish.class,
              (Provider)
                  orderPendingPointsActivityWithFinishSubcomponentFactoryProvider)
          .put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider)
          .put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider)
          .put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider)
          .put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider)
          .put(RegisterPhoneFragment.class, (Provider) registerPhoneFragmentSubcomponentFactoryProvider)
          .put(
              com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment.class,
              (Provider) verifyPhoneFragmentSubcomponentFactoryProvider)
          .put(
              PreSignUpPersonalInfoFragment.class,
              (Provider) preSignUpPersonalInfoFragmentSubcomponentFactoryProvider)
          .put(
              PreSignUpDGDFragment.class,
              (Provider) preSignUpDGDFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new dispatcher and a new map are built on every call. The second argument is empty because
     * no bindings here are keyed by class name.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    /**
     * Calls the module method directly on each call and passes this activity. Nothing here caches
     * the result, so each caller gets whatever the module returns for one call.
     */
    private PreSignUpCache getPreSignUpCache() {
      return PreSignUpModule_ProvidePreSignUpCacheFactory.providePreSignUpCache(
          preSignUpModule, arg0);
    }

    /**
     * Sets up the providers for the fragment subcomponent factories and the activity-bound cache.
     * Each anonymous provider returns a new, stateless factory on every get(), so callers must not
     * count on getting the same factory instance twice.
     */
    private void initialize(
        final PreSignUpModule preSignUpModuleParam,
        final PreSignUpActivity preSignUpActivityParam) {
      this.registerPhoneFragmentSubcomponentFactoryProvider =
          new Provider<
              PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$presignup_release
                  .RegisterPhoneFragmentSubcomponent.Factory>() {
            @Override
            public
                PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$presignup_release
                    .RegisterPhoneFragmentSubcomponent.Factory
                get() {
              return new RegisterPhoneFragmentSubcomponentFactory();
            }
          };
      this.verifyPhoneFragmentSubcomponentFactoryProvider =
          new Provider<
              PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$presignup_release
                  .VerifyPhoneFragmentSubcomponent.Factory>() {
            @Override
            public
                PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$presignup_release
                    .VerifyPhoneFragmentSubcomponent.Factory
                get() {
              return new PSUFP_PVPF$__VerifyPhoneFragmentSubcomponentFactory();
            }
          };
      this.preSignUpPersonalInfoFragmentSubcomponentFactoryProvider =
          new Provider<
              PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release
                  .PreSignUpPersonalInfoFragmentSubcomponent.Factory>() {
            @Override
            public
                PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release
                    .PreSignUpPersonalInfoFragmentSubcomponent.Factory
                get() {
              return new PreSignUpPersonalInfoFragmentSubcomponentFactory();
            }
          };
      // This provider is stored on the enclosing component, not on this subcomponent. The map in
      // getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf reads it from there for
      // PreSignUpDGDFragment, so it holds the factory set up by the most recently built
      // PreSignUpActivity subcomponent.
      DaggerAppComponent.this.preSignUpDGDFragmentSubcomponentFactoryProvider =
          new Provider<
              PreSignUpFragmentProvider_ProvideDriverGetDriverFragment$presignup_release
                  .PreSignUpDGDFragmentSubcomponent.Factory>() {
            @Override
            public
                PreSignUpFragmentProvider_ProvideDriverGetDriverFragment$presignup_release
                    .PreSignUpDGDFragmentSubcomponent.Factory
                get() {
              return new PreSignUpDGDFragmentSubcomponentFactory();
            }
          };
      // Wraps the existing activity instance, so every get() returns that same object.
      this.arg0Provider = InstanceFactory.create(preSignUpActivityParam);
      // Must come after arg0Provider is assigned. Otherwise the cache factory would receive a null
      // provider for the activity.
      this.providePreSignUpCacheProvider =
          PreSignUpModule_ProvidePreSignUpCacheFactory.create(
              preSignUpModuleParam, arg0Provider);
    }

    /**
     * Entry point used when PreSignUpActivity asks to be injected.
     */
    @Override
    public void inject(PreSignUpActivity activity) {
      injectPreSignUpActivity(activity);
    }

    private PreSignUpActivity injectPreSignUpActivity(PreSignUpActivity instance) {
      // Gives the activity a dispatcher that fragments attached to it use to find their own
      // injectors.
      PreSignUpActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Fragment subcomponent for PreSignUpDGDFragment. The fragment argument is not stored, because
     * its injections need only the module and the shared use-case provider.
     */
    private final class PreSignUpDGDFragmentSubcomponentImpl
        implements PreSignUpFragmentProvider_ProvideDriverGetDriverFragment$presignup_release
            .PreSignUpDGDFragmentSubcomponent {
      private final PreSignUpDGDModule preSignUpDGDModule;

      private PreSignUpDGDFragmentSubcomponentImpl(
          PreSignUpDGDModule preSignUpDGDModuleParam,
          PreSignUpDGDFragment preSignUpDGDFragmentParam) {
        this.preSignUpDGDModule = preSignUpDGDModuleParam;
      }

      /**
       * Builds a new view model on each call from the module and the current use case from the
       * enclosing provider. Nothing here keeps the view model across injections.
       */
      private PreSignUpDGDViewModel getPreSignUpDGDViewModel() {
        return PreSignUpDGDModule_ProvideViewModelFactory.provideViewModel(
            preSignUpDGDModule, preSignUpDGDUseCaseProvider.get());
      }

      @Override
      public void inject(PreSignUpDGDFragment fragment) {
        injectPreSignUpDGDFragment(fragment);
      }

      private PreSignUpDGDFragment injectPreSignUpDGDFragment(PreSignUpDGDFragment instance) {
        // Navigation is injected before the view model. Neither call here depends on the other, so
        // the order matters only if the members injector gives it meaning.
        PreSignUpDGDFragment_MembersInjector.injectHomeNavigation(
            instance, getNamedModuleNavigation());
        PreSignUpDGDFragment_MembersInjector.injectViewModel(
            instance, getPreSignUpDGDViewModel());
        return instance;
      }
    }

    /**
     * Creates one fragment subcomponent per fragment instance.
     */
    private final class PreSignUpDGDFragmentSubcomponentFactory
        implements
            PreSignUpFragmentProvider_ProvideDriverGetDriverFragment$presignup_release
                .PreSignUpDGDFragmentSubcomponent.Factory {
      @Override
      public PreSignUpFragmentProvider_ProvideDriverGetDriverFragment$presignup_release
          .PreSignUpDGDFragmentSubcomponent create(PreSignUpDGDFragment fragment) {
        // Fails fast with a NullPointerException on a null fragment, before any module or
        // subcomponent is built.
        Preconditions.checkNotNull(fragment);
        // Each fragment gets a fresh PreSignUpDGDModule, so no module state is shared between
        // fragment instances.
        return new PreSignUpDGDFragmentSubcomponentImpl(new PreSignUpDGDModule(), fragment);
      }
    }

    /**
     * Subcomponent for PreSignUpPersonalInfoFragment. It keeps the fragment and a provider for it,
     * plus a provider of a map of view models keyed for that screen.
     */
    private final class PreSignUpPersonalInfoFragmentSubcomponentImpl
        implements PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release
            .PreSignUpPersonalInfoFragmentSubcomponent {
      private final PreSignUpPersonalInfoFragment arg0;

      private Provider<ViewModel> provideViewModelMapProvider;

      private Provider<PreSignUpPersonalInfoFragment> arg0Provider;
    }
  }
}
