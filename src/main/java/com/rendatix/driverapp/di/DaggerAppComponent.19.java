package com.rendatix.driverapp.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.rendatix.driver.base.Validator_Factory;
import com.rendatix.driver.base.data.LocationWrapper;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.di.CustomViewModelFactory;
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase;
import com.rendatix.driver.presignup.screen.PreSignUpActivity;
import com.rendatix.driver.presignup.screen.PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release;
import com.rendatix.driver.presignup.screen.PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$presignup_release;
import com.rendatix.driver.presignup.screen.PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$presignup_release;
import com.rendatix.driver.presignup.screen.PreSignUpModule;
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache;
import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoFragment;
import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoFragment_MembersInjector;
import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoModule;
import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoModule_ProvideViewModelMapFactory;
import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoModule_ProvideViewModelProvidersFactory;
import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoViewModel;
import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneFragment;
import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneFragment_MembersInjector;
import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneModule;
import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneModule_ProvideViewModelFactory;
import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneModule_ProvideViewModelProvidersFactory;
import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneViewModel;
import com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneModule_ProvideTokenSizeFactory;
import com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.data.usecase.CheckPointUseCase;
import com.rendatix.driverapp.data.usecase.OrderUseCase;
import com.rendatix.driverapp.data.usecase.SignatureUseCase;
import com.rendatix.driverapp.data.usecase.TaskUseCase;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker_MembersInjector;
import com.rendatix.driverapp.data.worker.signature.SignatureWorker;
import com.rendatix.driverapp.data.worker.signature.SignatureWorker_MembersInjector;
import com.rendatix.driverapp.data.worker.task.TaskWorker;
import com.rendatix.driverapp.data.worker.task.TaskWorker_MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked and raw-type warnings are silenced because the view model maps widen ViewModel
 * subclass providers to Provider<ViewModel>.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private final NetworkModule networkModule;

  private final Application application;

  // The Provider fields are assigned outside the constructor shown, which is why they are not
  // final. Subcomponents read them through DaggerAppComponent.this, so they must be set before any
  // subcomponent is created.
  private Provider<FireBaseRemoteConfigWrapper> provideFirebaseRemoteWrapperProvider;

  private Provider<SignUpUseCase> signUpUseCaseProvider;

  private Provider<TaskUseCase> taskUseCaseProvider;

  private Provider<CheckPointUseCase> checkPointUseCaseProvider;

  private Provider<OrderUseCase> orderUseCaseProvider;

  private Provider<SignatureUseCase> signatureUseCaseProvider;

  private final class PreSignUpActivitySubcomponentFactory implements ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent create(PreSignUpActivity activity) {
      // A null activity fails here at creation time, before any subcomponent state exists.
      Preconditions.checkNotNull(activity);
      // A new PreSignUpModule is built for every activity subcomponent, so module state is never
      // shared between two PreSignUpActivity instances.
      return new PreSignUpActivitySubcomponentImpl(new PreSignUpModule(), activity);
    }
  }

  private final class PreSignUpActivitySubcomponentImpl implements ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent {
    private final PreSignUpActivity arg0;

    private Provider<PreSignUpActivity> arg0Provider;

    private Provider<PreSignUpCache> providePreSignUpCacheProvider;

    private final class PreSignUpPersonalInfoFragmentSubcomponentFactory implements PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release.PreSignUpPersonalInfoFragmentSubcomponent.Factory {
      @Override
      public PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release.PreSignUpPersonalInfoFragmentSubcomponent create(PreSignUpPersonalInfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PreSignUpPersonalInfoFragmentSubcomponentImpl(new PreSignUpPersonalInfoModule(), fragment);
      }
    }

    private final class PreSignUpPersonalInfoFragmentSubcomponentImpl implements PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release.PreSignUpPersonalInfoFragmentSubcomponent {
      private final PreSignUpPersonalInfoFragment arg0;

      private final PreSignUpPersonalInfoModule preSignUpPersonalInfoModule;

      private Provider<PreSignUpPersonalInfoFragment> arg0Provider;

      private Provider<ViewModel> provideViewModelMapProvider;

      private PreSignUpPersonalInfoFragmentSubcomponentImpl(
          PreSignUpPersonalInfoModule preSignUpPersonalInfoModuleParam,
          PreSignUpPersonalInfoFragment fragmentParam) {
        this.arg0 = fragmentParam;
        this.preSignUpPersonalInfoModule = preSignUpPersonalInfoModuleParam;
        initialize(preSignUpPersonalInfoModuleParam, fragmentParam);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // The map holds exactly one entry. CustomViewModelFactory can therefore only build
        // PreSignUpPersonalInfoViewModel for this fragment; any other view model class asked of it
        // finds no provider.
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(PreSignUpPersonalInfoViewModel.class, provideViewModelMapProvider);
      }

      private CustomViewModelFactory getCustomViewModelFactory() {
        return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(PreSignUpPersonalInfoModule preSignUpPersonalInfoModuleParam,
          PreSignUpPersonalInfoFragment fragmentParam) {
        this.arg0Provider = InstanceFactory.create(fragmentParam);
        // Providers are wired here once per fragment subcomponent, so every view model built from
        // this map shares the activity-scoped cache provider and the app-wide sign-up use case.
        // The fragment itself is offered through arg0Provider rather than as a plain instance,
        // because the factory expects a Provider for every argument.
        this.provideViewModelMapProvider = PreSignUpPersonalInfoModule_ProvideViewModelMapFactory.create(preSignUpPersonalInfoModuleParam, DaggerAppComponent.this.signUpUseCaseProvider, Validator_Factory.create(), arg0Provider, PreSignUpActivitySubcomponentImpl.this.providePreSignUpCacheProvider);
      }

      @Override
      public void inject(PreSignUpPersonalInfoFragment fragment) {
        injectPreSignUpPersonalInfoFragment(fragment);
      }

      private PreSignUpPersonalInfoViewModel getPreSignUpPersonalInfoViewModel() {
        // A new CustomViewModelFactory is made on every call, but the module receives the fragment
        // as well. Whether the same view model survives a re-injection depends on how the module
        // obtains it with that factory and fragment, not on this method.
        return PreSignUpPersonalInfoModule_ProvideViewModelProvidersFactory.provideViewModelProviders(preSignUpPersonalInfoModule, getCustomViewModelFactory(), arg0);
      }

      private PreSignUpPersonalInfoFragment injectPreSignUpPersonalInfoFragment(
          PreSignUpPersonalInfoFragment instance) {
        // Injection sets only the view model. The cache reaches this fragment only through the
        // view model's providers.
        PreSignUpPersonalInfoFragment_MembersInjector.injectViewModel(instance, getPreSignUpPersonalInfoViewModel());
        return instance;
      }
    }

    private final class PSUFP_PVPF$__VerifyPhoneFragmentSubcomponentFactory implements PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$presignup_release.VerifyPhoneFragmentSubcomponent.Factory {
      @Override
      public PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$presignup_release.VerifyPhoneFragmentSubcomponent create(
          com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PSUFP_PVPF$__VerifyPhoneFragmentSubcomponentImpl(new com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneModule(), fragment);
      }
    }

    private final class PSUFP_PVPF$__VerifyPhoneFragmentSubcomponentImpl implements PreSignUpFragmentProvider_ProvideVerifyPhoneFragment$presignup_release.VerifyPhoneFragmentSubcomponent {
      private final com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment arg0;

      private final com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneModule verifyPhoneModule;

      private Provider<Integer> provideTokenSizeProvider;

      private Provider<com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment> arg0Provider;

      private Provider<ViewModel> provideViewModelProvider;

      private PSUFP_PVPF$__VerifyPhoneFragmentSubcomponentImpl(com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneModule verifyPhoneModuleParam,
          com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment fragmentParam) {
        this.arg0 = fragmentParam;
        this.verifyPhoneModule = verifyPhoneModuleParam;
        initialize(verifyPhoneModuleParam, fragmentParam);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneViewModel.class, provideViewModelProvider);
      }

      private CustomViewModelFactory getCustomViewModelFactory() {
        return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneModule verifyPhoneModuleParam,
          com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment fragmentParam) {
        this.arg0Provider = InstanceFactory.create(fragmentParam);
        // The token size is derived from the fragment itself, so it is bound per fragment
        // instance. It must be created before provideViewModelProvider, which takes it as an
        // argument; reordering these two lines would pass a null provider.
        this.provideTokenSizeProvider = VerifyPhoneModule_ProvideTokenSizeFactory.create(verifyPhoneModuleParam, arg0Provider);
        // This is the only fragment view model that also receives the remote config wrapper. It
        // reads DaggerAppComponent's provideFirebaseRemoteWrapperProvider field, which must
        // already be set when this subcomponent is built.
        this.provideViewModelProvider = com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneModule_ProvideViewModelFactory.create(verifyPhoneModuleParam, DaggerAppComponent.this.signUpUseCaseProvider, arg0Provider, PreSignUpActivitySubcomponentImpl.this.providePreSignUpCacheProvider, provideTokenSizeProvider, DaggerAppComponent.this.provideFirebaseRemoteWrapperProvider);
      }

      @Override
      public void inject(com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment fragment) {
        injectVerifyPhoneFragment(fragment);
      }

      private com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneViewModel getVerifyPhoneViewModel(
          ) {
        return VerifyPhoneModule_ProvideViewModelProvidersFactory.provideViewModelProviders(verifyPhoneModule, getCustomViewModelFactory(), arg0);
      }

      private com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment injectVerifyPhoneFragment(
          com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment instance) {
        com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment_MembersInjector.injectViewModel(instance, getVerifyPhoneViewModel());
        // The fragment receives the activity-level cache directly, in addition to the copy its
        // view model gets. Both come from the same PreSignUpActivitySubcomponentImpl, so they
        // point at whatever instance that cache provider yields.
        com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment_MembersInjector.injectCache(instance, PreSignUpActivitySubcomponentImpl.this.getPreSignUpCache());
        // Home navigation comes from the root component rather than from this subcomponent, so it
        // is the same binding for every fragment that asks for it.
        com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment_MembersInjector.injectHomeNavigation(instance, DaggerAppComponent.this.getNamedModuleNavigation());
        return instance;
      }
    }

    private final class RegisterPhoneFragmentSubcomponentFactory implements PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$presignup_release.RegisterPhoneFragmentSubcomponent.Factory {
      @Override
      public PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$presignup_release.RegisterPhoneFragmentSubcomponent create(
          RegisterPhoneFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterPhoneFragmentSubcomponentImpl(new RegisterPhoneModule(), fragment);
      }
    }

    private final class RegisterPhoneFragmentSubcomponentImpl implements PreSignUpFragmentProvider_ProvideRegisterPhoneFragment$presignup_release.RegisterPhoneFragmentSubcomponent {
      private final RegisterPhoneFragment arg0;

      private final RegisterPhoneModule registerPhoneModule;

      private Provider<RegisterPhoneFragment> arg0Provider;

      private Provider<ViewModel> provideViewModelProvider;

      private RegisterPhoneFragmentSubcomponentImpl(RegisterPhoneModule registerPhoneModuleParam,
          RegisterPhoneFragment fragmentParam) {
        this.arg0 = fragmentParam;
        this.registerPhoneModule = registerPhoneModuleParam;
        initialize(registerPhoneModuleParam, fragmentParam);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(RegisterPhoneViewModel.class, provideViewModelProvider);
      }

      private CustomViewModelFactory getCustomViewModelFactory() {
        return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(RegisterPhoneModule registerPhoneModuleParam,
          RegisterPhoneFragment fragmentParam) {
        this.arg0Provider = InstanceFactory.create(fragmentParam);
        // The registration view model gets a fresh Validator_Factory each time this subcomponent
        // is initialised, alongside the shared sign-up use case and the activity cache. It takes
        // no token size and no remote config.
        this.provideViewModelProvider = RegisterPhoneModule_ProvideViewModelFactory.create(registerPhoneModuleParam, DaggerAppComponent.this.signUpUseCaseProvider, Validator_Factory.create(), arg0Provider, PreSignUpActivitySubcomponentImpl.this.providePreSignUpCacheProvider);
      }

      @Override
      public void inject(RegisterPhoneFragment fragment) {
        injectRegisterPhoneFragment(fragment);
      }

      private RegisterPhoneViewModel getRegisterPhoneViewModel() {
        return RegisterPhoneModule_ProvideViewModelProvidersFactory.provideViewModelProviders(registerPhoneModule, getCustomViewModelFactory(), arg0);
      }

      private RegisterPhoneFragment injectRegisterPhoneFragment(
          RegisterPhoneFragment instance) {
        RegisterPhoneFragment_MembersInjector.injectViewModel(instance, getRegisterPhoneViewModel());
        return instance;
      }
    }
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // A null application is rejected as soon as it is passed in, rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // build() throws if application() was never called. Every other module is constructed here
      // with its no-argument constructor, so Application is the only input the caller must supply.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The order of these arguments must match the DaggerAppComponent constructor parameters
      // exactly.
      return new DaggerAppComponent(new NetworkModule(), new NetworkRestModule(), new CacheModule(), new DeeplinkModule(), new PushModule(), new OfferModule(), application);
    }
  }

  private final class CheckpointWorkerSubcomponentFactory implements ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory {
    @Override
    public ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent create(CheckpointWorker worker) {
      Preconditions.checkNotNull(worker);
      return new CheckpointWorkerSubcomponentImpl(worker);
    }
  }

  private final class CheckpointWorkerSubcomponentImpl implements ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent {
    /**
     * The worker argument is only checked for null by the factory and is never stored. Its
     * dependencies are supplied later, when inject is called.
     */
    private CheckpointWorkerSubcomponentImpl(CheckpointWorker worker) {
    }

    private LocationWrapper getLocationWrapper() {
      // A new LocationWrapper is created on every injection, wrapping the application context; it
      // is never cached between workers.
      return new LocationWrapper(DaggerAppComponent.this.application);
    }

    @Override
    public void inject(CheckpointWorker worker) {
      injectCheckpointWorker(worker);
    }

    private CheckpointWorker injectCheckpointWorker(CheckpointWorker instance) {
      // Each get() is called at injection time. A provider scoped as a singleton returns the same
      // use case to every worker, while an unscoped one builds a new use case each time.
      CheckpointWorker_MembersInjector.injectCheckPointUseCase(instance, checkPointUseCaseProvider.get());
      CheckpointWorker_MembersInjector.injectOrderUseCase(instance, orderUseCaseProvider.get());
      CheckpointWorker_MembersInjector.injectLocationWrapper(instance, getLocationWrapper());
      // The remote config wrapper is obtained straight from the module method here, not through
      // provideFirebaseRemoteWrapperProvider. Any scoping applied to that provider therefore does
      // not govern this instance.
      CheckpointWorker_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      return instance;
    }
  }

  private final class TaskWorkerSubcomponentFactory implements ApplicationModule_TaskWorker$app_release.TaskWorkerSubcomponent.Factory {
    @Override
    public ApplicationModule_TaskWorker$app_release.TaskWorkerSubcomponent create(TaskWorker worker) {
      Preconditions.checkNotNull(worker);
      return new TaskWorkerSubcomponentImpl(worker);
    }
  }

  private final class TaskWorkerSubcomponentImpl implements ApplicationModule_TaskWorker$app_release.TaskWorkerSubcomponent {
    private TaskWorkerSubcomponentImpl(TaskWorker worker) {
    }

    @Override
    public void inject(TaskWorker worker) {
      injectTaskWorker(worker);
    }

    private TaskWorker injectTaskWorker(TaskWorker instance) {
      TaskWorker_MembersInjector.injectTaskUseCase(instance, taskUseCaseProvider.get());
      // This takes the same direct module call as the checkpoint worker, bypassing the component's
      // provider field.
      TaskWorker_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      return instance;
    }
  }

  private final class SignatureWorkerSubcomponentFactory implements ApplicationModule_SignatureWorker$app_release.SignatureWorkerSubcomponent.Factory {
    @Override
    public ApplicationModule_SignatureWorker$app_release.SignatureWorkerSubcomponent create(SignatureWorker worker) {
      Preconditions.checkNotNull(worker);
      return new SignatureWorkerSubcomponentImpl(worker);
    }
  }

  private final class SignatureWorkerSubcomponentImpl implements ApplicationModule_SignatureWorker$app_release.SignatureWorkerSubcomponent {
    private SignatureWorkerSubcomponentImpl(SignatureWorker worker) {
    }

    @Override
    public void inject(SignatureWorker worker) {
      injectSignatureWorker(worker);
    }

    private SignatureWorker injectSignatureWorker(SignatureWorker instance) {
      // The remote config wrapper is injected before the use case. Each injector call only sets
      // one field, so the order does not affect the result.
      SignatureWorker_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      SignatureWorker_MembersInjector.injectUseCase(instance, signatureUseCaseProvider.get());
      return instance;
    }
  }
}
