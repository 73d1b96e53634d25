package com.rendatix.driverapp.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.CoroutineWorker;

import com.apollographql.apollo.ApolloClient;
import com.rendatix.driver.base.Validator;
import com.rendatix.driver.base.Validator_Factory;
import com.rendatix.driver.base.data.LocationWrapper;
import com.rendatix.driver.base.data.model.TransferMethod;
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper_Factory;
import com.rendatix.driver.base.data.network.fcm.FCMWrapper;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.network.rest.offer.OfferRestService;
import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driver.base.data.push.PushManager;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.data.store.DriverStore_Factory;
import com.rendatix.driver.base.data.updatehandler.WalletUpdateHandler;
import com.rendatix.driver.base.data.updatehandler.WalletUpdateHandler_Factory;
import com.rendatix.driver.base.di.CustomViewModelFactory;
import com.rendatix.driver.base.di.CustomViewModelFactory_Factory;
import com.rendatix.driver.base.di.ViewModelFactory;
import com.rendatix.driver.base.di.ViewModelFactory_ProvideViewModelFactoryFactory;
import com.rendatix.driver.base.report.WootricWrapper;
import com.rendatix.driver.base.ui.screen.deeplink.Deeplink;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity_MembersInjector;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkHandler;
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;
import com.rendatix.driver.base.util.SystemData;
import com.rendatix.driver.base.util.SystemData_Factory;
import com.rendatix.driver.incident.data.IncidentClient;
import com.rendatix.driver.incident.data.IncidentRestClientInterface;
import com.rendatix.driver.incident.data.IncidentStatusUpdateHandler;
import com.rendatix.driver.incident.data.IncidentStatusUpdateHandler_Factory;
import com.rendatix.driver.incident.data.IncidentUseCase;
import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow;
import com.rendatix.driver.incident.data.model.IncidentOrder;
import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.IncidentActivity_MembersInjector;
import com.rendatix.driver.incident.ui.IncidentModule;
import com.rendatix.driver.incident.ui.IncidentModule_ProvideOrderFactory;
import com.rendatix.driver.incident.ui.IncidentModule_ProvideViewModelFactory;
import com.rendatix.driver.incident.ui.IncidentViewModel;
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
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneDescriptionFragment_MembersInjector;
import com.rendatix.driver.incident.ui.incidentphone.resolution.IncidentPhoneResolutionFragment;
import com.rendatix.driver.incident.ui.incidentphone.resolution.IncidentPhoneResolutionFragment_MembersInjector;
import com.rendatix.driver.login.data.LoginCache;
import com.rendatix.driver.login.data.LoginClient;
import com.rendatix.driver.login.data.LoginClient_Factory;
import com.rendatix.driver.login.data.LoginRestClientInterface;
import com.rendatix.driver.login.data.LoginUseCase;
import com.rendatix.driver.login.data.LoginUseCase_Factory;
import com.rendatix.driver.login.ui.LoginActivity;
import com.rendatix.driver.login.ui.LoginActivity_MembersInjector;
import com.rendatix.driver.login.ui.LoginFragmentProvider_ProvideRegisterPhoneFragment$login_release;
import com.rendatix.driver.login.ui.LoginFragmentProvider_ProvideRegisterPhoneFragment$login_release.LoginPhoneFragmentSubcomponent;
import com.rendatix.driver.login.ui.LoginFragmentProvider_ProvideVerifyPhoneFragment$login_release;
import com.rendatix.driver.login.ui.LoginFragmentProvider_ProvideVerifyPhoneFragment$login_release.VerifyPhoneFragmentSubcomponent;
import com.rendatix.driver.login.ui.loginphone.LoginPhoneFragment;
import com.rendatix.driver.login.ui.loginphone.LoginPhoneFragment_MembersInjector;
import com.rendatix.driver.login.ui.loginphone.LoginPhoneModule;
import com.rendatix.driver.login.ui.loginphone.LoginPhoneModule_ProvideViewModelFactory;
import com.rendatix.driver.login.ui.loginphone.LoginPhoneViewModel;
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneFragment;
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneFragment_MembersInjector;
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneModule;
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneModule_ProvideViewModelFactory;
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneViewModel;
import com.rendatix.driver.offer.data.OfferClient;
import com.rendatix.driver.offer.data.OfferClient_Factory;
import com.rendatix.driver.offer.data.OfferController;
import com.rendatix.driver.offer.data.OfferController_Factory;
import com.rendatix.driver.offer.data.OfferNavigator;
import com.rendatix.driver.offer.data.OfferNavigator_Factory;
import com.rendatix.driver.offer.data.OfferUseCase;
import com.rendatix.driver.offer.data.OfferUseCase_Factory;
import com.rendatix.driver.offer.data.model.DataOffer;
import com.rendatix.driver.offer.ui.OfferView;
import com.rendatix.driver.offer.ui.OfferViewModel;
import com.rendatix.driver.offer.ui.offer.OfferActivity;
import com.rendatix.driver.offer.ui.offer.OfferActivity_MembersInjector;
import com.rendatix.driver.offer.ui.offer.OfferContentView;
import com.rendatix.driver.offer.ui.offer.OfferModule_ProvideActionViewFactory;
import com.rendatix.driver.offer.ui.offer.OfferModule_ProvideContentViewFactory;
import com.rendatix.driver.offer.ui.offer.OfferModule_ProvideOfferIdFactory;
import com.rendatix.driver.offer.ui.offer.OfferModule_ProvideViewModelFactory;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity_MembersInjector;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedContentView;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule_ProvideActionViewFactory;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule_ProvideContentViewFactory;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule_ProvideOfferFactory;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule_ProvideOfferIdFactory;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule_ProvideViewModelFactory;
import com.rendatix.driver.presignup.data.network.PreSignUpDGDClient;
import com.rendatix.driver.presignup.data.network.PreSignUpDGDClient_Factory;
import com.rendatix.driver.presignup.data.network.SignUpService;
import com.rendatix.driver.presignup.data.usecase.PreSignUpDGDUseCase;
import com.rendatix.driver.presignup.data.usecase.PreSignUpDGDUseCase_Factory;
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase;
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase_Factory;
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
import com.rendatix.driver.wallet.data.WalletClient;
import com.rendatix.driver.wallet.data.WalletClient_Factory;
import com.rendatix.driver.wallet.data.WalletUseCase;
import com.rendatix.driver.wallet.data.WalletUseCase_Factory;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity_MembersInjector;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemModule;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemModule_ProvideViewModelFactory;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemViewModel;
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity;
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity_MembersInjector;
import com.rendatix.driver.wallet.ui.statementlist.StatementListModule;
import com.rendatix.driver.wallet.ui.statementlist.StatementListModule_ProvideViewModelFactory;
import com.rendatix.driver.wallet.ui.statementlist.StatementListViewModel;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.MainApplication_MembersInjector;
import com.rendatix.driverapp.data.DistanceCalculatorService;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;
import com.rendatix.driverapp.data.apollo.ErrorNavigator_Factory;
import com.rendatix.driverapp.data.network.CheckpointRestClient;
import com.rendatix.driverapp.data.network.DGDClient;
import com.rendatix.driverapp.data.network.DGDClient_Factory;
import com.rendatix.driverapp.data.network.DriveThruClient;
import com.rendatix.driverapp.data.network.DriveThruClient_Factory;
import com.rendatix.driverapp.data.network.DriverService;
import com.rendatix.driverapp.data.network.DriverService_Factory;
import com.rendatix.driverapp.data.network.OrderRestClient;
import com.rendatix.driverapp.data.network.OrderService;
import com.rendatix.driverapp.data.network.OrderService_Factory;
import com.rendatix.driverapp.data.network.SignatureRestClient;
import com.rendatix.driverapp.data.network.TermsAndConditionsService;
import com.rendatix.driverapp.data.network.TransferPaymentService;
import com.rendatix.driverapp.data.network.TransferPaymentService_Factory;
import com.rendatix.driverapp.data.network.ValidationService;
import com.rendatix.driverapp.data.network.ValidationService_Factory;
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService;
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService_MembersInjector;
import com.rendatix.driverapp.data.store.OrderStore;
import com.rendatix.driverapp.data.store.OrderStore_Factory;
import com.rendatix.driverapp.data.service.DriverCategoryService;
import com.rendatix.driverapp.data.usecase.CheckPointUseCase;
import com.rendatix.driverapp.data.usecase.CheckPointUseCase_Factory;
import com.rendatix.driverapp.data.usecase.DGDUseCase;
import com.rendatix.driverapp.data.usecase.DGDUseCase_Factory;
import com.rendatix.driverapp.data.usecase.DriveThruUseCase;
import com.rendatix.driverapp.data.usecase.DriveThruUseCase_Factory;
import com.rendatix.driverapp.data.usecase.OrderUseCase;
import com.rendatix.driverapp.data.usecase.OrderUseCase_Factory;
import com.rendatix.driverapp.data.usecase.SignatureUseCase;
import com.rendatix.driverapp.data.usecase.SignatureUseCase_Factory;
import com.rendatix.driverapp.data.usecase.TaskUseCase;
import com.rendatix.driverapp.data.usecase.TaskUseCase_Factory;
import com.rendatix.driverapp.data.usecase.driver.DriverCategoryUserCase;
import com.rendatix.driverapp.data.usecase.driver.DriverCategoryUserCase_Factory;
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase;
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase_Factory;
import com.rendatix.driverapp.data.usecase.emailvalidation.ValidationUseCase;
import com.rendatix.driverapp.data.usecase.emailvalidation.ValidationUseCase_Factory;
import com.rendatix.driverapp.data.usecase.order.resume.OrderResumeUseCase;
import com.rendatix.driverapp.data.usecase.order.resume.OrderResumeUseCase_Factory;
import com.rendatix.driverapp.data.usecase.termsandconditions.TermsAndConditionsUseCase;
import com.rendatix.driverapp.data.usecase.termsandconditions.TermsAndConditionsUseCase_Factory;
import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase;
import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase_Factory;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker_MembersInjector;
import com.rendatix.driverapp.data.worker.signature.SignatureWorker;
import com.rendatix.driverapp.data.worker.signature.SignatureWorker_MembersInjector;
import com.rendatix.driverapp.data.worker.task.TaskWorker;
import com.rendatix.driverapp.data.worker.task.TaskWorker_MembersInjector;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsActivityWithFinish;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsActivityWithFinish_MembersInjector;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsViewModel;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsViewModel_Factory;
import com.rendatix.driverapp.features.selfservice.data.SelfServiceClient;
import com.rendatix.driverapp.features.selfservice.data.SelfServiceClient_Factory;
import com.rendatix.driverapp.features.selfservice.data.SelfServiceUseCase;
import com.rendatix.driverapp.features.selfservice.data.SelfServiceUseCase_Factory;
import com.rendatix.driverapp.features.selfservice.di.SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanActivity;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanActivity_MembersInjector;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanFragment;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanFragment_MembersInjector;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanViewModel;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanViewModel_Factory;
import com.rendatix.driverapp.legacy.activity.IncidentActivityOld;
import com.rendatix.driverapp.legacy.activity.MainActivity;
import com.rendatix.driverapp.legacy.activity.MainActivityModule;
import com.rendatix.driverapp.legacy.activity.MainActivityModule_ProvideWootricFactory;
import com.rendatix.driverapp.legacy.activity.NewHomeActivityModule;
import com.rendatix.driverapp.legacy.activity.NewHomeActivityModule_ProvideWootricFactory;
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity;
import com.rendatix.driverapp.legacy.activity.OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release;
import com.rendatix.driverapp.legacy.activity.OrderCorpFragmentProvider_ProvideOrderDetails$app_release;
import com.rendatix.driverapp.legacy.activity.OrderCorpFragmentProvider_ProvideOrderMap$app_release;
import com.rendatix.driverapp.legacy.activity.OrderOfferActivity;
import com.rendatix.driverapp.legacy.activity.OrderOfferActivity_MembersInjector;
import com.rendatix.driverapp.legacy.activity.OrderRetailFragmentProvider_ProvideOrderDetails$app_release;
import com.rendatix.driverapp.legacy.activity.OrderRetailFragmentProvider_ProvideOrderMap$app_release;
import com.rendatix.driverapp.legacy.activity.OrderRetailFragmentProvider_ProvideRetailCurrentPoint$app_release;
import com.rendatix.driverapp.legacy.activity.OrderProFragmentProvider_ProvideOrderDetails$app_release;
import com.rendatix.driverapp.legacy.activity.OrderProFragmentProvider_ProvideOrderMap$app_release;
import com.rendatix.driverapp.legacy.activity.OrderProFragmentProvider_ProvideProCurrentPoint$app_release;
import com.rendatix.driverapp.legacy.activity.order.OrderProActivity;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity_MembersInjector;
import com.rendatix.driverapp.legacy.activity.retail.OrderRetailActivity;
import com.rendatix.driverapp.legacy.activity.retail.OrderRetailActivity_MembersInjector;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity_MembersInjector;
import com.rendatix.driverapp.legacy.fragment.OrderCurrentPointCorpFragment;
import com.rendatix.driverapp.legacy.fragment.OrderCurrentPointCorpFragment_MembersInjector;
import com.rendatix.driverapp.legacy.fragment.OrderDetailsFragment;
import com.rendatix.driverapp.legacy.fragment.OrderMapFragment;
import com.rendatix.driverapp.legacy.fragment.RequestSignatureFragment;
import com.rendatix.driverapp.legacy.fragment.pro.OrderCurrentPointProFragment;
import com.rendatix.driverapp.legacy.fragment.pro.OrderCurrentPointProFragment_MembersInjector;
import com.rendatix.driverapp.legacy.fragment.pro.OrderDetailsProFragment;
import com.rendatix.driverapp.legacy.fragment.RequestSignatureFragment_MembersInjector;
import com.rendatix.driverapp.legacy.fragment.retail.OrderCurrentPointRetailFragment;
import com.rendatix.driverapp.legacy.location.BackgroundService;
import com.rendatix.driverapp.legacy.location.BackgroundService_MembersInjector;
import com.rendatix.driverapp.ui.screen.dgd.DGDFragmentProvider_ProvideDGDInstructionsFragment$app_release;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsActivity;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsContentView;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsFragment;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsViewModel;
import com.rendatix.driverapp.ui.screen.drivethru.DriveThruFragmentProvider_ProvideQRCodeFragment$app_release;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeActivity;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeFragment;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeViewModel;
import com.rendatix.driverapp.ui.screen.flecha.FlechaActivity;
import com.rendatix.driverapp.ui.screen.flecha.FlechaActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.home.HomeActivity;
import com.rendatix.driverapp.ui.screen.home.HomeActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.home.HomeFragmentProvider_ProvideEmailValidationFragment$app_release;
import com.rendatix.driverapp.ui.screen.home.HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release;
import com.rendatix.driverapp.ui.screen.home.HomeModule;
import com.rendatix.driverapp.ui.screen.home.HomeModule_ProvideViewModelFactory;
import com.rendatix.driverapp.ui.screen.home.HomeModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.home.HomeViewModel;
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity;
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusEmailNotValidatedFragment;
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusEmailNotValidatedFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusPreSignUpCompletedFragment;
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusPreSignUpCompletedFragment_MembersInjector;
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
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.CategoryDescriptionModule;
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.CategoryDescriptionModule_ProvideDriverCategoryFactory;
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.CategoryDescriptionModule_ProvideViewModelMapFactory;
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.CategoryDescriptionModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.CategoryDescriptionViewModel;
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionActivity;
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionFragment;
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionFragmentProvider_ProvideCategoryDescriptionFragment$app_release;
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.map.MapViewFragment;
import com.rendatix.driverapp.ui.screen.map.MapViewFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity;
import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupActivity;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupFragmentProvider_ProvidePickupBagListCheckedFragment$app_release;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupFragmentProvider_ProvidePickupBagListUncheckedFragment$app_release;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupModule;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupModule_ProvideViewModelMapFactory;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupViewModel;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked.PickupBagListCheckedFragment;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked.PickupBagListCheckedFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked.PickupBagListCheckedModule;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked.PickupBagListCheckedModule_ProvideViewModelMapFactory;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked.PickupBagListCheckedModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked.PickupBagListCheckedViewModel;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked.PickupBagListUncheckedFragment;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked.PickupBagListUncheckedFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked.PickupBagListUncheckedModule;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked.PickupBagListUncheckedModule_ProvideViewModelFactory;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked.PickupBagListUncheckedModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked.PickupBagListUncheckedViewModel;
import com.rendatix.driverapp.ui.screen.order.pickup.reportproblem.ReportPickupProblemActivity;
import com.rendatix.driverapp.ui.screen.order.pickup.reportproblem.ReportPickupProblemActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.order.pickup.reportproblem.ReportPickupProblemModule;
import com.rendatix.driverapp.ui.screen.order.pickup.reportproblem.ReportPickupProblemModule_ProvideTokenSizeFactory;
import com.rendatix.driverapp.ui.screen.order.pickup.reportproblem.ReportPickupProblemModule_ProvideViewModelFactory;
import com.rendatix.driverapp.ui.screen.order.pickup.reportproblem.ReportPickupProblemModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.order.pickup.reportproblem.ReportPickupProblemViewModel;
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity;
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeViewModel;
import com.rendatix.driverapp.ui.screen.splash.SplashActivity;
import com.rendatix.driverapp.ui.screen.splash.SplashActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.splash.SplashModule;
import com.rendatix.driverapp.ui.screen.splash.SplashModule_ProvideViewModelFactory;
import com.rendatix.driverapp.ui.screen.splash.SplashModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.splash.SplashViewModel;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsInfoViewModel;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule_ProvideInfoViewModelFactory;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule_ProvideViewModelFactory;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsViewModel;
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
import com.rendatix.driverapp.util.DriverCategories;
import com.rendatix.driverapp.util.push.PushNotificationManager;
import com.rendatix.driverapp.util.push.PushNotificationManager_Factory;
import com.rendatix.driverapp.util.push.PushNotificationManager_MembersInjector;
import com.rendatix.driverapp.util.push.PushReceiver;
import com.rendatix.driverapp.util.push.PushReceiver_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component that wires the injector providers for the app's activities,
 * workers and services, and is created through its constructor and builder.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Providers are assigned once in initialize, not at declaration, so they are null until the
  // constructor finishes; nothing should read them from a field initializer. Providers that point
  // to each other are set up in dependency order inside initialize.
  private Provider<ApolloWrapper> apolloWrapperProvider;
  private Provider<Application> applicationProvider;
  // Each SubcomponentFactory provider creates a child component for one class key in the injector
  // map; the class names carry the build-variant suffix of the binding module, so renaming a
  // binding method or module changes these type names.
  private Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory> backgroundServiceSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory> baseMenuActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory> baseOrderActivitySubcomponentFactoryProvider;
  private Provider<CheckPointUseCase> checkPointUseCaseProvider;
  private Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory> checkpointWorkerSubcomponentFactoryProvider;
  private Provider<DGDClient> dGDClientProvider;
  private Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory> dGDInstructionsActivitySubcomponentFactoryProvider;
  private Provider<DGDUseCase> dGDUseCaseProvider;
  private Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory> deeplinkActivitySubcomponentFactoryProvider;
  private Provider<DriveThruClient> driveThruClientProvider;
  private Provider<DriveThruUseCase> driveThruUseCaseProvider;
  private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory> driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;
  private Provider<DriverStore> driverStoreProvider;
  private Provider<ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory> emailValidationActivitySubcomponentFactoryProvider;
  private Provider<ErrorNavigator> errorNavigatorProvider;
  private Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory> flechaActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory> incidentActivityOldSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory> incidentActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory> incidentPhoneActivitySubcomponentFactoryProvider;
  private Provider<IncidentStatusUpdateHandler> incidentStatusUpdateHandlerProvider;
  private Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory> rendatixFirebaseMessagingServiceSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
  private Provider<LoginClient> loginClientProvider;
  private Provider<LoginUseCase> loginUseCaseProvider;
  private Provider<ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory> mapViewFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory> newHomeActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory> offerActivitySubcomponentFactoryProvider;
  private Provider<OfferClient> offerClientProvider;
  private Provider<OfferController> offerControllerProvider;
  private Provider<ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory> offerExpandedActivitySubcomponentFactoryProvider;
  private Provider<OfferNavigator> offerNavigatorProvider;
  private Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory> offerPushActivitySubcomponentFactoryProvider;
  private Provider<OfferUseCase> offerUseCaseProvider;
  private Provider<ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory> orderCorpActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindOrderOffer$app_release.OrderOfferActivitySubcomponent.Factory> orderOfferActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindOrderRetailActivity$app_release.OrderRetailActivitySubcomponent.Factory> orderRetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderProActivity$app_release.OrderProActivitySubcomponent.Factory> orderProActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory> orderPendingPointsActivityWithFinishSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory> orderResumeActivitySubcomponentFactoryProvider;
  private Provider<OrderResumeUseCase> orderResumeUseCaseProvider;
  private Provider<OrderService> orderServiceProvider;
  private Provider<OrderStore> orderStoreProvider;
  private Provider<OrderUseCase> orderUseCaseProvider;
  private Provider<ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory> preSignUpActivitySubcomponentFactoryProvider;
  private Provider<PreSignUpDGDClient> preSignUpDGDClientProvider;
  private Provider<PreSignUpDGDUseCase> preSignUpDGDUseCaseProvider;
  private Provider<ApolloClient> provideApolloClientProvider;
  private Provider<CheckpointRestClient> provideCheckpointClientProvider;
  private Provider<FCMWrapper> provideFCMWrapperProvider;
  private Provider<FireBaseRemoteConfigWrapper> provideFirebaseRemoteWrapperProvider;
  private Provider<LoginCache> provideLoginCacheProvider;
  private Provider<LoginRestClientInterface> provideLoginRetrofitClientProvider;
  private Provider<ModuleNavigation> provideOfferNavigationProvider;
  private Provider<OfferRestService> provideOfferRetrofitServiceProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<OkHttpClient> provideOkHttpClientWithoutAuthorizationProvider;
  private Provider<OrderRestClient> provideOrderClientProvider;
  private Provider<ModuleNavigation> provideOrderNavigationProvider;
  private Provider<Retrofit> provideRestClientProvider;
  private Provider<Retrofit> provideRestClientWithoutAuthorizationProvider;
  private Provider<SharedPreferences> provideSharedPreferenceProvider;
  private Provider<SignUpService> provideSignUpServiceProvider;
  private Provider<SignatureRestClient> provideSignatureRestClientProvider;
  private Provider<TermsAndConditionsService> provideTermsAndConditionsServiceProvider;
  private Provider<BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.Factory> pushReceiverSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindOrderProBagPickupActivity$app_release.OrderProBagPickupActivitySubcomponent.Factory> orderProBagPickupActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindReportPickupProblemActivity$app_release.ReportPickupProblemActivitySubcomponent.Factory> reportPickupProblemActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindOnboardingCategoryDescriptionActivity$app_release.OnboardingCategoryDescriptionActivitySubcomponent.Factory> onboardingCategoryDescriptionActivitySubcomponentFactoryProvider;
  private Provider<DriverCategoryService> providerDriverCategoryServiceProvider;
  private Provider<DriverCategoryUserCase> driverCategoryUserCaseProvider;
  private Provider<ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent.Factory> qRCodeActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent.Factory> requestSignatureActivitySubcomponentFactoryProvider;
  private Provider<SelfServiceClient> selfServiceClientProvider;
  private Provider<ActivityBindingModule_BindSelfSerivceActivity$app_release.SelfServiceScanActivitySubcomponent.Factory> selfServiceScanActivitySubcomponentFactoryProvider;
  private Provider<SelfServiceUseCase> selfServiceUseCaseProvider;
  private Provider<SignUpUseCase> signUpUseCaseProvider;
  private Provider<SignatureUseCase> signatureUseCaseProvider;
  private Provider<ApplicationModule_SignatureWorker$app_release.SignatureWorkerSubcomponent.Factory> signatureWorkerSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindSplash$app_release.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindStatementItemActivity$app_release.StatementItemActivitySubcomponent.Factory> statementItemActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindStatementListActivity$app_release.StatementListActivitySubcomponent.Factory> statementListActivitySubcomponentFactoryProvider;
  private Provider<SystemData> systemDataProvider;
  private Provider<TaskUseCase> taskUseCaseProvider;
  private Provider<ApplicationModule_TaskWorker$app_release.TaskWorkerSubcomponent.Factory> taskWorkerSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindTermsAndConditiongsActivity$app_release.TermsAndConditionsActivitySubcomponent.Factory> termsAndConditionsActivitySubcomponentFactoryProvider;
  private Provider<TermsAndConditionsUseCase> termsAndConditionsUseCaseProvider;
  private Provider<ActivityBindingModule_BindTransferPayment$app_release.TransferPaymentMethodActivitySubcomponent.Factory> transferPaymentMethodActivitySubcomponentFactoryProvider;
  private Provider<TransferPaymentService> transferPaymentServiceProvider;
  private Provider<TransferPaymentUseCase> transferPaymentUseCaseProvider;
  private Provider<ValidationService> validationServiceProvider;
  private Provider<ValidationUseCase> validationUseCaseProvider;
  private Provider<WalletClient> walletClientProvider;
  private Provider<WalletUpdateHandler> walletUpdateHandlerProvider;
  private Provider<WalletUseCase> walletUseCaseProvider;
  private Provider<ActivityBindingModule_BindWelcomeActivity$app_release.WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;
  // These module instances are kept because methods outside initialize still call their provision
  // methods; modules used only during initialize are not stored.
  private final NetworkModule networkModule;
  private final Application application;
  private final DeeplinkModule deeplinkModule;
  private final CacheModule cacheModule;
  private final PushModule pushModule;
  private final NetworkRestModule networkRestModule;

  // Only the Builder calls this constructor; all modules and the Application arrive here together,
  // and the component keeps no setters, so they stay fixed for its lifetime.
  private DaggerAppComponent(NetworkModule networkModuleParam,
      NetworkRestModule networkRestModuleParam, CacheModule cacheModuleParam,
      DeeplinkModule deeplinkModuleParam, PushModule pushModuleParam,
      OfferModule offerModuleParam, Application applicationParam) {
    this.networkModule = networkModuleParam;
    this.application = applicationParam;
    this.deeplinkModule = deeplinkModuleParam;
    this.cacheModule = cacheModuleParam;
    this.pushModule = pushModuleParam;
    this.networkRestModule = networkRestModuleParam;
    // initialize runs last, after every module field is assigned, so provider setup that reads
    // those fields sees them set. The OfferModule is passed only to initialize and not kept in a
    // field, so it is not reachable from instance methods afterwards.
    initialize(networkModuleParam, networkRestModuleParam, cacheModuleParam, deeplinkModuleParam, pushModuleParam, offerModuleParam, applicationParam);

  }

  // Entry point for creating the component. The Application instance and any module that cannot be
  // created on its own must be supplied to the builder before build is called.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds the class-to-injector-factory map from the subcomponent factory providers, which must
  // already be set by initialize; called before initialize, every value would be null. A new map
  // is built on each call, so two injectors obtained from separate calls do not share one map
  // instance.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The map holds 43 entries, one per class key, and the builder is sized to that count; adding
    // or removing a binding means changing both the put calls and the size. Each value is cast to
    // a raw Provider because the field types are specific subcomponent factories while the map's
    // value type is the generic Provider of AndroidInjector.Factory. Keys are exact classes, so
    // injection looks up the runtime class of the instance; a subclass of a listed class only gets
    // its own injector if it has its own entry, which is why BaseMenuActivity and
    // BaseOrderActivity appear as keys of their own next to their subclasses.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(43).put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) orderRetailActivitySubcomponentFactoryProvider).put(OrderProActivity.class, (Provider) orderProActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider).put(OrderProBagPickupActivity.class, (Provider) orderProBagPickupActivitySubcomponentFactoryProvider).put(ReportPickupProblemActivity.class, (Provider) reportPickupProblemActivitySubcomponentFactoryProvider).put(OnboardingCategoryDescriptionActivity.class, (Provider) onboardingCategoryDescriptionActivitySubcomponentFactoryProvider).build();
  }

  // Returns an injector that dispatches to the subcomponent factory registered for the exact
  // runtime class of the object passed in. Injecting a class with no entry in the map is rejected
  // by the dispatching injector rather than ignored.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second map, keyed by class name string, is always empty here, so lookups depend only on
    // the class-keyed map.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Injector typed for WorkManager coroutine workers. Its contents are identical to the one for
  // Object; only the static type differs, so worker code can ask for an injector of
  // CoroutineWorker without a cast.
  private DispatchingAndroidInjector<CoroutineWorker> getDispatchingAndroidInjectorOfCoroutineWorker(
      ) {
    // Shares the same map as the general injector, so activities, services and the receiver are
    // keyed here too; only the three worker entries can match a CoroutineWorker instance.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Shared preferences are looked up from the application on each call; nothing is held by this
   * component.
   */
  private SharedPreferences getSharedPreferences() {
    return ApplicationModule_ProvideSharedPreferenceFactory.provideSharedPreference(application);
  }

  private ModuleNavigation getNamedModuleNavigation() {
    return DeeplinkModule_ProvideHomeNavigationFactory.provideHomeNavigation(deeplinkModule, application);
  }

  private LoginCache getLoginCache() {
    return CacheModule_ProvideLoginCacheFactory.provideLoginCache(cacheModule, application);
  }

  private NotificationManager getNotificationManager() {
    return PushModule_ProvideNotificationManagerFactory.provideNotificationManager(pushModule, application);
  }

  /**
   * The driver store comes from its provider, so this must not be called before
   * driverStoreProvider is assigned, or get() fails on a null field.
   */
  private PushNotificationManager getPushNotificationManager() {
    // Every call builds a new PushNotificationManager and runs member injection on it. Handlers
    // created by separate helpers therefore never share one manager instance.
    return injectPushNotificationManager(PushNotificationManager_Factory.newInstance(application, getNotificationManager(), driverStoreProvider.get()));
  }

  private PushHandler<?> getProvideDocsPushHandler() {
    return PushModule_ProvideDocsPushHandlerFactory.provideDocsPushHandler(pushModule, getPushNotificationManager(), application);
  }

  private PushHandler<?> getProvideNewsPushHandler() {
    return PushModule_ProvideNewsPushHandlerFactory.provideNewsPushHandler(pushModule, getPushNotificationManager(), application);
  }

  private PushHandler<?> getProvideNotificationPushHandler() {
    return PushModule_ProvideNotificationPushHandlerFactory.provideNotificationPushHandler(pushModule, getPushNotificationManager(), application);
  }

  /**
   * Unlike most handlers, settings pushes get no PushNotificationManager, only the application.
   */
  private PushHandler<?> getProvideSettingsPushHandler() {
    return PushModule_ProvideSettingsPushHandlerFactory.provideSettingsPushHandler(pushModule, application);
  }

  private PushHandler<?> getProvideStatementPushHandler() {
    return PushModule_ProvideStatementPushHandlerFactory.provideStatementPushHandler(pushModule, getPushNotificationManager(), application);
  }

  /**
   * Offer push events and offer pushes both take the same offerUseCaseProvider; whether they get
   * one instance depends on how that provider is scoped.
   */
  private PushHandler<?> getProvideOfferPushEventHandler() {
    return PushModule_ProvideOfferPushEventHandlerFactory.provideOfferPushEventHandler(pushModule, offerUseCaseProvider.get());
  }

  /**
   * Needs both driverStoreProvider and offerNavigatorProvider set before use; either being
   * unassigned fails on get().
   */
  private PushHandler<?> getProvideOrderPushHandler() {
    return PushModule_ProvideOrderPushHandlerFactory.provideOrderPushHandler(pushModule, driverStoreProvider.get(), offerNavigatorProvider.get());
  }

  private PushHandler<?> getProvideOfferPushHandler() {
    return PushModule_ProvideOfferPushHandlerFactory.provideOfferPushHandler(pushModule, offerUseCaseProvider.get());
  }

  /**
   * Couples incident pushes to the incident status handler, so changes to that handler's provider
   * affect push processing too.
   */
  private PushHandler<?> getProvideDriverIncidentPushHandler() {
    return PushModule_ProvideDriverIncidentPushHandlerFactory.provideDriverIncidentPushHandler(pushModule, getPushNotificationManager(), incidentStatusUpdateHandlerProvider.get());
  }

  private PushHandler<?> getProvideOfferUpdatePushHandler() {
    return PushModule_ProvideOfferUpdatePushHandlerFactory.provideOfferUpdatePushHandler(pushModule, application);
  }

  private PushHandler<?> getProvideOfferUpdatePushRequestHandler() {
    return PushModule_ProvideOfferUpdatePushRequestHandlerFactory.provideOfferUpdatePushRequestHandler(pushModule, application);
  }

  private PushHandler<?> getProvideDriverActivationHandler() {
    return PushModule_ProvideDriverActivationHandlerFactory.provideDriverActivationHandler(pushModule, getPushNotificationManager());
  }

  private PushHandler<?> getProvideDriverWentOnQueueHandler() {
    return PushModule_ProvideDriverWentOnQueueHandlerFactory.provideDriverWentOnQueueHandler(pushModule, getPushNotificationManager(), driverStoreProvider.get());
  }

  private PushHandler<?> getProvideSimpleNotificationPushHandler() {
    return PushModule_ProvideSimpleNotificationPushHandlerFactory.provideSimpleNotificationPushHandler(pushModule, getPushNotificationManager(), application);
  }

  /**
   * A new SystemData wraps the application each time it is requested.
   */
  private SystemData getSystemData() {
    return new SystemData(application);
  }

  /**
   * The FCM and remote-config wrappers are requested from the network module on each call here,
   * not cached by this component.
   */
  private ErrorNavigator getErrorNavigator() {
    return new ErrorNavigator(application, NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule), driverStoreProvider.get(), NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
  }

  /**
   * Depends on the shared Retrofit provider; the incident client is built from whatever base
   * configuration that Retrofit carries.
   */
  private IncidentRestClientInterface getIncidentRestClientInterface() {
    return NetworkRestModule_ProvideIncidentRetrofitClientFactory.provideIncidentRetrofitClient(networkRestModule, provideRestClientProvider.get());
  }

  /**
   * Second ModuleNavigation source, for transfer payment; kept apart from the home navigation so
   * callers needing a named binding get the right one.
   */
  private ModuleNavigation getNamedModuleNavigation2() {
    return DeeplinkModule_ProvideTransferPaymentNavigationFactory.provideTransferPaymentNavigation(deeplinkModule, application);
  }

  // Fills every provider field in dependency order. Each factory stores the provider objects it is
  // given at the moment it is created, so a field must be assigned before any later line passes it
  // on. Passing a field that is still null would fail when that dependency is first requested, not
  // here. Moving a block above the provider it depends on breaks the graph in that way.
  private void initialize(
      NetworkModule networkModule,
      NetworkRestModule networkRestModule,
      CacheModule cacheModule,
      DeeplinkModule deeplinkModule,
      PushModule pushModule,
      OfferModule offerModule,
      Application applicationParam) {
    // Each subcomponent factory provider is an anonymous Provider that returns a new factory on
    // every get(). These factories are not cached. Because they are inner classes, they keep a
    // reference to this component.
    this.checkpointWorkerSubcomponentFactoryProvider =
        new Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory>() {
      @Override
      public ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory get() {
        return new CheckpointWorkerSubcomponentFactory();
      }};

    this.taskWorkerSubcomponentFactoryProvider =
        new Provider<ApplicationModule_TaskWorker$app_release.TaskWorkerSubcomponent.Factory>() {
      @Override
      public ApplicationModule_TaskWorker$app_release.TaskWorkerSubcomponent.Factory get() {
        return new TaskWorkerSubcomponentFactory();
      }};

    this.signatureWorkerSubcomponentFactoryProvider =
        new Provider<ApplicationModule_SignatureWorker$app_release.SignatureWorkerSubcomponent.Factory>() {
      @Override
      public ApplicationModule_SignatureWorker$app_release.SignatureWorkerSubcomponent.Factory get() {
        return new SignatureWorkerSubcomponentFactory();
      }};

    this.preSignUpActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory get() {
        return new PreSignUpActivitySubcomponentFactory();
      }};

    this.welcomeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindWelcomeActivity$app_release.WelcomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindWelcomeActivity$app_release.WelcomeActivitySubcomponent.Factory get() {
        return new WelcomeActivitySubcomponentFactory();
      }};

    this.emailValidationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory get() {
        return new EmailValidationActivitySubcomponentFactory();
      }};

    this.homeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }};

    this.termsAndConditionsActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindTermsAndConditiongsActivity$app_release.TermsAndConditionsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindTermsAndConditiongsActivity$app_release.TermsAndConditionsActivitySubcomponent.Factory get() {
        return new TermsAndConditionsActivitySubcomponentFactory();
      }};

    this.splashActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindSplash$app_release.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindSplash$app_release.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }};

    this.transferPaymentMethodActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindTransferPayment$app_release.TransferPaymentMethodActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindTransferPayment$app_release.TransferPaymentMethodActivitySubcomponent.Factory get() {
        return new TransferPaymentMethodActivitySubcomponentFactory();
      }};

    this.dGDInstructionsActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory get() {
        return new DGDInstructionsActivitySubcomponentFactory();
      }};

    this.deeplinkActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory get() {
        return new DeeplinkActivitySubcomponentFactory();
      }};

    this.loginActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }};

    this.rendatixFirebaseMessagingServiceSubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory get() {
        return new RendatixFirebaseMessagingServiceSubcomponentFactory();
      }};

    this.backgroundServiceSubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory get() {
        return new BackgroundServiceSubcomponentFactory();
      }};

    this.offerActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory get() {
        return new OfferActivitySubcomponentFactory();
      }};

    this.offerExpandedActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory get() {
        return new OfferExpandedActivitySubcomponentFactory();
      }};

    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }};

    this.newHomeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory get() {
        return new NewHomeActivitySubcomponentFactory();
      }};

    this.baseMenuActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory get() {
        return new BaseMenuActivitySubcomponentFactory();
      }};

    this.incidentActivityOldSubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory get() {
        return new IncidentActivityOldSubcomponentFactory();
      }};

    this.orderCorpActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory get() {
        return new OrderCorpActivitySubcomponentFactory();
      }};

    this.orderOfferActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOrderOffer$app_release.OrderOfferActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOrderOffer$app_release.OrderOfferActivitySubcomponent.Factory get() {
        return new OrderOfferActivitySubcomponentFactory();
      }};

    this.orderRetailActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOrderRetailActivity$app_release.OrderRetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOrderRetailActivity$app_release.OrderRetailActivitySubcomponent.Factory get() {
        return new OrderRetailActivitySubcomponentFactory();
      }};

    this.orderProActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOrderProActivity$app_release.OrderProActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOrderProActivity$app_release.OrderProActivitySubcomponent.Factory get() {
        return new OrderProActivitySubcomponentFactory();
      }};

    this.baseOrderActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory get() {
        return new BaseOrderActivitySubcomponentFactory();
      }};

    this.qRCodeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent.Factory get() {
        return new QRCodeActivitySubcomponentFactory();
      }};

    // Unlike its neighbours, this factory type has no $app_release suffix. The field's declared
    // type must match that exact name.
    this.orderResumeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory get() {
        return new OrderResumeActivitySubcomponentFactory();
      }};

    this.incidentActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory get() {
        return new IncidentActivitySubcomponentFactory();
      }};

    this.incidentPhoneActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory get() {
        return new IncidentPhoneActivitySubcomponentFactory();
      }};

    this.selfServiceScanActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindSelfSerivceActivity$app_release.SelfServiceScanActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindSelfSerivceActivity$app_release.SelfServiceScanActivitySubcomponent.Factory get() {
        return new SelfServiceScanActivitySubcomponentFactory();
      }};

    this.driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory get() {
        return new DriverStatusPreSignUpCompletedFragmentSubcomponentFactory();
      }};

    this.statementListActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindStatementListActivity$app_release.StatementListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindStatementListActivity$app_release.StatementListActivitySubcomponent.Factory get() {
        return new StatementListActivitySubcomponentFactory();
      }};

    this.statementItemActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindStatementItemActivity$app_release.StatementItemActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindStatementItemActivity$app_release.StatementItemActivitySubcomponent.Factory get() {
        return new StatementItemActivitySubcomponentFactory();
      }};

    this.requestSignatureActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent.Factory get() {
        return new RequestSignatureActivitySubcomponentFactory();
      }};

    this.orderPendingPointsActivityWithFinishSubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory get() {
        return new OrderPendingPointsActivityWithFinishSubcomponentFactory();
      }};

    this.flechaActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory get() {
        return new FlechaActivitySubcomponentFactory();
      }};

    this.offerPushActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory get() {
        return new OfferPushActivitySubcomponentFactory();
      }};

    this.mapViewFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory get() {
        return new MapViewFragmentSubcomponentFactory();
      }};

    // This provider follows the same pattern as the activity ones but is declared through the
    // broadcast receiver module rather than the activity binding module.
    this.pushReceiverSubcomponentFactoryProvider =
        new Provider<BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.Factory get() {
        return new PushReceiverSubcomponentFactory();
      }};

    this.orderProBagPickupActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOrderProBagPickupActivity$app_release.OrderProBagPickupActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOrderProBagPickupActivity$app_release.OrderProBagPickupActivitySubcomponent.Factory get() {
        return new OrderProBagPickupActivitySubcomponentFactory();
      }};

    this.reportPickupProblemActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindReportPickupProblemActivity$app_release.ReportPickupProblemActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindReportPickupProblemActivity$app_release.ReportPickupProblemActivitySubcomponent.Factory get() {
        return new ReportPickupProblemActivitySubcomponentFactory();
      }};

    this.onboardingCategoryDescriptionActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOnboardingCategoryDescriptionActivity$app_release.OnboardingCategoryDescriptionActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOnboardingCategoryDescriptionActivity$app_release.OnboardingCategoryDescriptionActivitySubcomponent.Factory get() {
        return new OnboardingCategoryDescriptionActivitySubcomponentFactory();
      }};

    // InstanceFactory returns the same Application object on every get(). The many factories below
    // that take applicationProvider all share this single instance. Dagger's InstanceFactory
    // rejects a null instance, so applicationParam must not be null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideFCMWrapperProvider =
        NetworkModule_ProvideFCMWrapperFactory.create(networkModule);
    this.provideSharedPreferenceProvider =
        ApplicationModule_ProvideSharedPreferenceFactory.create(this.applicationProvider);
    // DriverStore is shared by the error navigator, the order, sign-up and login use cases, and
    // others. DoubleCheck guarantees they all receive one instance, so state held in it is seen by
    // all of them.
    this.driverStoreProvider =
        DoubleCheck.provider(
            DriverStore_Factory.create(
                this.applicationProvider,
                this.provideFCMWrapperProvider,
                this.provideSharedPreferenceProvider));
    this.provideFirebaseRemoteWrapperProvider =
        NetworkModule_ProvideFirebaseRemoteWrapperFactory.create(networkModule);
    // The error navigator is unscoped, so each consumer that asks for it gets a new instance. It
    // must be assigned before the OkHttp and Apollo client providers, which take it as an input.
    this.errorNavigatorProvider =
        ErrorNavigator_Factory.create(
            this.applicationProvider,
            this.provideFCMWrapperProvider,
            this.driverStoreProvider,
            this.provideFirebaseRemoteWrapperProvider);
    // This OkHttp client is built once per component, because DoubleCheck caches the first result
    // with locking. It depends on errorNavigatorProvider, so that provider must be assigned above
    // this line.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                networkModule,
                this.applicationProvider,
                this.errorNavigatorProvider,
                this.provideFirebaseRemoteWrapperProvider));
    // SingleCheck remembers the first value it produces but does not lock. If two threads call
    // get() at the same time on first use, the rest client can be built more than once and only
    // one copy is kept. DoubleCheck, used for the OkHttp client it wraps, locks and builds exactly
    // once.
    this.provideRestClientProvider =
        SingleCheck.provider(
            NetworkModule_ProvideRestClientFactory.create(
                networkModule, this.applicationProvider, this.provideOkHttpClientProvider));
    // The checkpoint client is unscoped. Each get() asks the module again using the shared rest
    // client, and the use case below caches the resulting use case once.
    this.provideCheckpointClientProvider =
        NetworkRestModule_ProvideCheckpointClientFactory.create(
            networkRestModule, this.provideRestClientProvider);
    // The checkpoint use case holds a single client for the life of the component, because
    // DoubleCheck calls the unscoped client provider only once.
    this.checkPointUseCaseProvider =
        DoubleCheck.provider(
            CheckPointUseCase_Factory.create(this.provideCheckpointClientProvider));
    // The raw (Provider) cast is needed because this factory's type parameter differs from
    // Application. Without it the call would not compile. No runtime check is made, so the
    // factory's declared type must stay something Application can satisfy.
    this.orderStoreProvider =
        OrderStore_Factory.create(
            (Provider) this.applicationProvider, this.provideFirebaseRemoteWrapperProvider);
    this.provideOrderClientProvider =
        NetworkRestModule_ProvideOrderClientFactory.create(
            networkRestModule, this.provideRestClientProvider);
    // The raw cast serves the same purpose as for orderStoreProvider. This provider is unscoped,
    // so every get() builds a new OrderService from the current order client.
    this.orderServiceProvider =
        OrderService_Factory.create(
            this.provideOrderClientProvider, (Provider) this.applicationProvider);
    // OrderUseCase is cached, so the unscoped order store and order service it receives are each
    // created only once for it.
    this.orderUseCaseProvider =
        DoubleCheck.provider(
            OrderUseCase_Factory.create(
                this.orderStoreProvider, this.orderServiceProvider, this.driverStoreProvider));
    // TaskUseCase shares the order client source with OrderService but receives its own instance,
    // because provideOrderClientProvider is unscoped.
    this.taskUseCaseProvider =
        DoubleCheck.provider(
            TaskUseCase_Factory.create(
                this.provideOrderClientProvider));
    // This second OkHttp client keeps a separate cache from the authorizing client above and takes
    // only the module. The signature rest client is built on it instead of on the default client.
    this.provideOkHttpClientWithoutAuthorizationProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientWithoutAuthorizationFactory.create(
                networkModule));
    // SingleCheck applies here too. Concurrent first use can build this client twice, and only one
    // copy is retained.
    this.provideRestClientWithoutAuthorizationProvider =
        SingleCheck.provider(
            NetworkModule_ProvideRestClientWithoutAuthorizationFactory.create(
                networkModule,
                this.applicationProvider,
                this.provideOkHttpClientWithoutAuthorizationProvider));
    // The signature client is unscoped and is the only REST client here taken from the client
    // without authorization. Switching it to provideRestClientProvider would change which OkHttp
    // client the signature calls use.
    this.provideSignatureRestClientProvider =
        NetworkRestModule_ProvideSignatureRestClientFactory.create(
            networkRestModule, this.provideRestClientWithoutAuthorizationProvider);
    this.signatureUseCaseProvider =
        DoubleCheck.provider(
            SignatureUseCase_Factory.create(this.provideSignatureRestClientProvider));
    // The Apollo client reuses the same cached OkHttp client as the REST clients and the same
    // error navigator provider. Both must be assigned above this line.
    this.provideApolloClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApolloClientFactory.create(
                networkModule,
                this.applicationProvider,
                this.provideOkHttpClientProvider,
                this.errorNavigatorProvider));
    // ApolloWrapper is cached once per component. Every GraphQL client below takes it, so they all
    // go through one Apollo client.
    this.apolloWrapperProvider =
        DoubleCheck.provider(ApolloWrapper_Factory.create(this.provideApolloClientProvider));
    // The sign-up service is unscoped. It is cached indirectly through the sign-up use case, which
    // is built once.
    this.provideSignUpServiceProvider =
        NetworkModule_ProvideSignUpServiceFactory.create(
            networkModule, this.apolloWrapperProvider);
    this.signUpUseCaseProvider =
        DoubleCheck.provider(
            SignUpUseCase_Factory.create(
                this.provideSignUpServiceProvider,
                this.driverStoreProvider,
                this.provideFirebaseRemoteWrapperProvider));
    this.preSignUpDGDClientProvider =
        PreSignUpDGDClient_Factory.create(this.apolloWrapperProvider);
    this.preSignUpDGDUseCaseProvider =
        DoubleCheck.provider(
            PreSignUpDGDUseCase_Factory.create(this.preSignUpDGDClientProvider));
    this.validationServiceProvider =
        ValidationService_Factory.create(this.apolloWrapperProvider);
    this.validationUseCaseProvider =
        DoubleCheck.provider(ValidationUseCase_Factory.create(this.validationServiceProvider));
    this.provideTermsAndConditionsServiceProvider =
        NetworkModule_ProvideTermsAndConditionsServiceFactory.create(
            networkModule, this.apolloWrapperProvider);
    this.termsAndConditionsUseCaseProvider =
        DoubleCheck.provider(
            TermsAndConditionsUseCase_Factory.create(
                this.provideTermsAndConditionsServiceProvider));
    this.providerDriverCategoryServiceProvider =
        NetworkModule_ProviderDriverCategoryServiceFactory.create(
            networkModule, this.applicationProvider);
    this.driverCategoryUserCaseProvider =
        DoubleCheck.provider(
            DriverCategoryUserCase_Factory.create(this.providerDriverCategoryServiceProvider));
    this.transferPaymentServiceProvider =
            TransferPaymentService_Factory.create(this.apolloWrapperProvider);
    this.transferPaymentUseCaseProvider =
        DoubleCheck.provider(
            TransferPaymentUseCase_Factory.create(this.transferPaymentServiceProvider));
    // WalletUpdateHandler takes no dependencies but is still cached, so all consumers share one
    // handler and whatever state it holds.
    this.walletUpdateHandlerProvider =
        DoubleCheck.provider(WalletUpdateHandler_Factory.create());
    this.dGDClientProvider = DGDClient_Factory.create(this.apolloWrapperProvider);
    this.dGDUseCaseProvider =
        DoubleCheck.provider(DGDUseCase_Factory.create(this.dGDClientProvider));
    this.provideLoginRetrofitClientProvider =
        NetworkRestModule_ProvideLoginRetrofitClientFactory.create(
            networkRestModule, this.provideRestClientProvider);
    // SystemData is unscoped. The login client and offer use case each get their own instance
    // built from the same Application.
    this.systemDataProvider = SystemData_Factory.create(this.applicationProvider);
    // The login client is unscoped and combines the REST login client with the Apollo wrapper. It
    // is resolved only once through the cached LoginUseCase below.
    this.loginClientProvider =
        LoginClient_Factory.create(
                this.provideLoginRetrofitClientProvider,
                this.apolloWrapperProvider,
                this.systemDataProvider);
    // The login cache is unscoped. Its single copy comes from LoginUseCase being cached.
    this.provideLoginCacheProvider =
        CacheModule_ProvideLoginCacheFactory.create(cacheModule, this.applicationProvider);
    this.loginUseCaseProvider =
        DoubleCheck.provider(
            LoginUseCase_Factory.create(
                this.loginClientProvider,
                this.provideLoginCacheProvider,
                this.driverStoreProvider,
                this.provideFirebaseRemoteWrapperProvider));
    this.provideOfferRetrofitServiceProvider =
        NetworkRestModule_ProvideOfferRetrofitServiceFactory.create(
            networkRestModule, this.provideRestClientProvider);
    // OfferClient is cached here directly, unlike most other clients, so every holder of this
    // provider shares one instance.
    this.offerClientProvider =
        DoubleCheck.provider(
            OfferClient_Factory.create(
                this.provideOfferRetrofitServiceProvider, this.apolloWrapperProvider));
    // Both navigation providers are unscoped and need the raw cast for the Application provider.
    // OfferNavigator, being cached, resolves each of them once.
    this.provideOrderNavigationProvider =
        OfferModule_ProvideOrderNavigationFactory.create(
            offerModule, (Provider) this.applicationProvider,
            this.provideFirebaseRemoteWrapperProvider);
    this.provideOfferNavigationProvider =
        OfferModule_ProvideOfferNavigationFactory.create(
            offerModule, (Provider) this.applicationProvider);
    // OfferNavigator is cached and shared by OfferUseCase and OfferController. Both therefore act
    // on the same navigator instance.
    this.offerNavigatorProvider =
        DoubleCheck.provider(
            OfferNavigator_Factory.create(
                this.applicationProvider,
                this.provideOrderNavigationProvider,
                this.provideOfferNavigationProvider,
                this.provideFirebaseRemoteWrapperProvider));
    // OfferUseCase must be assigned before offerControllerProvider, which captures it.
    this.offerUseCaseProvider =
        DoubleCheck.provider(
            OfferUseCase_Factory.create(
                this.offerClientProvider,
                this.systemDataProvider,
                this.offerNavigatorProvider));
    // This handler has no dependencies and is cached, so one instance is shared by all consumers.
    this.incidentStatusUpdateHandlerProvider =
        DoubleCheck.provider(IncidentStatusUpdateHandler_Factory.create());
    // The controller receives the same cached navigator and use case as any other consumer of
    // those providers.
    this.offerControllerProvider =
        DoubleCheck.provider(
            OfferController_Factory.create(
                this.offerNavigatorProvider, this.offerUseCaseProvider));
    this.driveThruClientProvider = DriveThruClient_Factory.create(this.apolloWrapperProvider);
    this.driveThruUseCaseProvider =
        DoubleCheck.provider(DriveThruUseCase_Factory.create(this.driveThruClientProvider));
    // The raw cast is needed because the use case's factory declares a different type parameter
    // than Application.
    this.orderResumeUseCaseProvider =
        DoubleCheck.provider(
            OrderResumeUseCase_Factory.create((Provider) this.applicationProvider));
    // The self-service client is cached directly, unlike the DGD and drive-thru clients, which are
    // unscoped and cached only through their use cases.
    this.selfServiceClientProvider =
        DoubleCheck.provider(SelfServiceClient_Factory.create(this.apolloWrapperProvider));
    this.selfServiceUseCaseProvider =
        DoubleCheck.provider(
            SelfServiceUseCase_Factory.create(this.selfServiceClientProvider));
    // The wallet client and use case are both cached, so a single client serves the whole
    // component.
    this.walletClientProvider =
        DoubleCheck.provider(WalletClient_Factory.create(this.apolloWrapperProvider));
    this.walletUseCaseProvider =
        DoubleCheck.provider(WalletUseCase_Factory.create(this.walletClientProvider));
  }

  @Override
  public void inject(MainApplication application) {
    injectMainApplication(application);
  }

  private MainApplication injectMainApplication(MainApplication application) {
    // The Android injector goes in first, so anything the application does with it later
    // already has the dispatching map.
    DaggerApplication_MembersInjector.injectAndroidInjector(application, getDispatchingAndroidInjectorOfObject());
    // The remote config wrapper comes from a factory call made on each injection, not from a
    // cached provider. Whether every target gets the same object depends on what networkModule
    // returns.
    MainApplication_MembersInjector.injectFirebaseRemoteConfigWrapper(application, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
    MainApplication_MembersInjector.injectWorkerDispatchingAndroidInjector(application, getDispatchingAndroidInjectorOfCoroutineWorker());
    MainApplication_MembersInjector.injectSharedPreferences(application, getSharedPreferences());
    // driverStoreProvider must already be assigned when this runs; get() on an unset field
    // throws NullPointerException.
    MainApplication_MembersInjector.injectDriverStore(application, driverStoreProvider.get());
    return application;
  }

  /**
   * Only the remote config wrapper is injected here; no other field of the manager is touched by
   * this method.
   */
  private PushNotificationManager injectPushNotificationManager(PushNotificationManager manager) {
    PushNotificationManager_MembersInjector.injectFirebaseRemoteConfigWrapper(manager, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
    return manager;
  }

  private final class OrderPendingPointsActivityWithFinishSubcomponentFactory implements ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent create(OrderPendingPointsActivityWithFinish orderPendingPointsActivityWithFinish) {
      // Rejects a null activity before the subcomponent is built, so a failure shows up here
      // rather than later during injection.
      Preconditions.checkNotNull(orderPendingPointsActivityWithFinish);
      return new OrderPendingPointsActivityWithFinishSubcomponentImpl(orderPendingPointsActivityWithFinish);
    }
  }

  /**
   * Scoped to one OrderPendingPointsActivityWithFinish instance. Its view model provider is
   * built from the parent's order use case provider.
   */
  private final class OrderPendingPointsActivityWithFinishSubcomponentImpl implements ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent {
    private Provider<OrderPendingPointsViewModel> orderPendingPointsViewModelProvider;

    private OrderPendingPointsActivityWithFinishSubcomponentImpl(OrderPendingPointsActivityWithFinish orderPendingPointsActivityWithFinish) {
      this.initialize(orderPendingPointsActivityWithFinish);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The map has exactly one entry, so CustomViewModelFactory built from it can only
      // supply OrderPendingPointsViewModel. Adding another view model for this screen means
      // replacing singletonMap with a larger map. The raw Provider cast is needed because
      // Provider<OrderPendingPointsViewModel> is not a Provider<ViewModel>.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(OrderPendingPointsViewModel.class, (Provider) orderPendingPointsViewModelProvider);
    }

    private CustomViewModelFactory getCustomViewModelFactory() {
      // A new factory is built on each call, but it wraps the same provider field. It does
      // not create a view model until asked.
      return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(OrderPendingPointsActivityWithFinish orderPendingPointsActivityWithFinish) {
      // Holds the parent's provider rather than its current value, so the use case is
      // resolved each time a view model is created. The parent's orderUseCaseProvider must
      // be set before this subcomponent is constructed.
      this.orderPendingPointsViewModelProvider = OrderPendingPointsViewModel_Factory.create(DaggerAppComponent.this.orderUseCaseProvider);
    }

    @Override
    public void inject(OrderPendingPointsActivityWithFinish orderPendingPointsActivityWithFinish) {
      injectOrderPendingPointsActivityWithFinish(orderPendingPointsActivityWithFinish);
    }

    private OrderPendingPointsActivityWithFinish injectOrderPendingPointsActivityWithFinish(OrderPendingPointsActivityWithFinish instance) {
      // The view model factory is injected first, before the other dependencies. Keep this
      // order if the activity reads them together.
      OrderPendingPointsActivityWithFinish_MembersInjector.injectViewModelFactory(instance, getCustomViewModelFactory());
      OrderPendingPointsActivityWithFinish_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
      OrderPendingPointsActivityWithFinish_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      return instance;
    }
  }

  private final class RequestSignatureActivitySubcomponentImpl implements ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent {
    /**
     * Holds the factory for the signature fragment subcomponent nested under this activity.
     */
    private Provider<RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release.RequestSignatureFragmentSubcomponent.Factory> requestSignatureFragmentSubcomponentFactoryProvider;

    private RequestSignatureActivitySubcomponentImpl(RequestSignatureActivity requestSignatureActivity) {
      initialize(requestSignatureActivity);
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Every injectable class must have exactly one entry here. The builder is sized for 44, and
      // MapBuilder rejects a duplicate key, so a class bound twice fails as soon as the map is
      // built. A class left out has no factory, and its inject call fails at runtime when it looks
      // itself up by class.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(44)
          .put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider)
          .put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider)
          .put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider)
          .put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider)
          .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
          .put(EmailValidationActivity.class,
          (Provider) emailValidationActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
          .put(TermsAndConditionsActivity.class,
          (Provider) termsAndConditionsActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
          .put(TransferPaymentMethodActivity.class,
          (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider)
          .put(DGDInstructionsActivity.class,
          (Provider) dGDInstructionsActivitySubcomponentFactoryProvider)
          .put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(RendatixFirebaseMessagingService.class,
          (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider)
          .put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider)
          .put(OfferExpandedActivity.class,
          (Provider) offerExpandedActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider)
          .put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider)
          .put(IncidentActivityOld.class,
          (Provider) incidentActivityOldSubcomponentFactoryProvider)
          .put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) orderRetailActivitySubcomponentFactoryProvider)
          .put(OrderProActivity.class, (Provider) orderProActivitySubcomponentFactoryProvider)
          .put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider)
          .put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider)
          .put(OrderResumeActivity.class,
          (Provider) orderResumeActivitySubcomponentFactoryProvider)
          .put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider)
          .put(IncidentPhoneActivity.class,
          (Provider) incidentPhoneActivitySubcomponentFactoryProvider)
          .put(SelfServiceScanActivity.class,
          (Provider) selfServiceScanActivitySubcomponentFactoryProvider)
          .put(DriverStatusPreSignUpCompletedFragment.class,
          (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider)
          .put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider)
          .put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider)
          .put(RequestSignatureActivity.class,
          (Provider) requestSignatureActivitySubcomponentFactoryProvider)
          .put(OrderPendingPointsActivityWithFinish.class,
          (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider)
          .put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider)
          .put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider)
          .put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider)
          .put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider)
          .put(OrderProBagPickupActivity.class, (Provider) orderProBagPickupActivitySubcomponentFactoryProvider)
          .put(ReportPickupProblemActivity.class, (Provider) reportPickupProblemActivitySubcomponentFactoryProvider)
          .put(OnboardingCategoryDescriptionActivity.class, (Provider) onboardingCategoryDescriptionActivitySubcomponentFactoryProvider)
          .put(RequestSignatureFragment.class,
          (Provider) requestSignatureFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * The injected injector lets the activity's fragments, RequestSignatureFragment among them,
     * find their own subcomponent factories. That includes the factory added only in this
     * subcomponent's initialize.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The map is rebuilt on every call, so each inject of this activity gets a fresh injector
      // over the same shared factory providers. The second map is empty because no bindings here
      // are keyed by class name.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private void initialize(RequestSignatureActivity activity) {
      // This provider is assigned only here, and the fragment map reads it. So initialize has to
      // run before any call that builds the map, which is why the constructor calls it first.
      requestSignatureFragmentSubcomponentFactoryProvider = new Provider<RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release.RequestSignatureFragmentSubcomponent.Factory>() {
        @Override
        public RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release.RequestSignatureFragmentSubcomponent.Factory get() {
          // Each get returns a new, stateless factory, so fragments never share a subcomponent
          // instance.
          return new RequestSignatureFragmentSubcomponentFactory();
        }
      };
    }

    private RequestSignatureActivity injectRequestSignatureActivity(RequestSignatureActivity instance) {
      RequestSignatureActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(RequestSignatureActivity activity) {
      injectRequestSignatureActivity(activity);
    }

    private final class RequestSignatureFragmentSubcomponentFactory implements RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release.RequestSignatureFragmentSubcomponent.Factory {
      @Override
      public RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release.RequestSignatureFragmentSubcomponent create(RequestSignatureFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RequestSignatureFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RequestSignatureFragmentSubcomponentImpl implements RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release.RequestSignatureFragmentSubcomponent {
      /**
       * The fragment argument is unused because this subcomponent takes no bindings from it. The
       * constructor keeps the signature the factory expects.
       */
      private RequestSignatureFragmentSubcomponentImpl(RequestSignatureFragment fragment) {

      }

      private RequestSignatureFragment injectRequestSignatureFragment(
          RequestSignatureFragment instance) {
        // The wrapper comes straight from the module method on the shared networkModule each time.
        // Nothing caches it at this level, so this call decides whether repeated injections get
        // the same object.
        RequestSignatureFragment_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
        return instance;
      }

      @Override
      public void inject(RequestSignatureFragment fragment) {
        injectRequestSignatureFragment(fragment);
      }
    }
  }

  private final class FlechaActivitySubcomponentFactory implements ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent create(FlechaActivity flechaActivity) {
      Preconditions.checkNotNull(flechaActivity);
      return new FlechaActivitySubcomponentImpl(flechaActivity);
    }
  }

  private final class FlechaActivitySubcomponentImpl implements ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent {
    /**
     * The activity argument is not stored; this subcomponent only passes parent bindings
     * through.
     */
    private FlechaActivitySubcomponentImpl(FlechaActivity flechaActivity) {
    }

    @Override
    public void inject(FlechaActivity flechaActivity) {
      injectFlechaActivity(flechaActivity);
    }

    private FlechaActivity injectFlechaActivity(FlechaActivity instance) {
      // FlechaActivity gets remote config, the error navigator and system data, all from the
      // parent component.
      FlechaActivity_MembersInjector.injectFirebaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
      FlechaActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      FlechaActivity_MembersInjector.injectSystemData(instance, DaggerAppComponent.this.getSystemData());
      return instance;
    }
  }

  private final class OfferPushActivitySubcomponentFactory implements ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent create(OfferPushActivity offerPushActivity) {
      // Null guard, the same as in the other subcomponent factories.
      Preconditions.checkNotNull(offerPushActivity);
      return new OfferPushActivitySubcomponentImpl(offerPushActivity);
    }
  }

  private final class OfferPushActivitySubcomponentImpl implements ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent {
    private OfferPushActivitySubcomponentImpl(OfferPushActivity offerPushActivity) {
    }

    @Override
    public void inject(OfferPushActivity offerPushActivity) {
      injectOfferPushActivity(offerPushActivity);
    }

    private OfferPushActivity injectOfferPushActivity(OfferPushActivity instance) {
      // get() is called once per injection. Whether the activity shares a use case with
      // other targets depends on how offerUseCaseProvider is scoped.
      OfferPushActivity_MembersInjector.injectUseCase(instance, DaggerAppComponent.this.offerUseCaseProvider.get());
      OfferPushActivity_MembersInjector.injectSystemData(instance, DaggerAppComponent.this.getSystemData());
      // The same driver store provider is used for the application, the map fragment and the
      // push receiver.
      OfferPushActivity_MembersInjector.injectDriverStore(instance, DaggerAppComponent.this.driverStoreProvider.get());
      OfferPushActivity_MembersInjector.injectRemoteConfig(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
      return instance;
    }
  }

  private final class MapViewFragmentSubcomponentFactory implements ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent create(MapViewFragment mapViewFragment) {
      // A fragment is bound through the activity binding module, but it is built the same
      // way as the activities.
      Preconditions.checkNotNull(mapViewFragment);
      return new MapViewFragmentSubcomponentImpl(mapViewFragment);
    }
  }

  private final class MapViewFragmentSubcomponentImpl implements ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent {
    private MapViewFragmentSubcomponentImpl(MapViewFragment mapViewFragment) {
    }

    @Override
    public void inject(MapViewFragment mapViewFragment) {
      injectMapViewFragment(mapViewFragment);
    }

    /**
     * The driver store is injected before the other fields, the same order as in the offer
     * activity.
     */
    private MapViewFragment injectMapViewFragment(MapViewFragment instance) {
      MapViewFragment_MembersInjector.injectDriverStore(instance, DaggerAppComponent.this.driverStoreProvider.get());
      MapViewFragment_MembersInjector.injectSystemData(instance, DaggerAppComponent.this.getSystemData());
      MapViewFragment_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
      MapViewFragment_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      return instance;
    }
  }

  /**
   * Factory for the push receiver subcomponent. It is declared in the broadcast receiver module,
   * not the activity one.
   */
  private final class PushReceiverSubcomponentFactory implements BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent create(PushReceiver pushReceiver) {
      Preconditions.checkNotNull(pushReceiver);
      return new PushReceiverSubcomponentImpl(pushReceiver);
    }
  }

  private final class PushReceiverSubcomponentImpl implements BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent {
    private PushReceiverSubcomponentImpl(PushReceiver pushReceiver) {
    }

    @Override
    public void inject(PushReceiver pushReceiver) {
      injectPushReceiver(pushReceiver);
    }

    private PushReceiver injectPushReceiver(PushReceiver instance) {
      // The push notification manager comes from the parent's getter; in the shown code
      // injectPushNotificationManager only sets its remote config wrapper.
      PushReceiver_MembersInjector.injectPushNotificationManager(instance, DaggerAppComponent.this.getPushNotificationManager());
      PushReceiver_MembersInjector.injectDriverStore(instance, DaggerAppComponent.this.driverStoreProvider.get());
      return instance;
    }
  }

  // Creates one subcomponent per RequestSignatureActivity instance. A null activity throws here,
  // before any binding is touched.
  private final class RequestSignatureActivitySubcomponentFactory implements ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent create(RequestSignatureActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RequestSignatureActivitySubcomponentImpl(activity);
    }
  }

  private final class StatementListActivitySubcomponentFactory implements ActivityBindingModule_BindStatementListActivity$app_release.StatementListActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindStatementListActivity$app_release.StatementListActivitySubcomponent create(StatementListActivity activity) {
      // The null check runs before a StatementListModule is allocated, so a null activity never
      // yields a half-built subcomponent.
      Preconditions.checkNotNull(activity);
      return new StatementListActivitySubcomponentImpl(new StatementListModule(), activity);
    }
  }

  private final class StatementListActivitySubcomponentImpl implements ActivityBindingModule_BindStatementListActivity$app_release.StatementListActivitySubcomponent {
    private final StatementListModule statementListModule;

    private StatementListActivitySubcomponentImpl(StatementListModule statementListModuleParam,
        StatementListActivity activity) {
      this.statementListModule = statementListModuleParam;
    }

    private StatementListViewModel getStatementListViewModel() {
      // Each inject builds a new view model from a new StatementListModule and the shared wallet
      // use case provider. The view model is therefore not shared across activity instances at
      // this level.
      return StatementListModule_ProvideViewModelFactory.provideViewModel(statementListModule, walletUseCaseProvider.get());
    }

    private StatementListActivity injectStatementListActivity(StatementListActivity instance) {
      // Members are injected in a fixed order: view model, wallet update handler, navigation, then
      // the remote config wrapper. A field injected later must not be read by a setter that runs
      // earlier.
      StatementListActivity_MembersInjector.injectViewModel(instance, getStatementListViewModel());
      StatementListActivity_MembersInjector.injectWalletUpdateHandler(instance, walletUpdateHandlerProvider.get());
      // The transfer payment navigation comes from the second named module navigation binding.
      // Swapping it for another named binding would send the activity to a different destination
      // without any compile error.
      StatementListActivity_MembersInjector.injectTransferPaymentNavigation(instance, getNamedModuleNavigation2());
      StatementListActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      return instance;
    }

    @Override
    public void inject(StatementListActivity activity) {
      injectStatementListActivity(activity);
    }
  }

  private final class StatementItemActivitySubcomponentFactory implements ActivityBindingModule_BindStatementItemActivity$app_release.StatementItemActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindStatementItemActivity$app_release.StatementItemActivitySubcomponent create(StatementItemActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StatementItemActivitySubcomponentImpl(new StatementItemModule(), activity);
    }
  }

  private final class StatementItemActivitySubcomponentImpl implements ActivityBindingModule_BindStatementItemActivity$app_release.StatementItemActivitySubcomponent {
    private final StatementItemModule statementItemModule;

    private StatementItemActivitySubcomponentImpl(StatementItemModule statementItemModuleParam,
        StatementItemActivity activity) {
      this.statementItemModule = statementItemModuleParam;
    }

    private StatementItemViewModel getStatementItemViewModel() {
      // Same pattern as the statement list: one fresh StatementItemModule per activity, over the
      // shared wallet use case provider.
      return StatementItemModule_ProvideViewModelFactory.provideViewModel(statementItemModule, walletUseCaseProvider.get());
    }

    private StatementItemActivity injectStatementItemActivity(StatementItemActivity instance) {
      StatementItemActivity_MembersInjector.injectViewModel(instance, getStatementItemViewModel());
      // The wallet update handler comes from the component-level provider. Whether the list and
      // item activities get the same handler depends on how that provider is scoped.
      StatementItemActivity_MembersInjector.injectWalletUpdateHandler(instance, walletUpdateHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(StatementItemActivity activity) {
      injectStatementItemActivity(activity);
    }
  }

  private final class DriverStatusPreSignUpCompletedFragmentSubcomponentImpl implements ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent {
    /**
     * The constructor is empty: this fragment's injection uses only component-level bindings, so
     * no per-instance state is kept.
     */
    private DriverStatusPreSignUpCompletedFragmentSubcomponentImpl(
        DriverStatusPreSignUpCompletedFragment fragment) {

    }

    @Override
    public void inject(DriverStatusPreSignUpCompletedFragment fragment) {
      injectDriverStatusPreSignUpCompletedFragment(fragment);
    }

    private DriverStatusPreSignUpCompletedFragment injectDriverStatusPreSignUpCompletedFragment(
        DriverStatusPreSignUpCompletedFragment instance) {
      // Calls the module method on every injection rather than caching the result here, so whether
      // fragments share one wrapper depends on NetworkModule.
      DriverStatusPreSignUpCompletedFragment_MembersInjector.injectFirebaseRemoteConfigWrapper(
          instance,
          NetworkModule_ProvideFirebaseRemoteWrapperFactory
              .provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
      return instance;
    }
  }

  /**
   * Builds the per-fragment injector that DriverStatusPreSignUpCompletedFragment receives through
   * the class-keyed injector map.
   */
  private final class DriverStatusPreSignUpCompletedFragmentSubcomponentFactory
          implements ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent create(
        DriverStatusPreSignUpCompletedFragment fragment) {
      // Rejects a null fragment here with a NullPointerException, so injection never runs against
      // a missing instance.
      Preconditions.checkNotNull(fragment);
      return new DriverStatusPreSignUpCompletedFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Creates one SelfServiceScanActivitySubcomponentImpl per injected activity, so the
   * activity-scoped providers it builds are not shared between activity instances.
   */
  private final class SelfServiceScanActivitySubcomponentFactory
          implements ActivityBindingModule_BindSelfSerivceActivity$app_release.SelfServiceScanActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSelfSerivceActivity$app_release.SelfServiceScanActivitySubcomponent create(SelfServiceScanActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelfServiceScanActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Activity-level subcomponent. Besides injecting the activity, it owns the fragment factory and
   * view model provider that SelfServiceScanFragment depends on.
   */
  private final class SelfServiceScanActivitySubcomponentImpl
          implements ActivityBindingModule_BindSelfSerivceActivity$app_release.SelfServiceScanActivitySubcomponent {
    private Provider<SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release.SelfServiceScanFragmentSubcomponent.Factory>
            selfServiceScanFragmentSubcomponentFactoryProvider;

    private Provider<SelfServiceScanViewModel> selfServiceScanViewModelProvider;

    /**
     * initialize must run in the constructor because the injector map and the fragment
     * subcomponent read the providers it assigns, and they would be null otherwise.
     */
    private SelfServiceScanActivitySubcomponentImpl(SelfServiceScanActivity activity) {
      initialize(activity);
    }

    /**
     * Merges every app-wide injector factory with the one fragment factory that exists only under
     * this activity. The result lets the activity's fragment injector resolve both app-level types
     * and SelfServiceScanFragment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The capacity of 44 matches the entry count: 43 app-level bindings plus the
      // SelfServiceScanFragment entry. Adding or removing a put should keep the two in step.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(44)
          .put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider)
          .put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider)
          .put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider)
          .put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider)
          .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
          .put(EmailValidationActivity.class, (Provider) emailValidationActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
          .put(TermsAndConditionsActivity.class, (Provider) termsAndConditionsActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
          .put(TransferPaymentMethodActivity.class, (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider)
          .put(DGDInstructionsActivity.class, (Provider) dGDInstructionsActivitySubcomponentFactoryProvider)
          .put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(RendatixFirebaseMessagingService.class, (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider)
          .put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider)
          .put(OfferExpandedActivity.class, (Provider) offerExpandedActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider)
          .put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider)
          .put(IncidentActivityOld.class, (Provider) incidentActivityOldSubcomponentFactoryProvider)
          .put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) orderRetailActivitySubcomponentFactoryProvider)
          .put(OrderProActivity.class, (Provider) orderProActivitySubcomponentFactoryProvider)
          .put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider)
          .put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider)
          .put(OrderResumeActivity.class, (Provider) orderResumeActivitySubcomponentFactoryProvider)
          .put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider)
          .put(IncidentPhoneActivity.class, (Provider) incidentPhoneActivitySubcomponentFactoryProvider)
          .put(SelfServiceScanActivity.class, (Provider) selfServiceScanActivitySubcomponentFactoryProvider)
          .put(DriverStatusPreSignUpCompletedFragment.class,
              (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider)
          .put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider)
          .put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider)
          .put(RequestSignatureActivity.class, (Provider) requestSignatureActivitySubcomponentFactoryProvider)
          .put(OrderPendingPointsActivityWithFinish.class, (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider)
          .put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider)
          .put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider)
          .put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider)
          .put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider)
          .put(OrderProBagPickupActivity.class, (Provider) orderProBagPickupActivitySubcomponentFactoryProvider)
          .put(ReportPickupProblemActivity.class, (Provider) reportPickupProblemActivitySubcomponentFactoryProvider)
          .put(OnboardingCategoryDescriptionActivity.class, (Provider) onboardingCategoryDescriptionActivitySubcomponentFactoryProvider)
          .put(SelfServiceScanFragment.class, (Provider) selfServiceScanFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new dispatcher and map are built on each call, which only happens once per activity
     * injection.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Providers created here live as long as this activity subcomponent, so all fragments of one
     * activity share the same view model provider.
     */
    private void initialize(final SelfServiceScanActivity activity) {
      // Each get() returns a new factory. The factory holds no state, so separate instances behave
      // the same.
      this.selfServiceScanFragmentSubcomponentFactoryProvider =
          new Provider<SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release.SelfServiceScanFragmentSubcomponent.Factory>() {
            @Override
            public SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release.SelfServiceScanFragmentSubcomponent.Factory get() {
              return new SelfServiceScanFragmentSubcomponentFactory();
            }
          };
      // Reads the parent's selfServiceUseCaseProvider and driverStoreProvider, which must already
      // be initialized on the root component.
      this.selfServiceScanViewModelProvider =
          SelfServiceScanViewModel_Factory.create(
              DaggerAppComponent.this.selfServiceUseCaseProvider, DaggerAppComponent.this.driverStoreProvider);
    }

    @Override
    public void inject(SelfServiceScanActivity activity) {
      injectSelfServiceScanActivity(activity);
    }

    /**
     * Supplies the dispatcher that the activity uses to inject its fragments, including
     * SelfServiceScanFragment.
     */
    private SelfServiceScanActivity injectSelfServiceScanActivity(SelfServiceScanActivity instance) {
      SelfServiceScanActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance,
          getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    private final class SelfServiceScanFragmentSubcomponentFactory
            implements SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release.SelfServiceScanFragmentSubcomponent.Factory {
      @Override
      public SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release.SelfServiceScanFragmentSubcomponent create(SelfServiceScanFragment fragment) {
        // Rejects a null fragment before the subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new SelfServiceScanFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Nested inside the activity subcomponent so that it can reach that activity's
     * selfServiceScanViewModelProvider.
     */
    private final class SelfServiceScanFragmentSubcomponentImpl
            implements SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release.SelfServiceScanFragmentSubcomponent {
      private SelfServiceScanFragmentSubcomponentImpl(SelfServiceScanFragment fragment) {}

      /**
       * A single-entry map, so CustomViewModelFactory can only build SelfServiceScanViewModel for
       * this fragment.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                SelfServiceScanViewModel.class, (Provider) selfServiceScanViewModelProvider);
      }

      /**
       * A new factory is built per fragment injection, wrapping the shared activity-level
       * provider.
       */
      private CustomViewModelFactory getCustomViewModelFactory() {
        return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      @Override
      public void inject(SelfServiceScanFragment fragment) {
        injectSelfServiceScanFragment(fragment);
      }

      /**
       * Every member is set before the method returns, so the fragment can use them once inject
       * has run.
       */
      private SelfServiceScanFragment injectSelfServiceScanFragment(SelfServiceScanFragment instance) {
        SelfServiceScanFragment_MembersInjector.injectViewModelFactory(instance, getCustomViewModelFactory());
        // Resolves the use case at injection time through the root provider. Whether instances are
        // shared depends on that provider's binding.
        SelfServiceScanFragment_MembersInjector.injectOfferUseCase(instance,
                DaggerAppComponent.this.offerUseCaseProvider.get());
        SelfServiceScanFragment_MembersInjector.injectRemoteConfigWrapper(instance,
                NetworkModule_ProvideFirebaseRemoteWrapperFactory
                        .provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
        return instance;
      }
    }
  }

  /**
   * Keeps the activity instance in arg0 so the fragment subcomponents created by this activity can
   * use it.
   */
  private final class IncidentPhoneActivitySubcomponentImpl
          implements ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent {
    private Provider<IncidentPhoneFragmentProvider_ProvideIncidentPhoneResolutionFragment$incident_release.IncidentPhoneResolutionFragmentSubcomponent.Factory> incidentPhoneResolutionFragmentSubcomponentFactoryProvider;

    private Provider<IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release.IncidentPhoneDescriptionFragmentSubcomponent.Factory> incidentPhoneDescriptionFragmentSubcomponentFactoryProvider;

    private final IncidentPhoneActivity arg0;

    private IncidentPhoneActivitySubcomponentImpl(IncidentPhoneActivity arg0) {
      // Assigned before initialize so that anything initialize sets up can already read arg0.
      this.arg0 = arg0;
      initialize(arg0);
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // A fresh dispatching injector is built on every call, so the activity gets one whose
      // map includes the two incident phone fragment factories set up in initialize. The
      // second map is empty because no string-keyed injector factories are bound.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The map's initial capacity of 45 matches the number of put calls that follow. Each
      // key is the concrete class being injected, so an injector lookup by runtime class
      // finds only exact matches, not subclasses. Adding a new injectable Activity,
      // Fragment, Service, Worker or Receiver means adding a put here, or injection for it
      // fails at runtime. The raw Provider casts are needed because each field carries its
      // own subcomponent Factory type, while the map holds the wildcard
      // AndroidInjector.Factory type.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(45).put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) orderRetailActivitySubcomponentFactoryProvider).put(OrderProActivity.class, (Provider) orderProActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider).put(OrderProBagPickupActivity.class, (Provider) orderProBagPickupActivitySubcomponentFactoryProvider).put(ReportPickupProblemActivity.class, (Provider) reportPickupProblemActivitySubcomponentFactoryProvider).put(OnboardingCategoryDescriptionActivity.class, (Provider) onboardingCategoryDescriptionActivitySubcomponentFactoryProvider).put(IncidentPhoneDescriptionFragment.class, (Provider) incidentPhoneDescriptionFragmentSubcomponentFactoryProvider).put(IncidentPhoneResolutionFragment.class, (Provider) incidentPhoneResolutionFragmentSubcomponentFactoryProvider).build();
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

      private IncidentPhoneDescriptionFragment injectIncidentPhoneDescriptionFragment(
          IncidentPhoneDescriptionFragment instance) {
        IncidentPhoneDescriptionFragment_MembersInjector.injectViewModel(instance, getIncidentPhoneViewModel());
        return instance;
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

    private final class IncidentPhoneDescriptionFragmentSubcomponentFactory implements IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release.IncidentPhoneDescriptionFragmentSubcomponent.Factory {
      @Override
      public IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release.IncidentPhoneDescriptionFragmentSubcomponent create(
          IncidentPhoneDescriptionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // Each fragment gets its own IncidentPhoneModule, created when its subcomponent is
        // created.
        return new IncidentPhoneDescriptionFragmentSubcomponentImpl(new IncidentPhoneModule(), fragment);
      }
    }
  }

  /**
   * Creates a new subcomponent per IncidentPhoneActivity instance; never reused across activities.
   */
  private final class IncidentPhoneActivitySubcomponentFactory implements ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent create(
        IncidentPhoneActivity activity) {
      // Rejects a null activity even though this subcomponent does not keep it, so a null target
      // fails at creation instead of silently skipping injection.
      Preconditions.checkNotNull(activity);
      return new IncidentPhoneActivitySubcomponentImpl(activity);
    }
  }

  /**
   * One instance per IncidentActivity; it keeps the activity and module so the order and view
   * model can be resolved on inject.
   */
  private final class IncidentActivitySubcomponentImpl implements ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent {
    private final IncidentActivity incidentActivity;

    private final IncidentModule incidentModule;

    private IncidentActivitySubcomponentImpl(IncidentModule incidentModuleParam, IncidentActivity incidentActivityParam) {
      this.incidentActivity = incidentActivityParam;
      this.incidentModule = incidentModuleParam;
    }

    private IncidentClient getIncidentClient() {
      // A new IncidentClient is built per call; only the Apollo wrapper is taken from the shared
      // outer provider.
      return new IncidentClient(getIncidentRestClientInterface(), apolloWrapperProvider.get());
    }

    private IncidentUseCase getIncidentUseCase() {
      return new IncidentUseCase(getIncidentClient());
    }

    private IncidentOrder getIncidentOrder() {
      // The order comes from the activity itself, so inject must only be called once the activity
      // holds the data IncidentModule reads for it.
      return IncidentModule_ProvideOrderFactory.provideOrder(incidentModule, incidentActivity);
    }

    private IncidentViewModel getIncidentViewModel() {
      return IncidentModule_ProvideViewModelFactory.provideViewModel(incidentModule, getIncidentUseCase(), getIncidentOrder());
    }

    @Override
    public void inject(IncidentActivity activity) {
      injectIncidentActivity(activity);
    }

    private IncidentActivity injectIncidentActivity(IncidentActivity instance) {
      // The view model is built anew on every inject, so each IncidentActivity instance receives
      // its own IncidentViewModel with a fresh IncidentUseCase and IncidentClient.
      IncidentActivity_MembersInjector.injectViewModel(instance, getIncidentViewModel());
      // The handler comes from the outer component's provider, so its lifetime follows that
      // binding rather than this activity.
      IncidentActivity_MembersInjector.injectUpdateHandler(instance, incidentStatusUpdateHandlerProvider.get());
      // A remote config wrapper is requested from networkModule on each inject; whether the same
      // instance is returned depends on that module.
      IncidentActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      return instance;
    }
  }

  private final class IncidentActivitySubcomponentFactory implements ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent create(
        IncidentActivity activity) {
      // Fails fast on a null activity, because the subcomponent keeps it to derive the
      // IncidentOrder later.
      Preconditions.checkNotNull(activity);
      // A new IncidentModule is created for every activity, so module state never carries over
      // between incident screens.
      return new IncidentActivitySubcomponentImpl(new IncidentModule(), activity);
    }
  }

  /**
   * Keeps only the module; the activity argument is accepted for the factory contract but not
   * needed by any binding here.
   */
  private final class OrderResumeActivitySubcomponentImpl implements ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent {
    private final OrderResumeModule orderResumeModule;

    private OrderResumeActivitySubcomponentImpl(OrderResumeModule orderResumeModuleParam,
        OrderResumeActivity orderResumeActivityParam) {
      this.orderResumeModule = orderResumeModuleParam;
    }

    private OrderResumeViewModel getOrderResumeViewModel() {
      // orderResumeUseCaseProvider belongs to the outer component, so the use case follows that
      // provider's scoping while the view model is created per inject.
      return OrderResumeModule_ProvideViewModelFactory.provideViewModel(orderResumeModule, orderResumeUseCaseProvider.get());
    }

    @Override
    public void inject(OrderResumeActivity activity) {
      injectOrderResumeActivity(activity);
    }

    private OrderResumeActivity injectOrderResumeActivity(OrderResumeActivity instance) {
      // The config wrapper is injected before the view model; the two members do not depend on
      // each other in the shown code, so this order is not required by it.
      OrderResumeActivity_MembersInjector.injectFirebaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      OrderResumeActivity_MembersInjector.injectViewModel(instance, getOrderResumeViewModel());
      return instance;
    }
  }

  private final class OrderResumeActivitySubcomponentFactory implements ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent create(
        OrderResumeActivity activity) {
      Preconditions.checkNotNull(activity);
      // The activity is checked for null but not stored; OrderResumeModule gets a fresh instance
      // per activity.
      return new OrderResumeActivitySubcomponentImpl(new OrderResumeModule(), activity);
    }
  }

  /**
   * Owns the fragment injectors for QRCodeActivity, exposing outer bindings plus the
   * activity-scoped QRCodeFragment factory.
   */
  private final class QRCodeActivitySubcomponentImpl implements ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent {
    private Provider<DriveThruFragmentProvider_ProvideQRCodeFragment$app_release.QRCodeFragmentSubcomponent.Factory> qRCodeFragmentSubcomponentFactoryProvider;

    private QRCodeActivitySubcomponentImpl(QRCodeActivity QRCodeActivityParam) {
      initialize(QRCodeActivityParam);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Keyed by the concrete class of each Android target; DispatchingAndroidInjector looks up
      // the runtime class of the instance, so a subclass with no entry of its own is not injected
      // through its parent's entry. Adding a screen means adding both a factory provider and a put
      // here, or injection fails at runtime for that class.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(44).put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) orderRetailActivitySubcomponentFactoryProvider).put(OrderProActivity.class, (Provider) orderProActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider).put(OrderProBagPickupActivity.class, (Provider) orderProBagPickupActivitySubcomponentFactoryProvider).put(ReportPickupProblemActivity.class, (Provider) reportPickupProblemActivitySubcomponentFactoryProvider).put(OnboardingCategoryDescriptionActivity.class, (Provider) onboardingCategoryDescriptionActivitySubcomponentFactoryProvider).put(QRCodeFragment.class, (Provider) qRCodeFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map is for string-keyed bindings; it is always empty here because every binding
      // in this subcomponent is keyed by class.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Must run from the constructor before any inject call, since the map built for child
     * fragments reads qRCodeFragmentSubcomponentFactoryProvider and would hold null otherwise.
     */
    private void initialize(final QRCodeActivity QRCodeActivityParam) {
      // Each get returns a fresh factory, so no fragment subcomponent state is shared between two
      // QRCodeFragment instances.
      this.qRCodeFragmentSubcomponentFactoryProvider = new Provider<DriveThruFragmentProvider_ProvideQRCodeFragment$app_release.QRCodeFragmentSubcomponent.Factory>() {
        @Override
        public DriveThruFragmentProvider_ProvideQRCodeFragment$app_release.QRCodeFragmentSubcomponent.Factory get() {
          return new QRCodeFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(QRCodeActivity activity) {
      injectQRCodeActivity(activity);
    }

    private QRCodeActivity injectQRCodeActivity(QRCodeActivity activity) {
      // The activity gets a fragment injector so fragments it hosts, such as QRCodeFragment,
      // can ask it for their own subcomponent.
      QRCodeActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(activity, getDispatchingAndroidInjectorOfObject());
      return activity;
    }

    private final class QRCodeFragmentSubcomponentFactory implements DriveThruFragmentProvider_ProvideQRCodeFragment$app_release.QRCodeFragmentSubcomponent.Factory {
      @Override
      public DriveThruFragmentProvider_ProvideQRCodeFragment$app_release.QRCodeFragmentSubcomponent create(QRCodeFragment qRCodeFragment) {
        // A null fragment fails here with a NullPointerException before any subcomponent
        // is built.
        Preconditions.checkNotNull(qRCodeFragment);
        // A new DriveThruModule is created for each fragment subcomponent, so any state
        // the module holds lives only as long as that one fragment injection.
        return new QRCodeFragmentSubcomponentImpl(new DriveThruModule(), qRCodeFragment);
      }
    }

    private final class QRCodeFragmentSubcomponentImpl implements DriveThruFragmentProvider_ProvideQRCodeFragment$app_release.QRCodeFragmentSubcomponent {
      private final DriveThruModule driveThruModule;

      private QRCodeFragmentSubcomponentImpl(DriveThruModule driveThruModule, QRCodeFragment qRCodeFragment) {
        this.driveThruModule = driveThruModule;
      }

      @Override
      public void inject(QRCodeFragment qRCodeFragment) {
        injectQRCodeFragment(qRCodeFragment);
      }

      private QRCodeFragment injectQRCodeFragment(QRCodeFragment qRCodeFragment) {
        QRCodeFragment_MembersInjector.injectViewModel(qRCodeFragment, getQRCodeViewModel());
        return qRCodeFragment;
      }

      private QRCodeViewModel getQRCodeViewModel() {
        // The use case comes from the root component's provider, so its lifetime follows
        // the binding scope declared there, not this fragment.
        return DriveThruModule_ProvideViewModelFactory.provideViewModel(this.driveThruModule, (DriveThruUseCase) DaggerAppComponent.this.driveThruUseCaseProvider.get());
      }
    }
  }

  private final class QRCodeActivitySubcomponentFactory implements ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent create(QRCodeActivity activity) {
      // Rejects a null activity up front so injection never runs against a missing target.
      Preconditions.checkNotNull(activity);
      return new QRCodeActivitySubcomponentImpl(activity);
    }
  }

  private final class BaseOrderActivitySubcomponentFactory implements ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent create(BaseOrderActivity baseOrderActivity) {
      Preconditions.checkNotNull(baseOrderActivity);
      return new BaseOrderActivitySubcomponentImpl(baseOrderActivity);
    }
  }

  private final class BaseOrderActivitySubcomponentImpl implements ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent {
    private BaseOrderActivitySubcomponentImpl(BaseOrderActivity baseOrderActivity) {
    }

    private BaseOrderActivity injectBaseOrderActivity(BaseOrderActivity baseOrderActivity) {
      // Injection runs the BaseMenuActivity members first, then the BaseOrderActivity
      // members, because BaseOrderActivity extends the menu activity and inherits its
      // fields.
      BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(baseOrderActivity, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
      BaseMenuActivity_MembersInjector.injectErrorNavigator(baseOrderActivity, DaggerAppComponent.this.getErrorNavigator());
      BaseMenuActivity_MembersInjector.injectFcmWrapper(baseOrderActivity, NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(DaggerAppComponent.this.networkModule));
      BaseMenuActivity_MembersInjector.injectDriverStore(baseOrderActivity, (DriverStore) DaggerAppComponent.this.driverStoreProvider.get());
      // The remote config wrapper and error navigator are requested a second time here for
      // the subclass's own fields; whether both fields end up with the same instance depends
      // on the unscoped providers.
      BaseOrderActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(baseOrderActivity, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
      BaseOrderActivity_MembersInjector.injectErrorNavigator(baseOrderActivity, DaggerAppComponent.this.getErrorNavigator());
      return baseOrderActivity;
    }

    @Override
    public void inject(BaseOrderActivity baseOrderActivity) {
      injectBaseOrderActivity(baseOrderActivity);
    }
  }

  /**
   * Subcomponent for one OrderCorpActivity; it adds three fragment factories on top of the
   * bindings inherited from the app component.
   */
  private final class OrderCorpActivitySubcomponentImpl implements ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent {
    private Provider<OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release.OrderCurrentPointCorpFragmentSubcomponent.Factory> orderCurrentPointCorpFragmentSubcomponentFactoryProvider;

    private Provider<OrderCorpFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.Factory> orderDetailsFragmentSubcomponentFactoryProvider;

    private Provider<OrderCorpFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory> orderMapFragmentSubcomponentFactoryProvider;

    private OrderCorpActivitySubcomponentImpl(OrderCorpActivity orderCorpActivity) {
      initialize(orderCorpActivity);
    }

    /**
     * Each provider returns a fresh factory on every get(), so fragment subcomponents share no
     * state between injections.
     */
    private void initialize(OrderCorpActivity orderCorpActivity) {
      this.orderCurrentPointCorpFragmentSubcomponentFactoryProvider = new Provider<OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release.OrderCurrentPointCorpFragmentSubcomponent.Factory>() {
        @Override
        public OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release.OrderCurrentPointCorpFragmentSubcomponent.Factory get() {
          return new OrderCurrentPointCorpFragmentSubcomponentFactory();
        }
      };
      this.orderDetailsFragmentSubcomponentFactoryProvider = new Provider<OrderCorpFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.Factory>() {
        @Override
        public OrderCorpFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.Factory get() {
          return new OrderDetailsFragmentSubcomponentFactory();
        }
      };
      this.orderMapFragmentSubcomponentFactoryProvider = new Provider<OrderCorpFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory>() {
        @Override
        public OrderCorpFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory get() {
          return new OrderMapFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * A new dispatching injector is built on every call instead of being cached, so each call
     * rebuilds the 46-entry map.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map is empty, so lookups go by exact class only; a subclass of a
      // registered type finds no factory and injection of it fails.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The map is sized for 46 entries: 43 app-wide bindings plus the 3 fragment factories
      // this subcomponent owns, so no resize happens while building. Adding a binding here
      // means raising that count; a class key put twice is rejected by MapBuilder's
      // underlying map only by overwrite, so each class must appear once.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(46).put(CheckpointWorker.class, (Provider) DaggerAppComponent.this.checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) DaggerAppComponent.this.taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) DaggerAppComponent.this.signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) DaggerAppComponent.this.welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) DaggerAppComponent.this.emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) DaggerAppComponent.this.termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) DaggerAppComponent.this.transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) DaggerAppComponent.this.dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) DaggerAppComponent.this.deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) DaggerAppComponent.this.rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) DaggerAppComponent.this.backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) DaggerAppComponent.this.offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) DaggerAppComponent.this.offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) DaggerAppComponent.this.newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) DaggerAppComponent.this.baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) DaggerAppComponent.this.incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) DaggerAppComponent.this.orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) DaggerAppComponent.this.orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) DaggerAppComponent.this.orderRetailActivitySubcomponentFactoryProvider).put(OrderProActivity.class, (Provider) DaggerAppComponent.this.orderProActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) DaggerAppComponent.this.baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) DaggerAppComponent.this.qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) DaggerAppComponent.this.orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) DaggerAppComponent.this.incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) DaggerAppComponent.this.incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) DaggerAppComponent.this.selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) DaggerAppComponent.this.driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) DaggerAppComponent.this.statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) DaggerAppComponent.this.statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) DaggerAppComponent.this.requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) DaggerAppComponent.this.orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) DaggerAppComponent.this.flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) DaggerAppComponent.this.offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) DaggerAppComponent.this.mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) DaggerAppComponent.this.pushReceiverSubcomponentFactoryProvider).put(OrderProBagPickupActivity.class, (Provider) DaggerAppComponent.this.orderProBagPickupActivitySubcomponentFactoryProvider).put(ReportPickupProblemActivity.class, (Provider) DaggerAppComponent.this.reportPickupProblemActivitySubcomponentFactoryProvider).put(OnboardingCategoryDescriptionActivity.class, (Provider) DaggerAppComponent.this.onboardingCategoryDescriptionActivitySubcomponentFactoryProvider).put(OrderCurrentPointCorpFragment.class, (Provider) this.orderCurrentPointCorpFragmentSubcomponentFactoryProvider).put(OrderDetailsFragment.class, (Provider) this.orderDetailsFragmentSubcomponentFactoryProvider).put(OrderMapFragment.class, (Provider) this.orderMapFragmentSubcomponentFactoryProvider).build();
    }

    @Override
    public void inject(OrderCorpActivity orderCorpActivity) {
      injectOrderCorpActivity(orderCorpActivity);
    }

    /**
     * Fills three layers in order: base menu members, then BaseOrderActivity members, then
     * OrderCorpActivity's own; remote config is set at all three levels.
     */
    private OrderCorpActivity injectOrderCorpActivity(OrderCorpActivity instance) {
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper( networkModule));
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectFcmWrapper(instance, NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule));
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get()  );
      com.rendatix.driverapp.legacy.base.BaseOrderActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper( networkModule));
      com.rendatix.driverapp.legacy.base.BaseOrderActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      // The activity receives the dispatching injector that its fragments use to find the
      // fragment subcomponents declared below.
      com.rendatix.driverapp.legacy.activity.OrderCorpActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      com.rendatix.driverapp.legacy.activity.OrderCorpActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      return instance;
    }

    private final class OrderCurrentPointCorpFragmentSubcomponentImpl implements OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release.OrderCurrentPointCorpFragmentSubcomponent {
      private OrderCurrentPointCorpFragmentSubcomponentImpl(OrderCurrentPointCorpFragment instance) {}

      private LocationWrapper getLocationWrapper() {
        // The location wrapper is built from the application context, not the activity, so it
        // does not hold the fragment's host.
        return new LocationWrapper(application);
      }

      /**
       * A new calculator and location wrapper are created for each fragment injection.
       */
      private DistanceCalculatorService getDistanceCalculatorService() {
        return new DistanceCalculatorService(getLocationWrapper());
      }

      @Override
      public void inject(OrderCurrentPointCorpFragment fragment) {
        injectOrderCurrentPointCorpFragment(fragment);
      }

      private OrderCurrentPointCorpFragment injectOrderCurrentPointCorpFragment(OrderCurrentPointCorpFragment instance) {
        OrderCurrentPointCorpFragment_MembersInjector.injectDistanceCalculatorService(instance, getDistanceCalculatorService());
        OrderCurrentPointCorpFragment_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
        return instance;
      }
    }

    private final class OrderCurrentPointCorpFragmentSubcomponentFactory implements OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release.OrderCurrentPointCorpFragmentSubcomponent.Factory {
      @Override
      public OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release.OrderCurrentPointCorpFragmentSubcomponent create(OrderCurrentPointCorpFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OrderCurrentPointCorpFragmentSubcomponentImpl(instance);
      }
    }

    private final class OrderDetailsFragmentSubcomponentImpl implements OrderCorpFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent {
      private OrderDetailsFragmentSubcomponentImpl(OrderDetailsFragment instance) {}

      @Override
      public void inject(OrderDetailsFragment fragment) {}
    }

    private final class OrderDetailsFragmentSubcomponentFactory implements OrderCorpFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.Factory {
      @Override
      public OrderCorpFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent create(OrderDetailsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OrderDetailsFragmentSubcomponentImpl(instance);
      }
    }

    private final class OrderMapFragmentSubcomponentImpl implements OrderCorpFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent {
      private OrderMapFragmentSubcomponentImpl(OrderMapFragment instance) {}

      @Override
      public void inject(OrderMapFragment fragment) {}
    }

    private final class OrderMapFragmentSubcomponentFactory implements OrderCorpFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory {
      @Override
      public OrderCorpFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent create(OrderMapFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OrderMapFragmentSubcomponentImpl(instance);
      }
    }
  }

  private final class OrderProActivitySubcomponentImpl implements ActivityBindingModule_BindOrderProActivity$app_release.OrderProActivitySubcomponent {
    private Provider<OrderProFragmentProvider_ProvideProCurrentPoint$app_release.OrderCurrentPointProFragmentSubcomponent.Factory> orderCurrentPointProFragmentSubcomponentFactoryProvider;

    private Provider<OrderProFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsProFragmentSubcomponent.Factory> orderDetailsProFragmentSubcomponentFactoryProvider;

    private Provider<OrderProFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory> orderMapFragmentSubcomponentFactoryProvider;

    private OrderProActivitySubcomponentImpl(OrderProActivity orderProActivity) {
      initialize(orderProActivity);
    }

    /**
     * Each provider returns a fresh factory on every get(), so fragment subcomponents share no
     * state between injections.
     */
    private void initialize(OrderProActivity orderProActivity) {
      this.orderCurrentPointProFragmentSubcomponentFactoryProvider = new Provider<OrderProFragmentProvider_ProvideProCurrentPoint$app_release.OrderCurrentPointProFragmentSubcomponent.Factory>() {
        @Override
        public OrderProFragmentProvider_ProvideProCurrentPoint$app_release.OrderCurrentPointProFragmentSubcomponent.Factory get() {
          return new OrderCurrentPointProFragmentSubcomponentFactory();
        }
      };
      this.orderDetailsProFragmentSubcomponentFactoryProvider = new Provider<OrderProFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsProFragmentSubcomponent.Factory>() {
        @Override
        public OrderProFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsProFragmentSubcomponent.Factory get() {
          return new OrderDetailsProFragmentSubcomponentFactory();
        }
      };
      this.orderMapFragmentSubcomponentFactoryProvider = new Provider<OrderProFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory>() {
        @Override
        public OrderProFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory get() {
          return new OrderMapFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * A new dispatching injector is built on every call instead of being cached, so each call
     * rebuilds the 46-entry map.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map is empty, so lookups go by exact class only; a subclass of a
      // registered type finds no factory and injection of it fails.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The map is sized for 46 entries: 43 app-wide bindings plus the 3 fragment factories
      // this subcomponent owns, so no resize happens while building. Adding a binding here
      // means raising that count; a class key put twice is rejected by MapBuilder's
      // underlying map only by overwrite, so each class must appear once.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(46).put(CheckpointWorker.class, (Provider) DaggerAppComponent.this.checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) DaggerAppComponent.this.taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) DaggerAppComponent.this.signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) DaggerAppComponent.this.welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) DaggerAppComponent.this.emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) DaggerAppComponent.this.termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) DaggerAppComponent.this.transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) DaggerAppComponent.this.dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) DaggerAppComponent.this.deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) DaggerAppComponent.this.rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) DaggerAppComponent.this.backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) DaggerAppComponent.this.offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) DaggerAppComponent.this.offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) DaggerAppComponent.this.newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) DaggerAppComponent.this.baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) DaggerAppComponent.this.incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) DaggerAppComponent.this.orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) DaggerAppComponent.this.orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) DaggerAppComponent.this.orderRetailActivitySubcomponentFactoryProvider).put(OrderProActivity.class, (Provider) DaggerAppComponent.this.orderProActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) DaggerAppComponent.this.baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) DaggerAppComponent.this.qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) DaggerAppComponent.this.orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) DaggerAppComponent.this.incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) DaggerAppComponent.this.incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) DaggerAppComponent.this.selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) DaggerAppComponent.this.driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) DaggerAppComponent.this.statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) DaggerAppComponent.this.statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) DaggerAppComponent.this.requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) DaggerAppComponent.this.orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) DaggerAppComponent.this.flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) DaggerAppComponent.this.offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) DaggerAppComponent.this.mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) DaggerAppComponent.this.pushReceiverSubcomponentFactoryProvider).put(OrderProBagPickupActivity.class, (Provider) DaggerAppComponent.this.orderProBagPickupActivitySubcomponentFactoryProvider).put(ReportPickupProblemActivity.class, (Provider) DaggerAppComponent.this.reportPickupProblemActivitySubcomponentFactoryProvider).put(OnboardingCategoryDescriptionActivity.class, (Provider) DaggerAppComponent.this.onboardingCategoryDescriptionActivitySubcomponentFactoryProvider).put(OrderCurrentPointProFragment.class, (Provider) this.orderCurrentPointProFragmentSubcomponentFactoryProvider).put(OrderDetailsProFragment.class, (Provider) this.orderDetailsProFragmentSubcomponentFactoryProvider).put(OrderMapFragment.class, (Provider) this.orderMapFragmentSubcomponentFactoryProvider).build();
    }

    @Override
    public void inject(OrderProActivity orderProActivity) {
      injectOrderProActivity(orderProActivity);
    }

    /**
     * Fills three layers in order: base menu members, then BaseOrderActivity members, then
     * OrderProActivity's own fragment injector.
     */
    private OrderProActivity injectOrderProActivity(OrderProActivity instance) {
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper( networkModule));
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectFcmWrapper(instance, NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule));
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get()  );
      com.rendatix.driverapp.legacy.base.BaseOrderActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper( networkModule));
      com.rendatix.driverapp.legacy.base.BaseOrderActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      // The activity receives the dispatching injector that its fragments use to find the
      // fragment subcomponents declared below.
      com.rendatix.driverapp.legacy.activity.order.OrderProActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    private final class OrderCurrentPointProFragmentSubcomponentImpl implements OrderProFragmentProvider_ProvideProCurrentPoint$app_release.OrderCurrentPointProFragmentSubcomponent {
      private OrderCurrentPointProFragmentSubcomponentImpl(OrderCurrentPointProFragment instance) {}

      private LocationWrapper getLocationWrapper() {
        // The location wrapper is built from the application context, not the activity, so it
        // does not hold the fragment's host.
        return new LocationWrapper(application);
      }

      /**
       * A new calculator and location wrapper are created for each fragment injection.
       */
      private DistanceCalculatorService getDistanceCalculatorService() {
        return new DistanceCalculatorService(getLocationWrapper());
      }

      @Override
      public void inject(OrderCurrentPointProFragment fragment) {
        injectOrderCurrentPointProFragment(fragment);
      }

      private OrderCurrentPointProFragment injectOrderCurrentPointProFragment(OrderCurrentPointProFragment instance) {
        OrderCurrentPointProFragment_MembersInjector.injectDistanceCalculatorService(instance, getDistanceCalculatorService());
        OrderCurrentPointProFragment_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
        return instance;
      }
    }

    private final class OrderCurrentPointProFragmentSubcomponentFactory implements OrderProFragmentProvider_ProvideProCurrentPoint$app_release.OrderCurrentPointProFragmentSubcomponent.Factory {
      @Override
      public OrderProFragmentProvider_ProvideProCurrentPoint$app_release.OrderCurrentPointProFragmentSubcomponent create(OrderCurrentPointProFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OrderCurrentPointProFragmentSubcomponentImpl(instance);
      }
    }

    private final class OrderDetailsProFragmentSubcomponentImpl implements OrderProFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsProFragmentSubcomponent {
      private OrderDetailsProFragmentSubcomponentImpl(OrderDetailsProFragment instance) {}

      @Override
      public void inject(OrderDetailsProFragment fragment) {}
    }

    private final class OrderDetailsProFragmentSubcomponentFactory implements OrderProFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsProFragmentSubcomponent.Factory {
      @Override
      public OrderProFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsProFragmentSubcomponent create(OrderDetailsProFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OrderDetailsProFragmentSubcomponentImpl(instance);
      }
    }

    private final class OrderMapFragmentSubcomponentImpl implements OrderProFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent {
      private OrderMapFragmentSubcomponentImpl(OrderMapFragment instance) {}

      @Override
      public void inject(OrderMapFragment fragment) {}
    }

    private final class OrderMapFragmentSubcomponentFactory implements OrderProFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory {
      @Override
      public OrderProFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent create(OrderMapFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OrderMapFragmentSubcomponentImpl(instance);
      }
    }
  }

  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent {
    private final MainActivity activity;

    private final MainActivityModule mainActivityModule;

    private MainActivitySubcomponentImpl(MainActivityModule mainActivityModule,
        MainActivity activity) {
      this.activity = activity;
      this.mainActivityModule = mainActivityModule;
    }

    private WootricWrapper getWootricWrapper() {
      // Takes the driver store at call time, so the wrapper follows whatever store the app-level
      // provider returns.
      return MainActivityModule_ProvideWootricFactory.provideWootric( mainActivityModule, activity, driverStoreProvider.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Base-class members are injected first, then the MainActivity ones; error navigator and
     * driver store are set on both levels, so each level holds its own reference.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule) );
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectFcmWrapper(instance, NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule));
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get()  );
      // A new wrapper is created per injection, bound to this activity and the current driver
      // store.
      com.rendatix.driverapp.legacy.activity.MainActivity_MembersInjector.injectWootricWrapper(instance, getWootricWrapper());
      com.rendatix.driverapp.legacy.activity.MainActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      com.rendatix.driverapp.legacy.activity.MainActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get()  );
      return instance;
    }
  }

  private final class BaseMenuActivitySubcomponentImpl implements ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent {
    /**
     * The instance is only checked for null by the factory and is not kept, since no binding here
     * depends on it.
     */
    private BaseMenuActivitySubcomponentImpl(BaseMenuActivity instance) {}

    @Override
    public void inject(BaseMenuActivity activity) {
      injectBaseMenuActivity(activity);
    }

    /**
     * Sets the same four members as the base part of the MainActivity injection; a member added to
     * the base class must be added in both places.
     */
    private BaseMenuActivity injectBaseMenuActivity(BaseMenuActivity instance) {
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule) );
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectFcmWrapper(instance, NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule));
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get()  );
      return instance;
    }
  }

  private final class BaseMenuActivitySubcomponentFactory implements ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent create(BaseMenuActivity instance) {
      // Rejects a null activity up front so injection never runs on a missing target.
      Preconditions.checkNotNull(instance);
      return new BaseMenuActivitySubcomponentImpl(instance);
    }
  }

  private final class NewHomeActivitySubcomponentImpl implements ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent {
    private final NewHomeActivity activity;

    private final NewHomeActivityModule newHomeActivityModule;

    private NewHomeActivitySubcomponentImpl(NewHomeActivityModule newHomeActivityModule,
        NewHomeActivity activity) {
      this.activity = activity;
      this.newHomeActivityModule = newHomeActivityModule;
    }

    private WootricWrapper getWootricWrapper() {
      return NewHomeActivityModule_ProvideWootricFactory.provideWootric( newHomeActivityModule, activity, driverStoreProvider.get());
    }

    private DriverService getDriverService() {
      return new DriverService(apolloWrapperProvider.get());
    }

    /**
     * A new DriverService and DriverUseCase are built per injection; only the Apollo wrapper and
     * driver store come from shared app-level providers.
     */
    private DriverUseCase getDriverUseCase() {
      return new DriverUseCase(getDriverService(), NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule), driverStoreProvider.get(), DaggerAppComponent.this.getSystemData());
    }

    @Override
    public void inject(NewHomeActivity activity) {
      injectNewHomeActivity(activity);
    }

    /**
     * Unlike the menu activities, this screen gets its own remote config and error navigator
     * members rather than the base-menu ones, and no FCM wrapper field.
     */
    private NewHomeActivity injectNewHomeActivity(NewHomeActivity instance) {
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectFirebaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule) );
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectWootricWrapper(instance, getWootricWrapper());
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get()  );
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectDriverUseCase(instance, getDriverUseCase());
      // getSystemData is called here and again inside getDriverUseCase, so two separate calls are
      // made for one injection.
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectSystemData(instance, DaggerAppComponent.this.getSystemData());
      // The offer use case comes from the app-level provider, shared with the offer subcomponents.
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectUseCase(instance, offerUseCaseProvider.get()  );
      return instance;
    }
  }

  private final class NewHomeActivitySubcomponentFactory implements ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent create(NewHomeActivity instance) {
      Preconditions.checkNotNull(instance);
      // A fresh module per activity keeps per-screen provisions from leaking across activity
      // instances.
      return new NewHomeActivitySubcomponentImpl(new NewHomeActivityModule(), instance);
    }
  }

  private final class IncidentActivityOldSubcomponentImpl implements ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent {
    private IncidentActivityOldSubcomponentImpl(IncidentActivityOld instance) {}

    @Override
    public void inject(IncidentActivityOld activity) {
      injectIncidentActivityOld(activity);
    }

    private IncidentActivityOld injectIncidentActivityOld(IncidentActivityOld instance) {
      com.rendatix.driverapp.legacy.activity.IncidentActivityOld_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule) );
      return instance;
    }
  }

  private final class IncidentActivityOldSubcomponentFactory implements ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent create(IncidentActivityOld instance) {
      Preconditions.checkNotNull(instance);
      return new IncidentActivityOldSubcomponentImpl(instance);
    }
  }

  private final class OrderOfferActivitySubcomponentImpl implements ActivityBindingModule_BindOrderOffer$app_release.OrderOfferActivitySubcomponent {
    private OrderOfferActivitySubcomponentImpl(OrderOfferActivity instance) {}

    @Override
    public void inject(OrderOfferActivity activity) {
      OrderOfferActivity_MembersInjector.injectOfferUseCase(activity, DaggerAppComponent.this.offerUseCaseProvider.get());
    }
  }

  private final class OrderOfferActivitySubcomponentFactory implements ActivityBindingModule_BindOrderOffer$app_release.OrderOfferActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOrderOffer$app_release.OrderOfferActivitySubcomponent create(OrderOfferActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OrderOfferActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for one OrderRetailActivity: the three tab fragments of OrderRetailFragmentProvider
   * on top of the app component's bindings.
   */
  private final class OrderRetailActivitySubcomponentImpl implements ActivityBindingModule_BindOrderRetailActivity$app_release.OrderRetailActivitySubcomponent {
    private Provider<OrderRetailFragmentProvider_ProvideRetailCurrentPoint$app_release.OrderCurrentPointRetailFragmentSubcomponent.Factory> orderCurrentPointRetailFragmentSubcomponentFactoryProvider;

    private Provider<OrderRetailFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.Factory> orderDetailsFragmentSubcomponentFactoryProvider;

    private Provider<OrderRetailFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory> orderMapFragmentSubcomponentFactoryProvider;

    private OrderRetailActivitySubcomponentImpl(OrderRetailActivity orderRetailActivity) {
      this.orderCurrentPointRetailFragmentSubcomponentFactoryProvider = new Provider<OrderRetailFragmentProvider_ProvideRetailCurrentPoint$app_release.OrderCurrentPointRetailFragmentSubcomponent.Factory>() {
        @Override
        public OrderRetailFragmentProvider_ProvideRetailCurrentPoint$app_release.OrderCurrentPointRetailFragmentSubcomponent.Factory get() {
          return new OrderCurrentPointRetailFragmentSubcomponentFactory();
        }
      };
      this.orderDetailsFragmentSubcomponentFactoryProvider = new Provider<OrderRetailFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.Factory>() {
        @Override
        public OrderRetailFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.Factory get() {
          return new OrderDetailsFragmentSubcomponentFactory();
        }
      };
      this.orderMapFragmentSubcomponentFactoryProvider = new Provider<OrderRetailFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory>() {
        @Override
        public OrderRetailFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory get() {
          return new OrderMapFragmentSubcomponentFactory();
        }
      };
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(46).put(CheckpointWorker.class, (Provider) DaggerAppComponent.this.checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) DaggerAppComponent.this.taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) DaggerAppComponent.this.signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) DaggerAppComponent.this.welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) DaggerAppComponent.this.emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) DaggerAppComponent.this.termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) DaggerAppComponent.this.transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) DaggerAppComponent.this.dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) DaggerAppComponent.this.deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) DaggerAppComponent.this.rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) DaggerAppComponent.this.backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) DaggerAppComponent.this.offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) DaggerAppComponent.this.offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) DaggerAppComponent.this.newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) DaggerAppComponent.this.baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) DaggerAppComponent.this.incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) DaggerAppComponent.this.orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) DaggerAppComponent.this.orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) DaggerAppComponent.this.orderRetailActivitySubcomponentFactoryProvider).put(OrderProActivity.class, (Provider) DaggerAppComponent.this.orderProActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) DaggerAppComponent.this.baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) DaggerAppComponent.this.qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) DaggerAppComponent.this.orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) DaggerAppComponent.this.incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) DaggerAppComponent.this.incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) DaggerAppComponent.this.selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) DaggerAppComponent.this.driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) DaggerAppComponent.this.statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) DaggerAppComponent.this.statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) DaggerAppComponent.this.requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) DaggerAppComponent.this.orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) DaggerAppComponent.this.flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) DaggerAppComponent.this.offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) DaggerAppComponent.this.mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) DaggerAppComponent.this.pushReceiverSubcomponentFactoryProvider).put(OrderProBagPickupActivity.class, (Provider) DaggerAppComponent.this.orderProBagPickupActivitySubcomponentFactoryProvider).put(ReportPickupProblemActivity.class, (Provider) DaggerAppComponent.this.reportPickupProblemActivitySubcomponentFactoryProvider).put(OnboardingCategoryDescriptionActivity.class, (Provider) DaggerAppComponent.this.onboardingCategoryDescriptionActivitySubcomponentFactoryProvider).put(OrderCurrentPointRetailFragment.class, (Provider) this.orderCurrentPointRetailFragmentSubcomponentFactoryProvider).put(OrderDetailsFragment.class, (Provider) this.orderDetailsFragmentSubcomponentFactoryProvider).put(OrderMapFragment.class, (Provider) this.orderMapFragmentSubcomponentFactoryProvider).build();
    }

    @Override
    public void inject(OrderRetailActivity instance) {
      BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      BaseMenuActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      BaseMenuActivity_MembersInjector.injectFcmWrapper(instance, NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule));
      BaseMenuActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get());
      BaseOrderActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      BaseOrderActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      OrderRetailActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    }

    private final class OrderCurrentPointRetailFragmentSubcomponentImpl implements OrderRetailFragmentProvider_ProvideRetailCurrentPoint$app_release.OrderCurrentPointRetailFragmentSubcomponent {
      @Override
      public void inject(OrderCurrentPointRetailFragment fragment) {}
    }

    private final class OrderCurrentPointRetailFragmentSubcomponentFactory implements OrderRetailFragmentProvider_ProvideRetailCurrentPoint$app_release.OrderCurrentPointRetailFragmentSubcomponent.Factory {
      @Override
      public OrderRetailFragmentProvider_ProvideRetailCurrentPoint$app_release.OrderCurrentPointRetailFragmentSubcomponent create(OrderCurrentPointRetailFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OrderCurrentPointRetailFragmentSubcomponentImpl();
      }
    }

    private final class OrderDetailsFragmentSubcomponentImpl implements OrderRetailFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent {
      @Override
      public void inject(OrderDetailsFragment fragment) {}
    }

    private final class OrderDetailsFragmentSubcomponentFactory implements OrderRetailFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.Factory {
      @Override
      public OrderRetailFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent create(OrderDetailsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OrderDetailsFragmentSubcomponentImpl();
      }
    }

    private final class OrderMapFragmentSubcomponentImpl implements OrderRetailFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent {
      @Override
      public void inject(OrderMapFragment fragment) {}
    }

    private final class OrderMapFragmentSubcomponentFactory implements OrderRetailFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory {
      @Override
      public OrderRetailFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent create(OrderMapFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OrderMapFragmentSubcomponentImpl();
      }
    }
  }

  private final class OrderRetailActivitySubcomponentFactory implements ActivityBindingModule_BindOrderRetailActivity$app_release.OrderRetailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOrderRetailActivity$app_release.OrderRetailActivitySubcomponent create(OrderRetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OrderRetailActivitySubcomponentImpl(instance);
    }
  }

  private final class OfferActivitySubcomponentImpl implements ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent {
    private Provider<OfferActivity> arg0Provider;

    private Provider<String> provideOfferIdProvider;

    private Provider<OfferViewModel> provideViewModelProvider;

    private Provider<OfferView> provideActionViewProvider;

    private final OfferActivity arg0;

    private final com.rendatix.driver.offer.ui.offer.OfferModule offerModule;

    private OfferActivitySubcomponentImpl(com.rendatix.driver.offer.ui.offer.OfferModule offerModule,
        OfferActivity arg0) {
      this.arg0 = arg0;
      this.offerModule = offerModule;
      // Must run after the fields above are assigned so the providers it builds can see the module
      // and activity.
      initialize(offerModule, arg0);
    }

    /**
     * Reads the offer straight from the activity through the module on each call, with no caching.
     */
    private DataOffer getNamedDataOffer() {
      return offerModule.provideOffer(arg0);
    }

    private OfferContentView getOfferContentView() {
      // Needs provideViewModelProvider to be set, so it may only run after initialize has
      // finished.
      return OfferModule_ProvideContentViewFactory.provideContentView( offerModule, arg0, provideViewModelProvider.get(), offerControllerProvider.get(), getNamedDataOffer());
    }

    private void initialize(final com.rendatix.driver.offer.ui.offer.OfferModule module, final OfferActivity activity) {
      // Wraps the activity that was passed to the factory; every provider below reads from this
      // one instance, not from the argument later given to inject().
      this.arg0Provider = InstanceFactory.<OfferActivity>create(activity);
      // Not cached: each get() calls the module again on the same activity instance.
      this.provideOfferIdProvider = OfferModule_ProvideOfferIdFactory.create(module, arg0Provider);
      // DoubleCheck caches the first result, so one OfferActivity sees a single view model for its
      // whole subcomponent. It is built from the offer id read from the activity passed in at
      // creation.
      this.provideViewModelProvider = DoubleCheck.provider(OfferModule_ProvideViewModelFactory.create(module, offerUseCaseProvider, provideOfferIdProvider));
      // Also cached per subcomponent. It depends on the cached view model, so the action view and
      // anything else reading provideViewModelProvider share the same instance.
      this.provideActionViewProvider = DoubleCheck.provider(OfferModule_ProvideActionViewFactory.create(module, arg0Provider, provideViewModelProvider, offerNavigatorProvider));
    }

    @Override
    public void inject(OfferActivity activity) {
      injectOfferActivity(activity);
    }

    private OfferActivity injectOfferActivity(OfferActivity instance) {
      OfferActivity_MembersInjector.injectActionView(instance, provideActionViewProvider.get());
      OfferActivity_MembersInjector.injectContentView(instance, getOfferContentView());
      return instance;
    }
  }

  private final class OfferExpandedActivitySubcomponentImpl implements ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent {
    private Provider<OfferExpandedActivity> activityProvider;

    private Provider<String> provideOfferIdProvider;

    private Provider<OfferViewModel> provideViewModelProvider;

    private Provider<OfferView> provideActionViewProvider;

    private final OfferExpandedActivity activity;

    private final OfferExpandedModule offerExpandedModule;

    private OfferExpandedActivitySubcomponentImpl(OfferExpandedModule offerExpandedModule,
        OfferExpandedActivity activity) {
      this.activity = activity;
      this.offerExpandedModule = offerExpandedModule;
      initialize(offerExpandedModule, activity);
    }

    private DataOffer getNamedDataOffer() {
      return OfferExpandedModule_ProvideOfferFactory.provideOffer(offerExpandedModule, activity);
    }

    private OfferExpandedContentView getOfferExpandedContentView() {
      return OfferExpandedModule_ProvideContentViewFactory.provideContentView( offerExpandedModule, activity, getNamedDataOffer());
    }

    private void initialize(final OfferExpandedModule offerExpandedModule,
        OfferExpandedActivity activity) {
      // The activity is wrapped as a provider so the scoped factories below can take it as a
      // dependency like any other binding.
      this.activityProvider = InstanceFactory.create(activity);
      // Not wrapped in DoubleCheck, so the offer id is read from the activity again on each get().
      this.provideOfferIdProvider = OfferExpandedModule_ProvideOfferIdFactory.create( offerExpandedModule, activityProvider);
      // DoubleCheck memoizes, so the view model is built once per subcomponent and both the action
      // view and any later get() share that one instance.
      this.provideViewModelProvider = DoubleCheck.provider(OfferExpandedModule_ProvideViewModelFactory.create( offerExpandedModule, offerUseCaseProvider, provideOfferIdProvider));
      // Built after provideViewModelProvider because the action view factory takes that provider;
      // reversing these two lines would pass a null field.
      this.provideActionViewProvider = DoubleCheck.provider(OfferExpandedModule_ProvideActionViewFactory.create( offerExpandedModule, activityProvider, provideViewModelProvider, offerNavigatorProvider));
    }

    @Override
    public void inject(OfferExpandedActivity activity) {
      injectOfferExpandedActivity(activity);
    }

    private OfferExpandedActivity injectOfferExpandedActivity(OfferExpandedActivity instance) {
      // The action view comes from the memoized provider, so repeated injection into the same
      // subcomponent returns the same view.
      OfferExpandedActivity_MembersInjector.injectActionView(instance, provideActionViewProvider.get());
      // The content view is built fresh on each injection and reads the offer from the activity at
      // that moment, unlike the action view.
      OfferExpandedActivity_MembersInjector.injectContentView(instance, OfferExpandedActivitySubcomponentImpl.this.getOfferExpandedContentView());
      return instance;
    }
  }

  private final class MainActivitySubcomponentFactory implements ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(new MainActivityModule(), instance);
    }
  }

  private final class OfferExpandedActivitySubcomponentFactory implements ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent create(OfferExpandedActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OfferExpandedActivitySubcomponentImpl(new OfferExpandedModule(), instance);
    }
  }

  private final class OrderCorpActivitySubcomponentFactory implements ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent create(OrderCorpActivity instance) {
      Preconditions.checkNotNull(instance);
      // The instance is null-checked here and then dropped.
      return new OrderCorpActivitySubcomponentImpl(instance);
    }
  }

  private final class OrderProActivitySubcomponentFactory implements ActivityBindingModule_BindOrderProActivity$app_release.OrderProActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOrderProActivity$app_release.OrderProActivitySubcomponent create(OrderProActivity instance) {
      Preconditions.checkNotNull(instance);
      // The instance is null-checked here and then dropped.
      return new OrderProActivitySubcomponentImpl(instance);
    }
  }

  private final class OfferActivitySubcomponentFactory
          implements ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent create(
            OfferActivity activity) {
      // A null activity fails here, before any provider is wired, instead of later inside a module
      // method.
      Preconditions.checkNotNull(activity);
      // A fresh OfferModule is made for every subcomponent, so the module holds no state shared
      // between activities.
      return new OfferActivitySubcomponentImpl(new com.rendatix.driver.offer.ui.offer.OfferModule(), activity);
    }
  }

  /**
   * Holds no state of its own. Each inject() takes the controller and store from the outer
   * component's providers at injection time.
   */
  private final class BackgroundServiceSubcomponentImpl
          implements ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent {
    private BackgroundServiceSubcomponentImpl(BackgroundService service) {
    }

    @Override
    public void inject(BackgroundService service) {
      injectBackgroundService(service);
    }

    private BackgroundService injectBackgroundService(BackgroundService instance) {
      // Field order matters only if the injector methods have side effects; both values come from
      // providers owned by the outer component.
      BackgroundService_MembersInjector.injectOfferController(instance, offerControllerProvider.get());
      BackgroundService_MembersInjector.injectDriverStore(instance, driverStoreProvider.get());
      return instance;
    }
  }

  private final class BackgroundServiceSubcomponentFactory
          implements ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent create(
            BackgroundService service) {
      // A null service fails fast here; the constructor below ignores its argument, so this check
      // is the only use made of it.
      Preconditions.checkNotNull(service);
      return new BackgroundServiceSubcomponentImpl(service);
    }
  }

  /**
   * Builds its dependencies anew on every inject(): the push manager, handler set, driver service
   * and use case are not cached here.
   */
  private final class RendatixFirebaseMessagingServiceSubcomponentImpl
          implements ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent {
    private RendatixFirebaseMessagingServiceSubcomponentImpl(
            RendatixFirebaseMessagingService service) {
    }

    private Set<PushHandler<?>> getSetOfPushHandlerOf() {
      // Every handler is built anew each time this set is assembled, so no handler state survives
      // between injections. The 15 passed to newSetBuilder is the expected size and matches the
      // number of add calls.
      return SetBuilder.<PushHandler<?>>newSetBuilder(15).add(getProvideDocsPushHandler()).add(getProvideNewsPushHandler()).add(getProvideNotificationPushHandler()).add(getProvideSettingsPushHandler()).add(getProvideStatementPushHandler()).add(getProvideOfferPushEventHandler()).add(getProvideOrderPushHandler()).add(getProvideOfferPushHandler()).add(getProvideDriverIncidentPushHandler()).add(getProvideOfferUpdatePushHandler()).add(getProvideOfferUpdatePushRequestHandler()).add(getProvideDriverActivationHandler()).add(getProvideDriverWentOnQueueHandler()).add(PushModule_ProvideMarketingCloudPushHandlerFactory.provideMarketingCloudPushHandler(pushModule)).add(getProvideSimpleNotificationPushHandler()).build();
    }

    /**
     * A new PushManager with a newly built handler set is made on each call, so two injections
     * never share one.
     */
    private PushManager getPushManager() {
      return new PushManager(getSetOfPushHandlerOf());
    }

    private DriverService getDriverService() {
      return new DriverService(apolloWrapperProvider.get());
    }

    /**
     * A new DriverService, and through it a new use case, comes with each call; only the Apollo
     * wrapper and the driver store come from the outer component's providers.
     */
    private DriverUseCase getDriverUseCase() {
      return new DriverUseCase(getDriverService(), NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule), driverStoreProvider.get(), getSystemData());
    }

    @Override
    public void inject(RendatixFirebaseMessagingService service) {
      injectRendatixFirebaseMessagingService(service);
    }

    private RendatixFirebaseMessagingService injectRendatixFirebaseMessagingService(
            RendatixFirebaseMessagingService instance) {
      // Fields are set in this order on the given instance, which is returned unchanged. A failure
      // building any dependency aborts before the later fields are set.
      RendatixFirebaseMessagingService_MembersInjector.injectPushManager(instance, getPushManager());
      RendatixFirebaseMessagingService_MembersInjector.injectDriverUseCase(instance, getDriverUseCase());
      RendatixFirebaseMessagingService_MembersInjector.injectDriverStore(instance, driverStoreProvider.get());
      RendatixFirebaseMessagingService_MembersInjector.injectRemoteConfig(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      RendatixFirebaseMessagingService_MembersInjector.injectNotificationManager(instance, getNotificationManager());
      return instance;
    }
  }

  private final class RendatixFirebaseMessagingServiceSubcomponentFactory
          implements ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent create(
            RendatixFirebaseMessagingService service) {
      // Fails fast on null; the service itself is not stored by the subcomponent.
      Preconditions.checkNotNull(service);
      return new RendatixFirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  /**
   * Scope for one LoginActivity. It adds the login fragment factories to the app-wide injector
   * map.
   */
  private final class LoginActivitySubcomponentImpl
          implements ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent {
    private Provider<LoginFragmentProvider_ProvideRegisterPhoneFragment$login_release.LoginPhoneFragmentSubcomponent.Factory> loginPhoneFragmentSubcomponentFactoryProvider;

    private Provider<LoginFragmentProvider_ProvideVerifyPhoneFragment$login_release.VerifyPhoneFragmentSubcomponent.Factory> verifyPhoneFragmentSubcomponentFactoryProvider;

    /**
     * The activity argument is passed on to initialize(), which sets the two fragment factory
     * providers read by the map below.
     */
    private LoginActivitySubcomponentImpl(LoginActivity activity) {
      initialize(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
    ) {
      // Keys are the concrete classes that request injection; an object is injected only if its
      // exact class is listed here, so a subclass of a listed class finds no entry. The 45 passed
      // to newMapBuilder is only the initial capacity and equals the number of put calls; adding
      // or removing a binding without changing it still works but sizes the map wrongly.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(45).put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) orderRetailActivitySubcomponentFactoryProvider).put(OrderProActivity.class, (Provider) orderProActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider).put(OrderProBagPickupActivity.class, (Provider) orderProBagPickupActivitySubcomponentFactoryProvider).put(ReportPickupProblemActivity.class, (Provider) reportPickupProblemActivitySubcomponentFactoryProvider).put(OnboardingCategoryDescriptionActivity.class, (Provider) onboardingCategoryDescriptionActivitySubcomponentFactoryProvider).put(LoginPhoneFragment.class, (Provider) loginPhoneFragmentSubcomponentFactoryProvider).put(VerifyPhoneFragment.class, (Provider) verifyPhoneFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Built anew on each injection; the second map is empty, so only class-keyed injector
     * factories can be dispatched to the activity's fragments.
     */
    private DispatchingAndroidInjector<Object>
        getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    /**
     * Each provider returns a fresh factory on every get(), so no fragment subcomponent factory is
     * shared between fragments of this activity.
     */
    private void initialize(final LoginActivity loginActivity) {
      this.loginPhoneFragmentSubcomponentFactoryProvider =
          new Provider<LoginPhoneFragmentSubcomponent.Factory>() {
            @Override
            public LoginPhoneFragmentSubcomponent.Factory get() {
              return new LoginPhoneFragmentSubcomponentFactory();
            }
          };
      this.verifyPhoneFragmentSubcomponentFactoryProvider =
          new Provider<VerifyPhoneFragmentSubcomponent.Factory>() {
            @Override
            public VerifyPhoneFragmentSubcomponent.Factory get() {
              return new LFP_PVPF$__VerifyPhoneFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    private final class LFP_PVPF$__VerifyPhoneFragmentSubcomponentFactory
        implements VerifyPhoneFragmentSubcomponent.Factory {
      @Override
      public VerifyPhoneFragmentSubcomponent create(VerifyPhoneFragment fragment) {
        // Fails at creation on a null fragment; each subcomponent gets its own new
        // VerifyPhoneModule.
        Preconditions.checkNotNull(fragment);
        return new LFP_PVPF$__VerifyPhoneFragmentSubcomponentImpl(new VerifyPhoneModule(), fragment);
      }
    }

    private final class LoginPhoneFragmentSubcomponentFactory
        implements LoginPhoneFragmentSubcomponent.Factory {
      @Override
      public LoginPhoneFragmentSubcomponent create(LoginPhoneFragment fragment) {
        // Fails at creation on a null fragment; each subcomponent gets its own new
        // LoginPhoneModule.
        Preconditions.checkNotNull(fragment);
        return new LoginPhoneFragmentSubcomponentImpl(new LoginPhoneModule(), fragment);
      }
    }

    private final class LFP_PVPF$__VerifyPhoneFragmentSubcomponentImpl
        implements VerifyPhoneFragmentSubcomponent {
      private final VerifyPhoneModule verifyPhoneModule;

      private final VerifyPhoneFragment arg0;

      private LFP_PVPF$__VerifyPhoneFragmentSubcomponentImpl(VerifyPhoneModule verifyPhoneModuleParam,
          VerifyPhoneFragment verifyPhoneFragmentParam) {
        this.arg0 = verifyPhoneFragmentParam;
        this.verifyPhoneModule = verifyPhoneModuleParam;
      }

      /**
       * Reads the token size from the module using the fragment this subcomponent was built for,
       * so it is resolved per fragment instance, not once per app.
       */
      private int getNamedInteger() {
        return verifyPhoneModule.provideTokenSize(arg0);
      }

      /**
       * Builds a new view model on every call; the login use case comes from the component-wide
       * provider, while the cache and remote wrapper are resolved again each time.
       */
      private VerifyPhoneViewModel getVerifyPhoneViewModel() {
        return VerifyPhoneModule_ProvideViewModelFactory
            .provideViewModel(
                verifyPhoneModule, loginUseCaseProvider.get(), getLoginCache(), getNamedInteger(),
                NetworkModule_ProvideFirebaseRemoteWrapperFactory
                    .provideFirebaseRemoteWrapper(networkModule));
      }

      @Override
      public void inject(VerifyPhoneFragment verifyPhoneFragment) {
        injectVerifyPhoneFragment(verifyPhoneFragment);
      }

      /**
       * The view model is injected before the cache, so the fragment's view model and its cache
       * field each come from a separate getLoginCache() call.
       */
      private VerifyPhoneFragment injectVerifyPhoneFragment(VerifyPhoneFragment instance) {
        VerifyPhoneFragment_MembersInjector.injectViewModel(
            instance, getVerifyPhoneViewModel());
        VerifyPhoneFragment_MembersInjector.injectCache(instance, getLoginCache());
        VerifyPhoneFragment_MembersInjector.injectHomeNavigation(
            instance, getNamedModuleNavigation());
        return instance;
      }
    }

    private final class LoginPhoneFragmentSubcomponentImpl
        implements LoginPhoneFragmentSubcomponent {
      private final LoginPhoneModule loginPhoneModule;

      /**
       * The fragment argument is required by the factory signature but not stored, because no
       * binding in this subcomponent depends on the fragment instance.
       */
      private LoginPhoneFragmentSubcomponentImpl(LoginPhoneModule loginPhoneModuleParam,
          LoginPhoneFragment loginPhoneFragmentParam) {
        this.loginPhoneModule = loginPhoneModuleParam;
      }

      /**
       * The Validator is constructed directly for each view model rather than shared.
       */
      private LoginPhoneViewModel getLoginPhoneViewModel() {
        return LoginPhoneModule_ProvideViewModelFactory
            .provideViewModel(loginPhoneModule, loginUseCaseProvider.get(), getLoginCache(),
                new Validator());
      }

      @Override
      public void inject(LoginPhoneFragment loginPhoneFragment) {
        injectLoginPhoneFragment(loginPhoneFragment);
      }

      /**
       * Same order as the verify screen: view model, then cache, then the navigation bound under a
       * name.
       */
      private LoginPhoneFragment injectLoginPhoneFragment(LoginPhoneFragment instance) {
        LoginPhoneFragment_MembersInjector.injectViewModel(
            instance, getLoginPhoneViewModel());
        LoginPhoneFragment_MembersInjector.injectCache(instance, getLoginCache());
        LoginPhoneFragment_MembersInjector.injectHomeNavigation(
            instance, getNamedModuleNavigation());
        return instance;
      }
    }
  }

  private final class LoginActivitySubcomponentFactory
      implements ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent create(
        LoginActivity activity) {
      // Rejects a null activity when the subcomponent is created, before any injection is tried.
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  private final class DeeplinkActivitySubcomponentFactory
      implements ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent
          .Factory {
    @Override
    public ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent
        create(DeeplinkActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DeeplinkActivitySubcomponentImpl(activity);
    }
  }

  private final class DeeplinkActivitySubcomponentImpl
      implements ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent {
    /**
     * The activity is not kept, since none of the handler's dependencies need it.
     */
    private DeeplinkActivitySubcomponentImpl(DeeplinkActivity deeplinkActivity) {}

    /**
     * The initial capacity of 2 matches the two deeplinks added below, the pre-sign-up link and
     * the app link. Both come from the shared deeplink module.
     */
    private Set<Deeplink> getSetOfDeeplink() {
      return SetBuilder.<Deeplink>newSetBuilder(2)
          .add(DeeplinkModule_ProvidePreSignUpDeeplinkFactory.providePreSignUpDeeplink(
              deeplinkModule))
          .add(DeeplinkModule_ProvideAppDeepLinkFactory.provideAppDeepLink(deeplinkModule))
          .build();
    }

    /**
     * A new handler and a new deeplink set are created for every activity injection, so nothing is
     * kept between deeplink activities.
     */
    private DeeplinkHandler getDeeplinkHandler() {
      return new DeeplinkHandler(getSetOfDeeplink());
    }

    @Override
    public void inject(DeeplinkActivity deeplinkActivity) {
      injectDeeplinkActivity(deeplinkActivity);
    }

    private DeeplinkActivity injectDeeplinkActivity(DeeplinkActivity instance) {
      DeeplinkActivity_MembersInjector.injectDeeplinkHandler(instance, getDeeplinkHandler());
      return instance;
    }
  }

  private final class DGDInstructionsActivitySubcomponentImpl
      implements ActivityBindingModule_BindDGDInstructionsActivity$app_release
          .DGDInstructionsActivitySubcomponent {
    private Provider<DGDFragmentProvider_ProvideDGDInstructionsFragment$app_release
        .DGDInstructionsFragmentSubcomponent.Factory>
            dGDInstructionsFragmentSubcomponentFactoryProvider;

    private final DGDInstructionsActivity dGDInstructionsActivity;

    private DGDInstructionsActivitySubcomponentImpl(DGDInstructionsActivity dGDInstructionsActivity) {

      this.dGDInstructionsActivity = dGDInstructionsActivity;
      // This must run after the activity is stored. A fragment injected later reads that field
      // through the outer instance.
      initialize(dGDInstructionsActivity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The capacity of 44 equals the number of entries below. Adding or removing a binding should
      // keep the two in step. Keys match the exact runtime class being injected. The
      // DGDInstructionsFragment entry comes from this activity subcomponent, so that fragment can
      // only be injected through this activity's injector. The raw Provider casts let the
      // differently typed subcomponent factories share one value type. The map is rebuilt on every
      // call.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(44)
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
          .put(OrderCorpActivity.class, (Provider) DaggerAppComponent.this.orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) DaggerAppComponent.this.orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) DaggerAppComponent.this.orderRetailActivitySubcomponentFactoryProvider)
          .put(OrderProActivity.class, (Provider) DaggerAppComponent.this.orderProActivitySubcomponentFactoryProvider)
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
          .put(OrderProBagPickupActivity.class, (Provider) DaggerAppComponent.this.orderProBagPickupActivitySubcomponentFactoryProvider)
          .put(ReportPickupProblemActivity.class, (Provider) DaggerAppComponent.this.reportPickupProblemActivitySubcomponentFactoryProvider)
          .put(OnboardingCategoryDescriptionActivity.class, (Provider) DaggerAppComponent.this.onboardingCategoryDescriptionActivitySubcomponentFactoryProvider)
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

  /**
   * Builds a fresh TransferPaymentMethodActivity subcomponent with a new TransferPaymentModule on
   * each call. Nothing is shared between two launches of that activity.
   */
  private final class TransferPaymentMethodActivitySubcomponentFactory
      implements ActivityBindingModule_BindTransferPayment$app_release.TransferPaymentMethodActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindTransferPayment$app_release.TransferPaymentMethodActivitySubcomponent create(
        TransferPaymentMethodActivity activity) {
      // Dagger factories reject a null activity here, at creation time, rather than failing later
      // during injection.
      Preconditions.checkNotNull(activity);
      return new TransferPaymentMethodActivitySubcomponentImpl(new TransferPaymentModule(), activity);
    }
  }

  /**
   * Per-instance subcomponent for SplashActivity. It keeps the activity and its module so the view
   * model can be resolved against this exact activity.
   */
  private final class SplashActivitySubcomponentImpl
      implements ActivityBindingModule_BindSplash$app_release.SplashActivitySubcomponent {
    private final SplashActivity arg0;

    private final SplashModule splashModule;

    /**
     * Assigned only in initialize, which the constructor calls. It must not be read before
     * construction finishes.
     */
    private Provider<ViewModel> provideViewModelProvider;

    private SplashActivitySubcomponentImpl(SplashModule splashModule, SplashActivity activity) {

      this.arg0 = activity;
      this.splashModule = splashModule;
      // Runs after both fields are set, so initialize sees a complete object.
      initialize(splashModule, activity);
    }

    /**
     * SplashViewModel is the only view model this subcomponent can supply. CustomViewModelFactory
     * receives a single-entry map, so asking it for any other class finds no provider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
          SplashViewModel.class, this.provideViewModelProvider);
    }

    /**
     * A new factory is built on every call, but it wraps the same provider each time. Creating it
     * repeatedly does not create extra Provider instances.
     */
    private CustomViewModelFactory getCustomViewModelFactory() {
      return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The view model is obtained through the module using the activity itself. Whether this
     * returns an existing instance tied to the activity depends on SplashModule, not on this code.
     */
    private SplashViewModel getSplashViewModel() {
      return SplashModule_ProvideViewModelProvidersFactory.provideViewModelProviders(
          splashModule, getCustomViewModelFactory(), arg0);
    }

    private void initialize(final SplashModule splashModule, SplashActivity activity) {
      // Builds the SplashViewModel provider from the root component's application, remote config
      // and driver store providers. Those root providers must already be initialized when a splash
      // subcomponent is created.
      this.provideViewModelProvider = SplashModule_ProvideViewModelFactory.create(
          splashModule,
          DaggerAppComponent.this.applicationProvider,
          DaggerAppComponent.this.provideFirebaseRemoteWrapperProvider,
          DaggerAppComponent.this.driverStoreProvider);
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    /**
     * Injection order matters only if the setters have side effects. The view model is injected
     * first, then the remote config wrapper, then the driver store.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectViewModel(instance, getSplashViewModel());
      // This calls the network module's provider method directly instead of using
      // provideFirebaseRemoteWrapperProvider. Any scoping on that provider is bypassed for this
      // field.
      SplashActivity_MembersInjector.injectFirebaseRemoteConfigWrapper(
          instance,
          NetworkModule_ProvideFirebaseRemoteWrapperFactory
              .provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
      // The driver store is taken from the root provider, so it is the same binding the view model
      // factory received.
      SplashActivity_MembersInjector.injectDriverStore(
          instance, DaggerAppComponent.this.driverStoreProvider.get());
      return instance;
    }
  }

  /**
   * Creates a new SplashModule for every SplashActivity instance being injected.
   */
  private final class SplashActivitySubcomponentFactory
      implements ActivityBindingModule_BindSplash$app_release.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSplash$app_release.SplashActivitySubcomponent create(
        SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(new SplashModule(), activity);
    }
  }

  /**
   * Subcomponent for TermsAndConditionsActivity. It adds a fragment-level injector factory for
   * TermsAndConditionsFragment on top of the root factories, so fragments hosted by this activity
   * can be injected.
   */
  private final class TermsAndConditionsActivitySubcomponentImpl
      implements ActivityBindingModule_BindTermsAndConditiongsActivity$app_release.TermsAndConditionsActivitySubcomponent {
    private Provider<TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory>
        termsAndConditionsFragmentSubcomponentFactoryProvider;

    /**
     * Calls initialize with only the activity. This subcomponent keeps no module and no reference
     * to the activity.
     */
    private TermsAndConditionsActivitySubcomponentImpl(TermsAndConditionsActivity activity) {
      initialize(activity);
    }

    /**
     * The map combines every root-level injector factory with the fragment factory owned by this
     * subcomponent. The expected size of 44 is a capacity hint for the builder. If the number of
     * put calls changes, the hint should be kept in step. Duplicate keys make MapBuilder throw
     * when building.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Each entry maps a concrete class to the factory for its subcomponent. The raw Provider
      // casts are needed because each factory type is a different generic AndroidInjector.Factory.
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(44)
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
          .put(
              OfferExpandedActivity.class,
              (Provider) offerExpandedActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider)
          .put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider)
          .put(
              IncidentActivityOld.class,
              (Provider) incidentActivityOldSubcomponentFactoryProvider)
          .put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) orderRetailActivitySubcomponentFactoryProvider)
          .put(OrderProActivity.class, (Provider) orderProActivitySubcomponentFactoryProvider)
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
              (Provider)
                  driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider)
          .put(
              StatementListActivity.class,
              (Provider) statementListActivitySubcomponentFactoryProvider)
          .put(
              StatementItemActivity.class,
              (Provider) statementItemActivitySubcomponentFactoryProvider)
          .put(
              RequestSignatureActivity.class,
              (Provider) requestSignatureActivitySubcomponentFactoryProvider)
          .put(
              OrderPendingPointsActivityWithFinish.class,
              (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider)
          .put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider)
          .put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider)
          .put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider)
          .put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider)
          .put(OrderProBagPickupActivity.class, (Provider) orderProBagPickupActivitySubcomponentFactoryProvider)
          .put(ReportPickupProblemActivity.class, (Provider) reportPickupProblemActivitySubcomponentFactoryProvider)
          .put(OnboardingCategoryDescriptionActivity.class, (Provider) onboardingCategoryDescriptionActivitySubcomponentFactoryProvider)
          .put(TermsAndConditionsFragment.class, (Provider) termsAndConditionsFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * The second, empty map is for string-keyed factories. Lookup therefore relies only on exact
     * class keys. A subclass of a listed class finds no factory and fails to inject.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private void initialize(final TermsAndConditionsActivity activity) {
      // The provider returns a new fragment subcomponent factory on every get() call. Nothing is
      // cached between fragment injections.
      this.termsAndConditionsFragmentSubcomponentFactoryProvider =
          new Provider<TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory>() {
            @Override
            public TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory get() {
              return new TACFP_PTACF$__TermsAndConditionsFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(TermsAndConditionsActivity instance) {
      injectTermsAndConditionsActivity(instance);
    }

    private TermsAndConditionsActivity injectTermsAndConditionsActivity(
        TermsAndConditionsActivity instance) {
      // Only the fragment dispatching injector is set on the activity. A new injector and a new
      // map are built for each activity instance injected.
      TermsAndConditionsActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Per-fragment subcomponent for TermsAndConditionsFragment. Both view models are resolved
     * against the fragment instance held in arg0.
     */
    private final class TACFP_PTACF$__TermsAndConditionsFragmentSubcomponentImpl
        implements TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent {
      private final TermsAndConditionsModule termsAndConditionsModule;

      private final TermsAndConditionsFragment arg0;

      /**
       * These provider fields are assigned in initialize. Until then the view model map built from
       * them holds nulls.
       */
      private Provider<ViewModel> provideInfoViewModelProvider;

      private Provider<ViewModel> provideViewModelProvider;

      private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
          mapOfClassOfAndProviderOfViewModelProvider;

      private Provider<CustomViewModelFactory> customViewModelFactoryProvider;

      private Provider<TermsAndConditionsFragment> arg0Provider;

      private Provider<TermsAndConditionsInfoViewModel> provideInfoViewModelProvidersProvider;

      private TACFP_PTACF$__TermsAndConditionsFragmentSubcomponentImpl(
          TermsAndConditionsModule termsAndConditionsModule, TermsAndConditionsFragment fragment) {

        this.arg0 = fragment;
        this.termsAndConditionsModule = termsAndConditionsModule;
        // Runs after arg0 and the module are set, so initialize can rely on both.
        initialize(termsAndConditionsModule, fragment);
      }

      /**
       * This fragment can supply exactly two view model classes. CustomViewModelFactory has no
       * entry for anything else.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        return MapBuilder
            .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
            .put(TermsAndConditionsInfoViewModel.class, this.provideInfoViewModelProvider)
            .put(TermsAndConditionsViewModel.class, this.provideViewModelProvider)
            .build();
      }

      private CustomViewModelFactory getCustomViewModelFactory() {
        return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Both getters pass the same fragment instance, but each builds its own
       * CustomViewModelFactory. Instances are reused across getters only if the module's
       * owner-scoped lookup reuses them.
       */
      private TermsAndConditionsViewModel getTermsAndConditionsViewModel() {
        return TermsAndConditionsModule_ProvideViewModelProvidersFactory
            .provideViewModelProviders(
                termsAndConditionsModule, getCustomViewModelFactory(), arg0);
      }

      /**
       * Goes through a different module method than the main view model, but draws on the same
       * two-entry map. Either view model class can therefore be resolved from either getter's
       * factory.
       */
      private TermsAndConditionsInfoViewModel getTermsAndConditionsInfoViewModel() {
        return TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory
            .provideInfoViewModelProviders(
                termsAndConditionsModule, getCustomViewModelFactory(), arg0);
      }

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
  }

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
     * Holds 45 entries, matching the size given to newMapBuilder. The first 43 come from the outer
     * component and are shared by every subcomponent. The last two, the email-not-validated
     * fragment and the terms fragment, come from this subcomponent's own providers. Those two are
     * only found when injecting through this HomeActivity subcomponent. A class added here needs
     * the size raised to match. Each key must appear once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(45).put(CheckpointWorker.class, (Provider) DaggerAppComponent.this.checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) DaggerAppComponent.this.taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) DaggerAppComponent.this.signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) DaggerAppComponent.this.welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) DaggerAppComponent.this.emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) DaggerAppComponent.this.termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) DaggerAppComponent.this.transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) DaggerAppComponent.this.dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) DaggerAppComponent.this.deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) DaggerAppComponent.this.rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) DaggerAppComponent.this.backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) DaggerAppComponent.this.offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) DaggerAppComponent.this.offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) DaggerAppComponent.this.newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) DaggerAppComponent.this.baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) DaggerAppComponent.this.incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) DaggerAppComponent.this.orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) DaggerAppComponent.this.orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) DaggerAppComponent.this.orderRetailActivitySubcomponentFactoryProvider).put(OrderProActivity.class, (Provider) DaggerAppComponent.this.orderProActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) DaggerAppComponent.this.baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) DaggerAppComponent.this.qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) DaggerAppComponent.this.orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) DaggerAppComponent.this.incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) DaggerAppComponent.this.incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) DaggerAppComponent.this.selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) DaggerAppComponent.this.driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) DaggerAppComponent.this.statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) DaggerAppComponent.this.statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) DaggerAppComponent.this.requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) DaggerAppComponent.this.orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) DaggerAppComponent.this.flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) DaggerAppComponent.this.offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) DaggerAppComponent.this.mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) DaggerAppComponent.this.pushReceiverSubcomponentFactoryProvider).put(OrderProBagPickupActivity.class, (Provider) DaggerAppComponent.this.orderProBagPickupActivitySubcomponentFactoryProvider).put(ReportPickupProblemActivity.class, (Provider) DaggerAppComponent.this.reportPickupProblemActivitySubcomponentFactoryProvider).put(OnboardingCategoryDescriptionActivity.class, (Provider) DaggerAppComponent.this.onboardingCategoryDescriptionActivitySubcomponentFactoryProvider).put(DriverStatusEmailNotValidatedFragment.class, (Provider) driverStatusEmailNotValidatedFragmentSubcomponentFactoryProvider).put(TermsAndConditionsFragment.class, (Provider) termsAndConditionsFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map holds injectors keyed by class name. It is empty, so lookups rely only on
      // the class-keyed map above. A class missing from that map has no injector.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private void initialize(HomeModule homeModule, final HomeActivity homeActivityParam) {
      // Wraps the activity passed at creation; every get() returns that same instance.
      this.arg0Provider = InstanceFactory.create(homeActivityParam);
      // Service, system data and use case providers are made per activity subcomponent, so nothing
      // here is shared between two HomeActivity instances unless the parent providers share it.
      this.driverServiceProvider = DriverService_Factory.create(DaggerAppComponent.this.apolloWrapperProvider);
      this.systemDataProvider = SystemData_Factory.create(DaggerAppComponent.this.applicationProvider);
      this.driverUseCaseProvider = DriverUseCase_Factory.create(driverServiceProvider, DaggerAppComponent.this.provideFCMWrapperProvider, DaggerAppComponent.this.driverStoreProvider, systemDataProvider);
      // The HomeViewModel provider is read by the terms fragment subcomponent too, so the same
      // activity instance and use case back the home entry in that map.
      this.provideViewModelProvider = HomeModule_ProvideViewModelFactory.create(homeModule, arg0Provider, driverUseCaseProvider, DaggerAppComponent.this.driverStoreProvider);
      // Each get() returns a new factory; the factory holds no state, so creating one per fragment
      // is harmless.
      this.driverStatusEmailNotValidatedFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentProvider_ProvideEmailValidationFragment$app_release.DriverStatusEmailNotValidatedFragmentSubcomponent.Factory>() {
        @Override
        public HomeFragmentProvider_ProvideEmailValidationFragment$app_release.DriverStatusEmailNotValidatedFragmentSubcomponent.Factory get(
            ) {
          return new DriverStatusEmailNotValidatedFragmentSubcomponentFactory();
        }
      };
      this.termsAndConditionsFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory>() {
        @Override
        public HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory get(
            ) {
          return new HFP_PTACF$__TermsAndConditionsFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Each call asks getHomeViewModel for the view model, so repeated injection of the same
     * activity re-sets the field.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectViewModel(instance, getHomeViewModel());
      HomeActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The remote config wrapper is taken straight from the network module on each injection, not
      // cached in a provider field.
      HomeActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
      return instance;
    }

    private final class DriverStatusEmailNotValidatedFragmentSubcomponentFactory implements HomeFragmentProvider_ProvideEmailValidationFragment$app_release.DriverStatusEmailNotValidatedFragmentSubcomponent.Factory {
      @Override
      public HomeFragmentProvider_ProvideEmailValidationFragment$app_release.DriverStatusEmailNotValidatedFragmentSubcomponent create(
          DriverStatusEmailNotValidatedFragment driverStatusEmailNotValidatedFragment) {
        // A null fragment is rejected before a subcomponent is made.
        Preconditions.checkNotNull(driverStatusEmailNotValidatedFragment);
        return new DriverStatusEmailNotValidatedFragmentSubcomponentImpl(driverStatusEmailNotValidatedFragment);
      }
    }

    private final class DriverStatusEmailNotValidatedFragmentSubcomponentImpl implements HomeFragmentProvider_ProvideEmailValidationFragment$app_release.DriverStatusEmailNotValidatedFragmentSubcomponent {
      /**
       * The fragment argument is unused; this subcomponent keeps no state and reads the view model
       * from the enclosing activity subcomponent at injection time.
       */
      private DriverStatusEmailNotValidatedFragmentSubcomponentImpl(
          DriverStatusEmailNotValidatedFragment fragment) {
      }

      @Override
      public void inject(DriverStatusEmailNotValidatedFragment fragment) {
        injectDriverStatusEmailNotValidatedFragment(fragment);
      }

      private DriverStatusEmailNotValidatedFragment injectDriverStatusEmailNotValidatedFragment(
          DriverStatusEmailNotValidatedFragment instance) {
        // Asking the activity subcomponent for the HomeViewModel lets this fragment see the same
        // view model owner the activity uses.
        DriverStatusEmailNotValidatedFragment_MembersInjector.injectViewModel(instance, HomeActivitySubcomponentImpl.this.getHomeViewModel());
        return instance;
      }
    }

    private final class HFP_PTACF$__TermsAndConditionsFragmentSubcomponentFactory implements HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory {
      @Override
      public HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent create(
          TermsAndConditionsFragment termsAndConditionsFragment) {
        // Each terms fragment gets its own module instance, so no module state carries over
        // between fragments.
        Preconditions.checkNotNull(termsAndConditionsFragment);
        return new HFP_PTACF$__TermsAndConditionsFragmentSubcomponentImpl(new TermsAndConditionsModule(), termsAndConditionsFragment);
      }
    }

    /**
     * Per-fragment graph for TermsAndConditionsFragment. It keeps both the fragment and the module
     * because the direct getters below use them without going through providers.
     */
    private final class HFP_PTACF$__TermsAndConditionsFragmentSubcomponentImpl implements HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent {
      private final TermsAndConditionsFragment arg0;

      private final TermsAndConditionsModule termsAndConditionsModule;

      private Provider<TermsAndConditionsFragment> arg0Provider;

      private Provider<ViewModel> provideInfoViewModelProvider;

      private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

      private Provider<CustomViewModelFactory> customViewModelFactoryProvider;

      private Provider<TermsAndConditionsInfoViewModel> provideInfoViewModelProvidersProvider;

      private Provider<ViewModel> provideViewModelProvider;

      private HFP_PTACF$__TermsAndConditionsFragmentSubcomponentImpl(
          TermsAndConditionsModule termsAndConditionsModuleParam,
          TermsAndConditionsFragment termsAndConditionsFragmentParam) {
        // Fields are assigned before initialize so that the getters can rely on them once
        // construction returns.
        this.arg0 = termsAndConditionsFragmentParam;
        this.termsAndConditionsModule = termsAndConditionsModuleParam;
        initialize(termsAndConditionsModuleParam, termsAndConditionsFragmentParam);
      }

      private void initialize(TermsAndConditionsModule termsAndConditionsModuleParam,
          TermsAndConditionsFragment termsAndConditionsFragmentParam) {
        this.provideInfoViewModelProvider = TermsAndConditionsModule_ProvideInfoViewModelFactory.create(termsAndConditionsModuleParam);
        // Created empty here and filled at the end of initialize; nothing may call get() on it in
        // between.
        this.provideViewModelProvider = new DelegateFactory<ViewModel>();
        // The map holds the delegate, not the real TermsAndConditionsViewModel provider, because
        // that provider needs the info view model provider, which needs the custom factory, which
        // needs this map. The delegate must be set before the first get() or it throws.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(HomeViewModel.class, HomeActivitySubcomponentImpl.this.provideViewModelProvider).put(TermsAndConditionsInfoViewModel.class, provideInfoViewModelProvider).put(TermsAndConditionsViewModel.class, provideViewModelProvider).build();
        this.customViewModelFactoryProvider = CustomViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
        this.arg0Provider = InstanceFactory.create(termsAndConditionsFragmentParam);
        // Raw cast: the factory method takes a provider of the concrete factory type, while the
        // map-backed factory provider is declared with its own class; the cast only bridges
        // generics and changes nothing at runtime.
        this.provideInfoViewModelProvidersProvider = TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory.create(termsAndConditionsModuleParam, (Provider) customViewModelFactoryProvider, arg0Provider);
        // The view model provider is part of its own map, so it is bound late through the delegate
        DelegateFactory.setDelegate(provideViewModelProvider, TermsAndConditionsModule_ProvideViewModelFactory.create(termsAndConditionsModuleParam, DaggerAppComponent.this.termsAndConditionsUseCaseProvider, provideInfoViewModelProvidersProvider));
      }

      @Override
      public void inject(TermsAndConditionsFragment fragment) {
        injectTermsAndConditionsFragment(fragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Rebuilt on every call, so each fragment injection gets a fresh map and a fresh
        // CustomViewModelFactory. The three keys must stay in step with the provider map built in
        // initialize, or the provider graph and direct injection would resolve different view
        // models.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(HomeViewModel.class, HomeActivitySubcomponentImpl.this.provideViewModelProvider).put(TermsAndConditionsInfoViewModel.class, provideInfoViewModelProvider).put(TermsAndConditionsViewModel.class, provideViewModelProvider).build();
      }

      /**
       * A new factory per call, wrapping a map built for that call.
       */
      private CustomViewModelFactory getCustomViewModelFactory() {
        return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Both getters pass the fragment itself as the owner, so the view models come from that
       * fragment's scope through the custom factory rather than from the providers built in
       * initialize.
       */
      private TermsAndConditionsInfoViewModel getTermsAndConditionsInfoViewModel() {
        return TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory.provideInfoViewModelProviders(termsAndConditionsModule, getCustomViewModelFactory(), arg0);
      }

      private TermsAndConditionsViewModel getTermsAndConditionsViewModel() {
        return TermsAndConditionsModule_ProvideViewModelProvidersFactory.provideViewModelProviders(termsAndConditionsModule, getCustomViewModelFactory(), arg0);
      }

      private TermsAndConditionsFragment injectTermsAndConditionsFragment(
          TermsAndConditionsFragment instance) {
        // The info view model is injected before the main one; both go through separate factory
        // instances but the same map entries, so a view model already stored in the fragment's
        // scope is reused.
        TermsAndConditionsFragment_MembersInjector.injectTermsInfoViewModel(instance, getTermsAndConditionsInfoViewModel());
        TermsAndConditionsFragment_MembersInjector.injectViewModel(instance, getTermsAndConditionsViewModel());
        return instance;
      }
    }
  }

  private final class HomeActivitySubcomponentFactory implements ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent create(
        HomeActivity homeActivity) {
      // A null activity fails here, before any provider is built.
      Preconditions.checkNotNull(homeActivity);
      return new HomeActivitySubcomponentImpl(new HomeModule(), homeActivity);
    }
  }

  /**
   * Activity subcomponent for the email validation screen; its two fragment factory providers are
   * expected to be set by initialize at construction.
   */
  private final class EmailValidationActivitySubcomponentImpl implements ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent {
    private Provider<EmailValidationFragmentProvider_ProvideResendEmailValidationFragment$app_release.ResendEmailValidationFragmentSubcomponent.Factory> resendEmailValidationFragmentSubcomponentFactoryProvider;

    private Provider<EmailValidationFragmentProvider_ProvideSuccessEmailValidationFragment$app_release.SuccessEmailValidationFragmentSubcomponent.Factory> successEmailValidationFragmentSubcomponentFactoryProvider;

    private EmailValidationActivitySubcomponentImpl(EmailValidationActivity emailValidationActivity) {
      initialize(emailValidationActivity);
    }

    /**
     * The presized capacity of 45 matches the number of put calls. If you add or remove an entry,
     * keep the two in step. Each key must appear only once.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The two email-validation fragment entries read this subcomponent's providers. All other
      // entries read the outer component's fields. This lets the activity's injector resolve both
      // its own fragments and every app-wide class. If a fragment class is missing here, injecting
      // that fragment finds no factory.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(45).put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) orderRetailActivitySubcomponentFactoryProvider).put(OrderProActivity.class, (Provider) orderProActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider).put(OrderProBagPickupActivity.class, (Provider) orderProBagPickupActivitySubcomponentFactoryProvider).put(ReportPickupProblemActivity.class, (Provider) reportPickupProblemActivitySubcomponentFactoryProvider).put(OnboardingCategoryDescriptionActivity.class, (Provider) onboardingCategoryDescriptionActivitySubcomponentFactoryProvider).put(ResendEmailValidationFragment.class, (Provider) resendEmailValidationFragmentSubcomponentFactoryProvider).put(SuccessEmailValidationFragment.class, (Provider) successEmailValidationFragmentSubcomponentFactoryProvider).build();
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
    private WelcomeActivitySubcomponentImpl(WelcomeActivity activity) {

    }

    @Override
    public void inject(WelcomeActivity activity) {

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

    private final PreSignUpModule preSignUpModule;

    private final PreSignUpActivity arg0;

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
      // 47 is only a sizing hint for the map builder. Every type with a subcomponent must have an
      // entry here, or a fragment or activity of that type cannot be injected through this
      // activity's dispatcher. Beyond the app-wide bindings, this map adds the four pre-sign-up
      // fragment factories, so those fragments are injectable only from inside PreSignUpActivity.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(47)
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
          .put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) orderRetailActivitySubcomponentFactoryProvider)
          .put(OrderProActivity.class, (Provider) orderProActivitySubcomponentFactoryProvider)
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
          .put(OrderProBagPickupActivity.class, (Provider) orderProBagPickupActivitySubcomponentFactoryProvider)
          .put(ReportPickupProblemActivity.class, (Provider) reportPickupProblemActivitySubcomponentFactoryProvider)
          .put(OnboardingCategoryDescriptionActivity.class, (Provider) onboardingCategoryDescriptionActivitySubcomponentFactoryProvider)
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
      this.preSignUpDGDFragmentSubcomponentFactoryProvider =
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

      private final PreSignUpPersonalInfoModule preSignUpPersonalInfoModule;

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

    private final class PreSignUpPersonalInfoFragmentSubcomponentFactory implements PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release.PreSignUpPersonalInfoFragmentSubcomponent.Factory {
      @Override
      public PreSignUpFragmentProvider_ProvidePreSignUpPersonalInfoFragment$presignup_release.PreSignUpPersonalInfoFragmentSubcomponent create(PreSignUpPersonalInfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PreSignUpPersonalInfoFragmentSubcomponentImpl(new PreSignUpPersonalInfoModule(), fragment);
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

  private final class OrderProBagPickupActivitySubcomponentFactory implements ActivityBindingModule_BindOrderProBagPickupActivity$app_release.OrderProBagPickupActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOrderProBagPickupActivity$app_release.OrderProBagPickupActivitySubcomponent create(OrderProBagPickupActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrderProBagPickupActivitySubcomponentImpl(new OrderProBagPickupModule(), new ViewModelFactory(), arg0);
    }
  }

  private final class OrderProBagPickupActivitySubcomponentImpl implements ActivityBindingModule_BindOrderProBagPickupActivity$app_release.OrderProBagPickupActivitySubcomponent {
    private final OrderProBagPickupActivity arg0;

    private final OrderProBagPickupModule orderProBagPickupModule;

    private final ViewModelFactory viewModelFactory;

    private Provider<OrderProBagPickupFragmentProvider_ProvidePickupBagListCheckedFragment$app_release.PickupBagListCheckedFragmentSubcomponent.Factory> pickupBagListCheckedFragmentSubcomponentFactoryProvider;

    private Provider<OrderProBagPickupFragmentProvider_ProvidePickupBagListUncheckedFragment$app_release.PickupBagListUncheckedFragmentSubcomponent.Factory> pickupBagListUncheckedFragmentSubcomponentFactoryProvider;

    private Provider<ViewModel> provideViewModelMapProvider;

    private OrderProBagPickupActivitySubcomponentImpl(OrderProBagPickupModule orderProBagPickupModuleParam,
        ViewModelFactory viewModelFactoryParam, OrderProBagPickupActivity arg0Param) {
      this.arg0 = arg0Param;
      this.orderProBagPickupModule = orderProBagPickupModuleParam;
      this.viewModelFactory = viewModelFactoryParam;
      initialize(orderProBagPickupModuleParam, viewModelFactoryParam, arg0Param);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(45).put(CheckpointWorker.class, (Provider) DaggerAppComponent.this.checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) DaggerAppComponent.this.taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) DaggerAppComponent.this.signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) DaggerAppComponent.this.welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) DaggerAppComponent.this.emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) DaggerAppComponent.this.termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) DaggerAppComponent.this.transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) DaggerAppComponent.this.dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) DaggerAppComponent.this.deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) DaggerAppComponent.this.rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) DaggerAppComponent.this.backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) DaggerAppComponent.this.offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) DaggerAppComponent.this.offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) DaggerAppComponent.this.newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) DaggerAppComponent.this.baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) DaggerAppComponent.this.incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) DaggerAppComponent.this.orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) DaggerAppComponent.this.orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) DaggerAppComponent.this.orderRetailActivitySubcomponentFactoryProvider).put(OrderProActivity.class, (Provider) DaggerAppComponent.this.orderProActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) DaggerAppComponent.this.baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) DaggerAppComponent.this.qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) DaggerAppComponent.this.orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) DaggerAppComponent.this.incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) DaggerAppComponent.this.incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) DaggerAppComponent.this.selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) DaggerAppComponent.this.driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) DaggerAppComponent.this.statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) DaggerAppComponent.this.statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) DaggerAppComponent.this.requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) DaggerAppComponent.this.orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) DaggerAppComponent.this.flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) DaggerAppComponent.this.offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) DaggerAppComponent.this.mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) DaggerAppComponent.this.pushReceiverSubcomponentFactoryProvider).put(OrderProBagPickupActivity.class, (Provider) DaggerAppComponent.this.orderProBagPickupActivitySubcomponentFactoryProvider).put(ReportPickupProblemActivity.class, (Provider) DaggerAppComponent.this.reportPickupProblemActivitySubcomponentFactoryProvider).put(OnboardingCategoryDescriptionActivity.class, (Provider) DaggerAppComponent.this.onboardingCategoryDescriptionActivitySubcomponentFactoryProvider).put(PickupBagListCheckedFragment.class, (Provider) pickupBagListCheckedFragmentSubcomponentFactoryProvider).put(PickupBagListUncheckedFragment.class, (Provider) pickupBagListUncheckedFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(OrderProBagPickupViewModel.class, provideViewModelMapProvider);
    }

    private ViewModelProvider.Factory getFactory() {
      return ViewModelFactory_ProvideViewModelFactoryFactory.provideViewModelFactory(viewModelFactory, getMapOfClassOfAndProviderOfViewModel());
    }

    private OrderProBagPickupViewModel getOrderProBagPickupViewModel() {
      return OrderProBagPickupModule_ProvideViewModelProvidersFactory.provideViewModelProviders(orderProBagPickupModule, getFactory(), arg0);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OrderProBagPickupModule orderProBagPickupModuleParam,
        final ViewModelFactory viewModelFactoryParam, final OrderProBagPickupActivity arg0Param) {
      this.pickupBagListCheckedFragmentSubcomponentFactoryProvider = new Provider<OrderProBagPickupFragmentProvider_ProvidePickupBagListCheckedFragment$app_release.PickupBagListCheckedFragmentSubcomponent.Factory>() {
        @Override
        public OrderProBagPickupFragmentProvider_ProvidePickupBagListCheckedFragment$app_release.PickupBagListCheckedFragmentSubcomponent.Factory get() {
          return new PickupBagListCheckedFragmentSubcomponentFactory();
        }
      };
      this.pickupBagListUncheckedFragmentSubcomponentFactoryProvider = new Provider<OrderProBagPickupFragmentProvider_ProvidePickupBagListUncheckedFragment$app_release.PickupBagListUncheckedFragmentSubcomponent.Factory>() {
        @Override
        public OrderProBagPickupFragmentProvider_ProvidePickupBagListUncheckedFragment$app_release.PickupBagListUncheckedFragmentSubcomponent.Factory get() {
          return new PickupBagListUncheckedFragmentSubcomponentFactory();
        }
      };
      this.provideViewModelMapProvider = OrderProBagPickupModule_ProvideViewModelMapFactory.create(orderProBagPickupModuleParam, DaggerAppComponent.this.orderUseCaseProvider);
    }

    @Override
    public void inject(OrderProBagPickupActivity arg0) {
      injectOrderProBagPickupActivity(arg0);
    }

    private OrderProBagPickupActivity injectOrderProBagPickupActivity(OrderProBagPickupActivity instance) {
      OrderProBagPickupActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      OrderProBagPickupActivity_MembersInjector.injectViewModel(instance, getOrderProBagPickupViewModel());
      return instance;
    }

    private final class PickupBagListCheckedFragmentSubcomponentFactory implements OrderProBagPickupFragmentProvider_ProvidePickupBagListCheckedFragment$app_release.PickupBagListCheckedFragmentSubcomponent.Factory {
      @Override
      public OrderProBagPickupFragmentProvider_ProvidePickupBagListCheckedFragment$app_release.PickupBagListCheckedFragmentSubcomponent create(PickupBagListCheckedFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PickupBagListCheckedFragmentSubcomponentImpl(new PickupBagListCheckedModule(), arg0);
      }
    }

    private final class PickupBagListCheckedFragmentSubcomponentImpl implements OrderProBagPickupFragmentProvider_ProvidePickupBagListCheckedFragment$app_release.PickupBagListCheckedFragmentSubcomponent {
      private final PickupBagListCheckedFragment arg0;

      private final PickupBagListCheckedModule pickupBagListCheckedModule;

      private Provider<ViewModel> provideViewModelMapProvider;

      private PickupBagListCheckedFragmentSubcomponentImpl(PickupBagListCheckedModule pickupBagListCheckedModuleParam,
          PickupBagListCheckedFragment arg0Param) {
        this.arg0 = arg0Param;
        this.pickupBagListCheckedModule = pickupBagListCheckedModuleParam;
        initialize(pickupBagListCheckedModuleParam, arg0Param);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(OrderProBagPickupViewModel.class, OrderProBagPickupActivitySubcomponentImpl.this.provideViewModelMapProvider).put(PickupBagListCheckedViewModel.class, provideViewModelMapProvider).build();
      }

      private ViewModelProvider.Factory getFactory() {
        return ViewModelFactory_ProvideViewModelFactoryFactory.provideViewModelFactory(OrderProBagPickupActivitySubcomponentImpl.this.viewModelFactory, getMapOfClassOfAndProviderOfViewModel());
      }

      private PickupBagListCheckedViewModel getPickupBagListCheckedViewModel() {
        return PickupBagListCheckedModule_ProvideViewModelProvidersFactory.provideViewModelProviders(pickupBagListCheckedModule, getFactory(), arg0);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PickupBagListCheckedModule pickupBagListCheckedModuleParam,
          final PickupBagListCheckedFragment arg0Param) {
        this.provideViewModelMapProvider = PickupBagListCheckedModule_ProvideViewModelMapFactory.create(pickupBagListCheckedModuleParam, DaggerAppComponent.this.orderUseCaseProvider);
      }

      @Override
      public void inject(PickupBagListCheckedFragment arg0) {
        injectPickupBagListCheckedFragment(arg0);
      }

      private PickupBagListCheckedFragment injectPickupBagListCheckedFragment(PickupBagListCheckedFragment instance) {
        PickupBagListCheckedFragment_MembersInjector.injectViewModel(instance, getPickupBagListCheckedViewModel());
        return instance;
      }
    }

    private final class PickupBagListUncheckedFragmentSubcomponentFactory implements OrderProBagPickupFragmentProvider_ProvidePickupBagListUncheckedFragment$app_release.PickupBagListUncheckedFragmentSubcomponent.Factory {
      @Override
      public OrderProBagPickupFragmentProvider_ProvidePickupBagListUncheckedFragment$app_release.PickupBagListUncheckedFragmentSubcomponent create(PickupBagListUncheckedFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PickupBagListUncheckedFragmentSubcomponentImpl(new PickupBagListUncheckedModule(), arg0);
      }
    }

    private final class PickupBagListUncheckedFragmentSubcomponentImpl implements OrderProBagPickupFragmentProvider_ProvidePickupBagListUncheckedFragment$app_release.PickupBagListUncheckedFragmentSubcomponent {
      private final PickupBagListUncheckedFragment arg0;

      private final PickupBagListUncheckedModule pickupBagListUncheckedModule;

      private Provider<ViewModel> provideViewModelProvider;

      private PickupBagListUncheckedFragmentSubcomponentImpl(PickupBagListUncheckedModule pickupBagListUncheckedModuleParam,
          PickupBagListUncheckedFragment arg0Param) {
        this.arg0 = arg0Param;
        this.pickupBagListUncheckedModule = pickupBagListUncheckedModuleParam;
        initialize(pickupBagListUncheckedModuleParam, arg0Param);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(OrderProBagPickupViewModel.class, OrderProBagPickupActivitySubcomponentImpl.this.provideViewModelMapProvider).put(PickupBagListUncheckedViewModel.class, provideViewModelProvider).build();
      }

      private ViewModelProvider.Factory getFactory() {
        return ViewModelFactory_ProvideViewModelFactoryFactory.provideViewModelFactory(OrderProBagPickupActivitySubcomponentImpl.this.viewModelFactory, getMapOfClassOfAndProviderOfViewModel());
      }

      private PickupBagListUncheckedViewModel getPickupBagListUncheckedViewModel() {
        return PickupBagListUncheckedModule_ProvideViewModelProvidersFactory.provideViewModelProviders(pickupBagListUncheckedModule, getFactory(), arg0);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PickupBagListUncheckedModule pickupBagListUncheckedModuleParam,
          final PickupBagListUncheckedFragment arg0Param) {
        this.provideViewModelProvider = PickupBagListUncheckedModule_ProvideViewModelFactory.create(pickupBagListUncheckedModuleParam, DaggerAppComponent.this.orderUseCaseProvider);
      }

      @Override
      public void inject(PickupBagListUncheckedFragment arg0) {
        injectPickupBagListUncheckedFragment(arg0);
      }

      private PickupBagListUncheckedFragment injectPickupBagListUncheckedFragment(PickupBagListUncheckedFragment instance) {
        PickupBagListUncheckedFragment_MembersInjector.injectViewModel(instance, getPickupBagListUncheckedViewModel());
        return instance;
      }
    }
  }

  private final class ReportPickupProblemActivitySubcomponentFactory implements ActivityBindingModule_BindReportPickupProblemActivity$app_release.ReportPickupProblemActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindReportPickupProblemActivity$app_release.ReportPickupProblemActivitySubcomponent create(ReportPickupProblemActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReportPickupProblemActivitySubcomponentImpl(new ReportPickupProblemModule(), new ViewModelFactory(), arg0);
    }
  }

  private final class ReportPickupProblemActivitySubcomponentImpl implements ActivityBindingModule_BindReportPickupProblemActivity$app_release.ReportPickupProblemActivitySubcomponent {
    private final ReportPickupProblemActivity arg0;

    private final ReportPickupProblemModule reportPickupProblemModule;

    private final ViewModelFactory viewModelFactory;

    private Provider<ReportPickupProblemActivity> arg0Provider;

    private Provider<String> provideTokenSizeProvider;

    private Provider<ViewModel> provideViewModelProvider;

    private ReportPickupProblemActivitySubcomponentImpl(ReportPickupProblemModule reportPickupProblemModuleParam,
        ViewModelFactory viewModelFactoryParam, ReportPickupProblemActivity arg0Param) {
      this.arg0 = arg0Param;
      this.reportPickupProblemModule = reportPickupProblemModuleParam;
      this.viewModelFactory = viewModelFactoryParam;
      initialize(reportPickupProblemModuleParam, viewModelFactoryParam, arg0Param);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ReportPickupProblemViewModel.class, provideViewModelProvider);
    }

    private ViewModelProvider.Factory getFactory() {
      return ViewModelFactory_ProvideViewModelFactoryFactory.provideViewModelFactory(viewModelFactory, getMapOfClassOfAndProviderOfViewModel());
    }

    private ReportPickupProblemViewModel getReportPickupProblemViewModel() {
      return ReportPickupProblemModule_ProvideViewModelProvidersFactory.provideViewModelProviders(reportPickupProblemModule, getFactory(), arg0);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReportPickupProblemModule reportPickupProblemModuleParam,
        final ViewModelFactory viewModelFactoryParam, final ReportPickupProblemActivity arg0Param) {
      this.arg0Provider = InstanceFactory.create(arg0Param);
      this.provideTokenSizeProvider = ReportPickupProblemModule_ProvideTokenSizeFactory.create(reportPickupProblemModuleParam, arg0Provider);
      this.provideViewModelProvider = ReportPickupProblemModule_ProvideViewModelFactory.create(reportPickupProblemModuleParam, DaggerAppComponent.this.orderUseCaseProvider, provideTokenSizeProvider);
    }

    @Override
    public void inject(ReportPickupProblemActivity arg0) {
      injectReportPickupProblemActivity(arg0);
    }

    private ReportPickupProblemActivity injectReportPickupProblemActivity(ReportPickupProblemActivity instance) {
      ReportPickupProblemActivity_MembersInjector.injectViewModel(instance, getReportPickupProblemViewModel());
      return instance;
    }
  }

  private final class OnboardingCategoryDescriptionActivitySubcomponentFactory implements ActivityBindingModule_BindOnboardingCategoryDescriptionActivity$app_release.OnboardingCategoryDescriptionActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOnboardingCategoryDescriptionActivity$app_release.OnboardingCategoryDescriptionActivitySubcomponent create(OnboardingCategoryDescriptionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingCategoryDescriptionActivitySubcomponentImpl(arg0);
    }
  }

  private final class OnboardingCategoryDescriptionActivitySubcomponentImpl implements ActivityBindingModule_BindOnboardingCategoryDescriptionActivity$app_release.OnboardingCategoryDescriptionActivitySubcomponent {
    private Provider<OnboardingCategoryDescriptionFragmentProvider_ProvideCategoryDescriptionFragment$app_release.OnboardingCategoryDescriptionFragmentSubcomponent.Factory> onboardingCategoryDescriptionFragmentSubcomponentFactoryProvider;

    private OnboardingCategoryDescriptionActivitySubcomponentImpl(OnboardingCategoryDescriptionActivity arg0Param) {
      initialize(arg0Param);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(44).put(CheckpointWorker.class, (Provider) DaggerAppComponent.this.checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) DaggerAppComponent.this.taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) DaggerAppComponent.this.signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) DaggerAppComponent.this.welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) DaggerAppComponent.this.emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) DaggerAppComponent.this.termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) DaggerAppComponent.this.transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) DaggerAppComponent.this.dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) DaggerAppComponent.this.deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) DaggerAppComponent.this.rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) DaggerAppComponent.this.backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) DaggerAppComponent.this.offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) DaggerAppComponent.this.offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) DaggerAppComponent.this.newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) DaggerAppComponent.this.baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) DaggerAppComponent.this.incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) DaggerAppComponent.this.orderCorpActivitySubcomponentFactoryProvider).put(OrderOfferActivity.class, (Provider) DaggerAppComponent.this.orderOfferActivitySubcomponentFactoryProvider).put(OrderRetailActivity.class, (Provider) DaggerAppComponent.this.orderRetailActivitySubcomponentFactoryProvider).put(OrderProActivity.class, (Provider) DaggerAppComponent.this.orderProActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) DaggerAppComponent.this.baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) DaggerAppComponent.this.qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) DaggerAppComponent.this.orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) DaggerAppComponent.this.incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) DaggerAppComponent.this.incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) DaggerAppComponent.this.selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) DaggerAppComponent.this.driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) DaggerAppComponent.this.statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) DaggerAppComponent.this.statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) DaggerAppComponent.this.requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) DaggerAppComponent.this.orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) DaggerAppComponent.this.flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) DaggerAppComponent.this.offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) DaggerAppComponent.this.mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) DaggerAppComponent.this.pushReceiverSubcomponentFactoryProvider).put(OrderProBagPickupActivity.class, (Provider) DaggerAppComponent.this.orderProBagPickupActivitySubcomponentFactoryProvider).put(ReportPickupProblemActivity.class, (Provider) DaggerAppComponent.this.reportPickupProblemActivitySubcomponentFactoryProvider).put(OnboardingCategoryDescriptionActivity.class, (Provider) DaggerAppComponent.this.onboardingCategoryDescriptionActivitySubcomponentFactoryProvider).put(OnboardingCategoryDescriptionFragment.class, (Provider) onboardingCategoryDescriptionFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OnboardingCategoryDescriptionActivity arg0Param) {
      this.onboardingCategoryDescriptionFragmentSubcomponentFactoryProvider = new Provider<OnboardingCategoryDescriptionFragmentProvider_ProvideCategoryDescriptionFragment$app_release.OnboardingCategoryDescriptionFragmentSubcomponent.Factory>() {
        @Override
        public OnboardingCategoryDescriptionFragmentProvider_ProvideCategoryDescriptionFragment$app_release.OnboardingCategoryDescriptionFragmentSubcomponent.Factory get() {
          return new OnboardingCategoryDescriptionFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(OnboardingCategoryDescriptionActivity arg0) {
      injectOnboardingCategoryDescriptionActivity(arg0);
    }

    private OnboardingCategoryDescriptionActivity injectOnboardingCategoryDescriptionActivity(OnboardingCategoryDescriptionActivity instance) {
      OnboardingCategoryDescriptionActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    private final class OnboardingCategoryDescriptionFragmentSubcomponentFactory implements OnboardingCategoryDescriptionFragmentProvider_ProvideCategoryDescriptionFragment$app_release.OnboardingCategoryDescriptionFragmentSubcomponent.Factory {
      @Override
      public OnboardingCategoryDescriptionFragmentProvider_ProvideCategoryDescriptionFragment$app_release.OnboardingCategoryDescriptionFragmentSubcomponent create(OnboardingCategoryDescriptionFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new OnboardingCategoryDescriptionFragmentSubcomponentImpl(new CategoryDescriptionModule(), new ViewModelFactory(), arg0);
      }
    }

    private final class OnboardingCategoryDescriptionFragmentSubcomponentImpl implements OnboardingCategoryDescriptionFragmentProvider_ProvideCategoryDescriptionFragment$app_release.OnboardingCategoryDescriptionFragmentSubcomponent {
      private final OnboardingCategoryDescriptionFragment arg0;

      private final CategoryDescriptionModule categoryDescriptionModule;

      private final ViewModelFactory viewModelFactory;

      private Provider<OnboardingCategoryDescriptionFragment> arg0Provider;

      private Provider<DriverCategories> provideDriverCategoryProvider;

      private Provider<ViewModel> provideViewModelMapProvider;

      private OnboardingCategoryDescriptionFragmentSubcomponentImpl(CategoryDescriptionModule categoryDescriptionModuleParam,
          ViewModelFactory viewModelFactoryParam, OnboardingCategoryDescriptionFragment arg0Param) {
        this.arg0 = arg0Param;
        this.categoryDescriptionModule = categoryDescriptionModuleParam;
        this.viewModelFactory = viewModelFactoryParam;
        initialize(categoryDescriptionModuleParam, viewModelFactoryParam, arg0Param);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CategoryDescriptionViewModel.class, provideViewModelMapProvider);
      }

      private ViewModelProvider.Factory getFactory() {
        return ViewModelFactory_ProvideViewModelFactoryFactory.provideViewModelFactory(viewModelFactory, getMapOfClassOfAndProviderOfViewModel());
      }

      private CategoryDescriptionViewModel getCategoryDescriptionViewModel() {
        return CategoryDescriptionModule_ProvideViewModelProvidersFactory.proxyProvideViewModelProviders(categoryDescriptionModule, getFactory(), arg0);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CategoryDescriptionModule categoryDescriptionModuleParam,
          final ViewModelFactory viewModelFactoryParam, final OnboardingCategoryDescriptionFragment arg0Param) {
        this.arg0Provider = InstanceFactory.create(arg0Param);
        this.provideDriverCategoryProvider = CategoryDescriptionModule_ProvideDriverCategoryFactory.create(categoryDescriptionModuleParam, arg0Provider);
        this.provideViewModelMapProvider = CategoryDescriptionModule_ProvideViewModelMapFactory.create(categoryDescriptionModuleParam, DaggerAppComponent.this.driverCategoryUserCaseProvider, provideDriverCategoryProvider);
      }

      @Override
      public void inject(OnboardingCategoryDescriptionFragment arg0) {
        injectOnboardingCategoryDescriptionFragment(arg0);
      }

      private OnboardingCategoryDescriptionFragment injectOnboardingCategoryDescriptionFragment(OnboardingCategoryDescriptionFragment instance) {
        OnboardingCategoryDescriptionFragment_MembersInjector.injectViewModel(instance, getCategoryDescriptionViewModel());
        return instance;
      }
    }
  }
}
