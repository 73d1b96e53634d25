package com.rendatix.driverapp.di;
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;
import com.rendatix.driver.incident.data.IncidentClient;
import com.rendatix.driver.incident.data.IncidentUseCase;
import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow;
import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity_MembersInjector;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneFragmentProvider_ProvideIncidentPhoneResolutionFragment$incident_release;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneModule;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneModule_ProvideReportIdFactory;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneModule_ProvideViewModelFactory;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneModule_ProvideWorkflowFactory;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneViewModel;
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneDescriptionFragment;
import com.rendatix.driver.incident.ui.incidentphone.resolution.IncidentPhoneResolutionFragment;
import com.rendatix.driver.incident.ui.incidentphone.resolution.IncidentPhoneResolutionFragment_MembersInjector;
import com.rendatix.driver.login.ui.LoginActivity;
import com.rendatix.driver.offer.ui.offer.OfferActivity;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity;
import com.rendatix.driver.presignup.screen.PreSignUpActivity;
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
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {

    /**
     * This is the per-activity scope for IncidentPhoneActivity. The order id, report id and
     * workflow passed to the incident view models all come from arg0, the activity this
     * subcomponent was created for.
     */
    private final class IncidentPhoneActivitySubcomponentImpl implements ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent {
        private final IncidentPhoneActivity arg0;

        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            // A fresh dispatching injector is built on every call, so the activity gets one whose
            // map includes the two incident phone fragment factories set up in initialize. The
            // second map is empty because no string-keyed injector factories are bound.
            return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The map's initial capacity of 39 matches the number of put calls that follow. Each
            // key is the concrete class being injected, so an injector lookup by runtime class
            // finds only exact matches, not subclasses. Adding a new injectable Activity,
            // Fragment, Service, Worker or Receiver means adding a put here, or injection for it
            // fails at runtime. The raw Provider casts are needed because each field carries its
            // own subcomponent Factory type, while the map holds the wildcard
            // AndroidInjector.Factory type.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39).put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider).put(IncidentPhoneDescriptionFragment.class, (Provider) incidentPhoneDescriptionFragmentSubcomponentFactoryProvider).put(IncidentPhoneResolutionFragment.class, (Provider) incidentPhoneResolutionFragmentSubcomponentFactoryProvider).build();
        }

        /**
         * These two providers must be assigned before the activity is injected. The dispatching
         * injector handed to the activity reads them when its map is built, and a null entry would
         * break fragment injection.
         */
        private void initialize(final IncidentPhoneActivity incidentPhoneActivityArg) {
            incidentPhoneDescriptionFragmentSubcomponentFactoryProvider = new Provider<IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release.IncidentPhoneDescriptionFragmentSubcomponent.Factory>() {
                @Override
                public IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release.IncidentPhoneDescriptionFragmentSubcomponent.Factory get() {
                    // Each get returns a new factory. Nothing is cached, so every fragment
                    // injection goes through a separate factory instance.
                    return new IncidentPhoneDescriptionFragmentSubcomponentFactory();
                }
            };
            incidentPhoneResolutionFragmentSubcomponentFactoryProvider = new Provider<IncidentPhoneFragmentProvider_ProvideIncidentPhoneResolutionFragment$incident_release.IncidentPhoneResolutionFragmentSubcomponent.Factory>() {
                @Override
                public IncidentPhoneFragmentProvider_ProvideIncidentPhoneResolutionFragment$incident_release.IncidentPhoneResolutionFragmentSubcomponent.Factory get() {
                    return new IncidentPhoneResolutionFragmentSubcomponentFactory();
                }
            };
        }

        @Override
        public void inject(IncidentPhoneActivity activity) {
            injectIncidentPhoneActivity(activity);
        }

        private IncidentPhoneActivity injectIncidentPhoneActivity(IncidentPhoneActivity instance) {
            // The activity receives only the fragment dispatching injector. The description and
            // resolution fragments later use it to find their own subcomponent factories by class.
            IncidentPhoneActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        private final class IncidentPhoneResolutionFragmentSubcomponentFactory implements IncidentPhoneFragmentProvider_ProvideIncidentPhoneResolutionFragment$incident_release.IncidentPhoneResolutionFragmentSubcomponent.Factory {
            @Override
            public IncidentPhoneFragmentProvider_ProvideIncidentPhoneResolutionFragment$incident_release.IncidentPhoneResolutionFragmentSubcomponent create(IncidentPhoneResolutionFragment fragment) {
                // A null fragment is rejected here, before any subcomponent is built.
                Preconditions.checkNotNull(fragment);
                // Every resolution fragment gets its own IncidentPhoneModule. No module state is
                // shared between fragments or with the description fragment.
                return new IncidentPhoneResolutionFragmentSubcomponentImpl(new IncidentPhoneModule(), fragment);
            }
        }

        private final class IncidentPhoneDescriptionFragmentSubcomponentImpl implements IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release.IncidentPhoneDescriptionFragmentSubcomponent {
            /**
             * Holds the module passed in when this description fragment's subcomponent is created.
             * Order id, report id, workflow and view model are all provided through it.
             */
            private final IncidentPhoneModule incidentPhoneModule;

            private IncidentPhoneDescriptionFragmentSubcomponentImpl(IncidentPhoneModule incidentPhoneModuleArg, IncidentPhoneDescriptionFragment fragmentArg) {

                this.incidentPhoneModule = incidentPhoneModuleArg;

            }

            /**
             * A new IncidentClient is built on each call. It pairs the app-wide REST interface
             * with the ApolloWrapper taken from the shared apolloWrapperProvider, so its lifetime
             * follows that provider's scoping.
             */
            private IncidentClient getIncidentClient() {
                return new IncidentClient(DaggerAppComponent.this.getIncidentRestClientInterface(), (ApolloWrapper) DaggerAppComponent.this.apolloWrapperProvider.get());
            }

            private IncidentUseCase getIncidentUseCase() {
                return new IncidentUseCase(getIncidentClient());
            }

            /**
             * The order id is read from the owning activity on each call, not stored, so it
             * reflects the activity's state at the moment the view model is built.
             */
            private int getNamedInteger() {
                return incidentPhoneModule.provideOrderId(IncidentPhoneActivitySubcomponentImpl.this.arg0);
            }

            private String getNamedString() {
                return IncidentPhoneModule_ProvideReportIdFactory.provideReportId(incidentPhoneModule, IncidentPhoneActivitySubcomponentImpl.this.arg0);
            }

            private DriverIncidentWorkflow getNamedDriverIncidentWorkflow() {
                return IncidentPhoneModule_ProvideWorkflowFactory.provideWorkflow(incidentPhoneModule, IncidentPhoneActivitySubcomponentImpl.this.arg0);
            }

            /**
             * The view model is built anew on every call, with a new use case and client, plus
             * values read fresh from the activity. Calling this twice yields two independent view
             * models.
             */
            private IncidentPhoneViewModel getIncidentPhoneViewModel() {
                return IncidentPhoneModule_ProvideViewModelFactory.provideViewModel(incidentPhoneModule, getIncidentUseCase(), getNamedInteger(), getNamedString(), getNamedDriverIncidentWorkflow());
            }

            @Override
            public void inject(IncidentPhoneDescriptionFragment fragment) {
                injectIncidentPhoneDescriptionFragment(fragment);
            }
        }

        private final class IncidentPhoneResolutionFragmentSubcomponentImpl implements IncidentPhoneFragmentProvider_ProvideIncidentPhoneResolutionFragment$incident_release.IncidentPhoneResolutionFragmentSubcomponent {
            /**
             * Holds the module created for this one resolution fragment. All view model inputs
             * below are provided through it.
             */
            private final IncidentPhoneModule incidentPhoneModule;

            private IncidentPhoneResolutionFragmentSubcomponentImpl(IncidentPhoneModule incidentPhoneModuleArg, IncidentPhoneResolutionFragment fragmentArg) {

                this.incidentPhoneModule = incidentPhoneModuleArg;

            }

            /**
             * This mirrors the description fragment's client setup. Both fragments talk to the
             * same REST interface and the same ApolloWrapper source, but each holds its own
             * client.
             */
            private IncidentClient getIncidentClient() {
                return new IncidentClient(DaggerAppComponent.this.getIncidentRestClientInterface(), (ApolloWrapper) DaggerAppComponent.this.apolloWrapperProvider.get());
            }

            private IncidentUseCase getIncidentUseCase() {
                return new IncidentUseCase(getIncidentClient());
            }

            private int getNamedInteger() {
                return incidentPhoneModule.provideOrderId(IncidentPhoneActivitySubcomponentImpl.this.arg0);
            }

            private String getNamedString() {
                return IncidentPhoneModule_ProvideReportIdFactory.provideReportId(incidentPhoneModule, IncidentPhoneActivitySubcomponentImpl.this.arg0);
            }

            private DriverIncidentWorkflow getNamedDriverIncidentWorkflow() {
                return IncidentPhoneModule_ProvideWorkflowFactory.provideWorkflow(incidentPhoneModule, IncidentPhoneActivitySubcomponentImpl.this.arg0);
            }

            /**
             * Argument order must match provideViewModel: use case, order id, report id, workflow.
             * The int and String are told apart only by their position here.
             */
            private IncidentPhoneViewModel getIncidentPhoneViewModel() {
                return IncidentPhoneModule_ProvideViewModelFactory.provideViewModel(incidentPhoneModule, getIncidentUseCase(), getNamedInteger(), getNamedString(), getNamedDriverIncidentWorkflow());
            }

            @Override
            public void inject(IncidentPhoneResolutionFragment fragment) {
                injectIncidentPhoneResolutionFragment(fragment);
            }

            /**
             * The same instance is returned, so callers can chain on the injected fragment.
             */
            private IncidentPhoneResolutionFragment injectIncidentPhoneResolutionFragment(IncidentPhoneResolutionFragment instance) {
                // The resolution fragment's view model is assigned during injection. Any use of it
                // in the fragment must happen after injection has run, or the field is still
                // unset.
                IncidentPhoneResolutionFragment_MembersInjector.injectViewModel(instance, getIncidentPhoneViewModel());
                return instance;
            }
        }
    }

    /**
     * Each field below holds the factory provider for one injectable Android type. These providers
     * feed the class-keyed map that dispatching injectors use to find the right subcomponent.
     */
    private Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory> incidentPhoneActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory> backgroundServiceSubcomponentFactoryProvider;
    private Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory> checkpointWorkerSubcomponentFactoryProvider;
    private Provider<BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.Factory> pushReceiverSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory> driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory> orderPendingPointsActivityWithFinishSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory> rendatixFirebaseMessagingServiceSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory> preSignUpActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory> deeplinkActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory> incidentActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory> offerActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory> offerExpandedActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory> incidentActivityOldSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory> offerPushActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory> dGDInstructionsActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory> newHomeActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory> orderCorpActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory> orderResumeActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory> baseOrderActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory> flechaActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory> emailValidationActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory> mapViewFragmentSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory> baseMenuActivitySubcomponentFactoryProvider;
    /**
     * This is shared by every incident client built in the phone incident fragments. Each client
     * fetches its ApolloWrapper from here instead of building its own.
     */
    private Provider<ApolloWrapper> apolloWrapperProvider;
}
