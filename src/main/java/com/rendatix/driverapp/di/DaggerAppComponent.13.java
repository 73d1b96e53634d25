package com.rendatix.driverapp.di;
import com.rendatix.driver.base.data.model.TransferMethod;
import com.rendatix.driver.base.data.updatehandler.WalletUpdateHandler;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;
import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driver.login.ui.LoginActivity;
import com.rendatix.driver.offer.ui.offer.OfferActivity;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity;
import com.rendatix.driver.presignup.screen.PreSignUpActivity;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity;
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity;
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService;
import com.rendatix.driverapp.data.usecase.DGDUseCase;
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
import com.rendatix.driverapp.ui.screen.dgd.DGDFragmentProvider_ProvideDGDInstructionsFragment$app_release;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsActivity;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsContentView;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsFragment;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsViewModel;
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
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentMethodActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentModule;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentModule_ProvideActionViewFactory;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentModule_ProvideContentViewFactory;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentModule_ProvideContentViewModelFactory;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentModule_ProvideTransferMethodFactory;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentModule_ProvideViewModelFactory;
import com.rendatix.driverapp.ui.screen.transferpayment.arch.action.TransferPaymentView;
import com.rendatix.driverapp.ui.screen.transferpayment.arch.action.TransferPaymentViewModel;
import com.rendatix.driverapp.ui.screen.transferpayment.arch.loading.TransferPaymentContentView;
import com.rendatix.driverapp.ui.screen.transferpayment.arch.loading.TransferPaymentContentViewModel;
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity;
import com.rendatix.driverapp.util.push.PushReceiver;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Read lazily by the DGD fragment view model each time one is built.
   */
  private Provider<DGDUseCase> dGDUseCaseProvider;

  /**
   * Each provider below yields a subcomponent factory and is placed in the class-keyed map under
   * its target class.
   */
  private Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory>
      checkpointWorkerSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory>
      preSignUpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory>
      emailValidationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory>
      dGDInstructionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory>
      deeplinkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory>
      rendatixFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory>
      backgroundServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory>
      offerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory>
      offerExpandedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory>
      newHomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory>
      baseMenuActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory>
      incidentActivityOldSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory>
      orderCorpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory>
      baseOrderActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory>
      orderResumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory>
      incidentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory>
      incidentPhoneActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory>
      driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory>
      orderPendingPointsActivityWithFinishSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory>
      flechaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory>
      offerPushActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory>
      mapViewFragmentSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.Factory>
      pushReceiverSubcomponentFactoryProvider;

  /**
   * Creates the per-activity subcomponent used when a DGDInstructionsActivity asks for injection
   * through the class-keyed map.
   */
  private final class DGDInstructionsActivitySubcomponentFactory
      implements ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindDGDInstructionsActivity$app_release
            .DGDInstructionsActivitySubcomponent
        create(DGDInstructionsActivity dGDInstructionsActivity) {
      // A null activity fails here with a NullPointerException instead of during injection.
      Preconditions.checkNotNull(dGDInstructionsActivity);
      return new DGDInstructionsActivitySubcomponentImpl(dGDInstructionsActivity);
    }
  }

  /**
   * Holds the activity so fragment subcomponents created inside it can reach it. It also supplies
   * the fragment injector for DGDInstructionsFragment.
   */
  private final class DGDInstructionsActivitySubcomponentImpl
      implements ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent {
    private final DGDInstructionsActivity dGDInstructionsActivity;

    private DGDInstructionsActivitySubcomponentImpl(DGDInstructionsActivity dGDInstructionsActivity) {

      this.dGDInstructionsActivity = dGDInstructionsActivity;
      // This must run after the activity is stored. A fragment injected later reads that field
      // through the outer instance.
      initialize(dGDInstructionsActivity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The capacity of 38 equals the number of entries below. Adding or removing a binding should
      // keep the two in step. Keys match the exact runtime class being injected. The
      // DGDInstructionsFragment entry comes from this activity subcomponent, so that fragment can
      // only be injected through this activity's injector. The raw Provider casts let the
      // differently typed subcomponent factories share one value type. The map is rebuilt on every
      // call.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(38)
          .put(CheckpointWorker.class, (Provider) DaggerAppComponent.this.checkpointWorkerSubcomponentFactoryProvider)
          .put(TaskWorker.class, (Provider) DaggerAppComponent.this.taskWorkerSubcomponentFactoryProvider)
          .put(SignatureWorker.class, (Provider) DaggerAppComponent.this.signatureWorkerSubcomponentFactoryProvider)
          .put(PreSignUpActivity.class, (Provider) DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider)
          .put(WelcomeActivity.class, (Provider) DaggerAppComponent.this.welcomeActivitySubcomponentFactoryProvider)
          .put(EmailValidationActivity.class, (Provider) DaggerAppComponent.this.emailValidationActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider)
          .put(TermsAndConditionsActivity.class, (Provider) DaggerAppComponent.this.termsAndConditionsActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider)
          .put(TransferPaymentMethodActivity.class, (Provider) DaggerAppComponent.this.transferPaymentMethodActivitySubcomponentFactoryProvider)
          .put(DGDInstructionsActivity.class, (Provider) DaggerAppComponent.this.dGDInstructionsActivitySubcomponentFactoryProvider)
          .put(DeeplinkActivity.class, (Provider) DaggerAppComponent.this.deeplinkActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider)
          .put(RendatixFirebaseMessagingService.class, (Provider) DaggerAppComponent.this.rendatixFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(BackgroundService.class, (Provider) DaggerAppComponent.this.backgroundServiceSubcomponentFactoryProvider)
          .put(OfferActivity.class, (Provider) DaggerAppComponent.this.offerActivitySubcomponentFactoryProvider)
          .put(OfferExpandedActivity.class, (Provider) DaggerAppComponent.this.offerExpandedActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider)
          .put(NewHomeActivity.class, (Provider) DaggerAppComponent.this.newHomeActivitySubcomponentFactoryProvider)
          .put(BaseMenuActivity.class, (Provider) DaggerAppComponent.this.baseMenuActivitySubcomponentFactoryProvider)
          .put(IncidentActivityOld.class, (Provider) DaggerAppComponent.this.incidentActivityOldSubcomponentFactoryProvider)
          .put(OrderCorpActivity.class, (Provider) DaggerAppComponent.this.orderCorpActivitySubcomponentFactoryProvider)
          .put(BaseOrderActivity.class, (Provider) DaggerAppComponent.this.baseOrderActivitySubcomponentFactoryProvider)
          .put(QRCodeActivity.class, (Provider) DaggerAppComponent.this.qRCodeActivitySubcomponentFactoryProvider)
          .put(OrderResumeActivity.class, (Provider) DaggerAppComponent.this.orderResumeActivitySubcomponentFactoryProvider)
          .put(IncidentActivity.class, (Provider) DaggerAppComponent.this.incidentActivitySubcomponentFactoryProvider)
          .put(
              IncidentPhoneActivity.class, (Provider) DaggerAppComponent.this.incidentPhoneActivitySubcomponentFactoryProvider)
          .put(
              SelfServiceScanActivity.class,
              (Provider) DaggerAppComponent.this.selfServiceScanActivitySubcomponentFactoryProvider)
          .put(
              DriverStatusPreSignUpCompletedFragment.class,
              (Provider) DaggerAppComponent.this.driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider)
          .put(
              StatementListActivity.class,
              (Provider) DaggerAppComponent.this.statementListActivitySubcomponentFactoryProvider)
          .put(
              StatementItemActivity.class,
              (Provider) DaggerAppComponent.this.statementItemActivitySubcomponentFactoryProvider)
          .put(
              RequestSignatureActivity.class,
              (Provider) DaggerAppComponent.this.requestSignatureActivitySubcomponentFactoryProvider)
          .put(
              OrderPendingPointsActivityWithFinish.class,
              (Provider) DaggerAppComponent.this.orderPendingPointsActivityWithFinishSubcomponentFactoryProvider)
          .put(FlechaActivity.class, (Provider) DaggerAppComponent.this.flechaActivitySubcomponentFactoryProvider)
          .put(OfferPushActivity.class, (Provider) DaggerAppComponent.this.offerPushActivitySubcomponentFactoryProvider)
          .put(MapViewFragment.class, (Provider) DaggerAppComponent.this.mapViewFragmentSubcomponentFactoryProvider)
          .put(PushReceiver.class, (Provider) DaggerAppComponent.this.pushReceiverSubcomponentFactoryProvider)
          .put(
              DGDInstructionsFragment.class,
              (Provider) dGDInstructionsFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second argument is the string-keyed map, which is always empty here, so lookups rely
      // only on the class-keyed map. A class with no entry makes injection fail inside
      // DispatchingAndroidInjector.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private void initialize(DGDInstructionsActivity activity) {
      // getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf reads this field, so it must be set
      // before any inject call. The constructor guarantees this by calling initialize. Each get()
      // returns a new fragment subcomponent factory.
      dGDInstructionsFragmentSubcomponentFactoryProvider =
          new Provider<DGDFragmentProvider_ProvideDGDInstructionsFragment$app_release.DGDInstructionsFragmentSubcomponent.Factory>() {
            @Override
            public DGDFragmentProvider_ProvideDGDInstructionsFragment$app_release
                    .DGDInstructionsFragmentSubcomponent.Factory
                get() {
              return new DGDInstructionsFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(DGDInstructionsActivity activity) {
      injectDGDInstructionsActivity(activity);
    }

    private DGDInstructionsActivity injectDGDInstructionsActivity(DGDInstructionsActivity activity) {
      // A fresh dispatching injector, and a fresh map with it, is built on every injection of the
      // activity.
      DGDInstructionsActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          activity, getDispatchingAndroidInjectorOfObject());
      return activity;
    }

    private final class DGDInstructionsFragmentSubcomponentImpl
        implements DGDFragmentProvider_ProvideDGDInstructionsFragment$app_release.DGDInstructionsFragmentSubcomponent {
      private final DGDInstructionsModule dGDInstructionsModule;

      /**
       * Only the module is stored. The fragment passed to the constructor is not used by this
       * class.
       */
      private DGDInstructionsFragmentSubcomponentImpl(
          DGDInstructionsModule dGDInstructionsModule, DGDInstructionsFragment fragment) {
        this.dGDInstructionsModule = dGDInstructionsModule;
      }

      private DGDInstructionsViewModel getDGDInstructionsViewModel() {
        // This is not cached, so every call builds a new view model from the module and the shared
        // DGD use case provider.
        return DGDInstructionsModule_ProvideViewModelFactory.provideViewModel(
            dGDInstructionsModule, DaggerAppComponent.this.dGDUseCaseProvider.get());
      }

      private DGDInstructionsContentView getDGDInstructionsContentView() {
        // The content view receives the enclosing activity, not the fragment. It also gets a view
        // model created just for this call.
        return DGDInstructionsModule_ProvideContentViewFactory.provideContentView(
            dGDInstructionsModule,
            DGDInstructionsActivitySubcomponentImpl.this.dGDInstructionsActivity,
            getDGDInstructionsViewModel());
      }

      @Override
      public void inject(DGDInstructionsFragment fragment) {
        injectDGDInstructionsFragment(fragment);
      }

      /**
       * Injecting the same fragment twice replaces its content view with one backed by a new view
       * model.
       */
      private DGDInstructionsFragment injectDGDInstructionsFragment(DGDInstructionsFragment fragment) {
        DGDInstructionsFragment_MembersInjector.injectContentView(
            fragment, getDGDInstructionsContentView());
        return fragment;
      }
    }

    /**
     * Makes one fragment subcomponent per create call. It is reached only through the provider set
     * in initialize.
     */
    private final class DGDInstructionsFragmentSubcomponentFactory
        implements DGDFragmentProvider_ProvideDGDInstructionsFragment$app_release.DGDInstructionsFragmentSubcomponent.Factory {
      @Override
      public DGDFragmentProvider_ProvideDGDInstructionsFragment$app_release
              .DGDInstructionsFragmentSubcomponent
          create(DGDInstructionsFragment dGDInstructionsFragment) {
        // A null fragment fails here with a NullPointerException.
        Preconditions.checkNotNull(dGDInstructionsFragment);
        // Each fragment subcomponent gets its own new DGDInstructionsModule. The fragment argument
        // is not kept by the subcomponent.
        return new DGDInstructionsFragmentSubcomponentImpl(
            new DGDInstructionsModule(), dGDInstructionsFragment);
      }
    }
  }

  /**
   * Per-activity graph for TransferPaymentMethodActivity. Objects cached with DoubleCheck live as
   * long as this instance and are not shared across activities.
   */
  private final class TransferPaymentMethodActivitySubcomponentImpl
      implements ActivityBindingModule_BindTransferPayment$app_release.TransferPaymentMethodActivitySubcomponent {
    private Provider<TransferPaymentMethodActivity> activityProvider;

    private Provider<TransferPaymentContentViewModel> provideContentViewModelProvider;

    private Provider<TransferMethod> provideTransferMethodProvider;

    private Provider<TransferPaymentViewModel> provideViewModelProvider;

    private final TransferPaymentMethodActivity transferPaymentMethodActivity;

    private final TransferPaymentModule transferPaymentModule;

    /**
     * The fields are set before initialize. The getters below read the fields, while initialize
     * works from the parameters.
     */
    private TransferPaymentMethodActivitySubcomponentImpl(
        TransferPaymentModule transferPaymentModuleParam,
        TransferPaymentMethodActivity transferPaymentMethodActivityParam) {
      this.transferPaymentMethodActivity = transferPaymentMethodActivityParam;
      this.transferPaymentModule = transferPaymentModuleParam;
      initialize(transferPaymentModuleParam, transferPaymentMethodActivityParam);
    }

    /**
     * This is not cached, and each call asks the module with this subcomponent's activity. In one
     * injection it is called twice, once for the action view and once for the transferMethod
     * field.
     */
    private TransferMethod getTransferMethod() {
      return TransferPaymentModule_ProvideTransferMethodFactory.provideTransferMethod(
          transferPaymentModule, transferPaymentMethodActivity);
    }

    private TransferPaymentView getTransferPaymentView() {
      // provideViewModelProvider.get() returns the cached view model. getTransferMethod() calls
      // the module again, so this TransferMethod is not the same call result as the one injected
      // later.
      return TransferPaymentModule_ProvideActionViewFactory.provideActionView(
          transferPaymentModule,
          transferPaymentMethodActivity,
          provideViewModelProvider.get(),
          getTransferMethod(),
          (WalletUpdateHandler) DaggerAppComponent.this.walletUpdateHandlerProvider.get());
    }

    /**
     * This shares the cached content view model with the action view model.
     */
    private TransferPaymentContentView getTransferPaymentContentView() {
      return TransferPaymentModule_ProvideContentViewFactory.provideContentView(
          transferPaymentModule,
          transferPaymentMethodActivity,
          provideContentViewModelProvider.get());
    }

    private void initialize(
        final TransferPaymentModule transferPaymentModuleParam,
        final TransferPaymentMethodActivity transferPaymentMethodActivityParam) {
      // The activity is wrapped in an InstanceFactory and stored in activityProvider in the same
      // expression that hands it to the transfer-method factory. provideTransferMethodProvider is
      // not wrapped in DoubleCheck, so every get() asks the module again for a TransferMethod.
      this.provideTransferMethodProvider =
          TransferPaymentModule_ProvideTransferMethodFactory.create(
              transferPaymentModuleParam,
              this.activityProvider = InstanceFactory.create(transferPaymentMethodActivityParam));
      // DoubleCheck caches the first content view model for the life of this subcomponent. It must
      // be assigned before provideViewModelProvider below, which captures this field by value.
      // Swapping the two assignments would hand a null provider to the view model factory.
      this.provideContentViewModelProvider =
          DoubleCheck.provider(
              TransferPaymentModule_ProvideContentViewModelFactory.create(
                  transferPaymentModuleParam,
                  DaggerAppComponent.this.transferPaymentUseCaseProvider,
                  provideTransferMethodProvider));
      // This is also cached per subcomponent. Because it receives the cached content view model
      // provider, the action view model and the content view share a single
      // TransferPaymentContentViewModel instance.
      this.provideViewModelProvider =
          DoubleCheck.provider(
              TransferPaymentModule_ProvideViewModelFactory.create(
                  transferPaymentModuleParam,
                  DaggerAppComponent.this.transferPaymentUseCaseProvider,
                  provideContentViewModelProvider,
                  provideTransferMethodProvider));
    }

    @Override
    public void inject(TransferPaymentMethodActivity activity) {
      injectTransferPaymentMethodActivity(activity);
    }

    private TransferPaymentMethodActivity injectTransferPaymentMethodActivity(
        TransferPaymentMethodActivity instance) {
      // The action view is built first, and building it triggers creation of both cached view
      // models. The content view then reuses the content view model created in that step. A second
      // TransferMethod lookup is made for the activity field.
      TransferPaymentMethodActivity_MembersInjector.injectActionView(
          instance, getTransferPaymentView());
      TransferPaymentMethodActivity_MembersInjector.injectContentView(
          instance, getTransferPaymentContentView());
      TransferPaymentMethodActivity_MembersInjector.injectTransferMethod(
          instance, getTransferMethod());
      return instance;
    }
  }

}
