/*
 * Serves as the single entry point an app uses to configure and start identity capture work.
 * `init` wires the auth token into the SDK singletons, metrics and upload use cases. Setters
 * adjust `SdkConfig` flags and static metric fields. Each start or request method reads a session
 * id and passes a lambda to `RemoteConfigsProvider.initRemoteConfigs`. Inside that lambda it may
 * start integrity checks, renews the events session id, records metrics, and then either calls a
 * handler or hands control to a caller-supplied callback. `send` uploads captured files chosen by
 * type and clears them locally on success; it needs `init` with a non-empty token first, since
 * that is the only place its use cases are set.
 */
package co.galtalor.toolkit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import co.galtalor.metrics.EventMetricManager;
import co.galtalor.metrics.domain.model.technical.TechnicalMetric;
import co.galtalor.metrics.domain.model.technical.properties.BaseProperties;
import co.galtalor.metrics.domain.model.technical.properties.PropertiesConfig;
import co.galtalor.metrics.domain.model.technical.properties.PropertiesOrganization;
import co.galtalor.metrics.domain.model.technical.properties.PropertiesUser;
import co.galtalor.sdk.core.SdkConfig;
import co.galtalor.sdk.core.session.SessionService;
import co.galtalor.sdk.core.utils.log.GaltalorLogger;
import co.galtalor.sdk.core.utils.log.LoggingLevel;
import co.galtalor.sdk.document.DocumentRequestHandler;
import co.galtalor.sdk.domain.entities.GaltalorDocument;
import co.galtalor.sdk.domain.entities.GaltalorDocumentStep;
import co.galtalor.sdk.domain.usecases.DeleteLocalFileUseCase;
import co.galtalor.sdk.domain.usecases.SendFilesUseCase;
import co.galtalor.sdk.liveness.LivenessRequestHandler;
import co.galtalor.sdk.metrics.events.GaltalorEventsHandler;
import co.galtalor.sdk.metrics.events.GaltalorEventsManager;
import co.galtalor.sdk.metrics.events.logger.EventsLoggerExecutor;
import co.galtalor.sdk.metrics.general.MetricsManager;
import co.galtalor.sdk.presentation.flow.manager.views.FlowManagerActivity;
import co.galtalor.sdk.utils.InjectorUtils;
import co.galtalor.toolkit.core.Behavior;
import co.galtalor.toolkit.core.BehaviorItems;
import co.galtalor.toolkit.core.Callback;
import co.galtalor.toolkit.core.DigitalDocumentCallback;
import co.galtalor.toolkit.core.DocType;
import co.galtalor.toolkit.core.DocumentCallback;
import co.galtalor.toolkit.core.GeneralMetrics;
import co.galtalor.toolkit.core.LivenessCallback;
import co.galtalor.toolkit.core.RequestDocumentCallback;
import co.galtalor.toolkit.core.RequestResponse;
import co.galtalor.toolkit.core.data.device_id.repository.UniqueIDRepositoryImpl;
import co.galtalor.toolkit.flow.core.CallType;
import co.galtalor.toolkit.flow.core.DigitalDocOptionsKt;
import co.galtalor.toolkit.flow.core.Doc;
import co.galtalor.toolkit.flow.core.DocumentSide;
import co.galtalor.toolkit.flow.core.Flow;
import co.galtalor.toolkit.flow.core.SendType;
import co.galtalor.utils.MetricsUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;

import data.RemoteConfigsProvider;
import data.response.RemoteIntegrityAppConfig;
import data.response.RemoteIntegrityConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

/**
 * Reached only through `getInstance`; the private constructor means every caller shares the same
 * behavior and use-case fields.
 */
public class GaltaLorToolkit {

    /**
     * Retry limit handed to the integrity manager each time integrity checks are started for a
     * flow session.
     */
    private static final int MAXIMUM_OF_ATTEMPTS = 3;
    public static final String TOKEN = "galtalor_token";
    /**
     * Request code used by the deprecated `startFlow` overloads when they launch
     * `FlowManagerActivity` for a result, so the caller can match it in `onActivityResult`.
     */
    public static final int GALTALOR_REQUEST = 110;
    /**
     * Assigned only by `init` with a non-empty token; `send` uses it to clear local files after a
     * successful upload.
     */
    private DeleteLocalFileUseCase deleteLocalFileUseCase;

    /**
     * Created on the first `getInstance` call; no shown code resets it, so later calls return the
     * same object.
     */
    private static GaltaLorToolkit instance;
    /**
     * The three static metric values below are read each time a technical metric is built, so a
     * setter called before that moment affects the next event.
     */
    private static String SDK_TYPE = "Native - Android";
    private static String BRIDGE_VERSION = "";
    private static String USER_EXTERNAL_ID = "";
    /**
     * Optional. When null, every flow, callback and upload passes null behavior items onward.
     */
    private Behavior behavior;
    /**
     * Assigned only in `init` with a non-empty token, so that call has to come before `send`.
     */
    private SendFilesUseCase sendFilesUseCase;

    private GaltaLorToolkit() {
    }

    public static GaltaLorToolkit getInstance() {
        if (instance == null) {
            instance = new GaltaLorToolkit();
        }
        return instance;
    }

    /**
     * Logger and security-provider setup run for any token. The SDK singletons, metrics, event
     * auth and use cases are wired only when the token is non-null and non-empty; otherwise a
     * debug message is logged and both use-case fields stay unset.
     */
    public void init(Application app, String authToken) {
        GaltalorLogger.INSTANCE.init(app);
        // Starts an asynchronous security provider update. A failure shows up as a Play services
        // notification, not as an exception thrown from `init`.
        setupProviderInstall(app.getBaseContext());

        if (authToken != null && !authToken.isEmpty()) {
            // Runs before the `provide*` calls below, which all obtain their objects from
            // `InjectorUtils`.
            InjectorUtils.INSTANCE.init(authToken);
            MetricsManager.INSTANCE.init(app);

            EventMetricManager.Companion.initialize(
                    authToken,
                    InjectorUtils.INSTANCE.provideMetricsRepository(),
                    Dispatchers.getIO()
            );

            // The unique ID repository set up here is the one `sendTechnicalMetricEvent` later
            // fetches through `getInstance` for every technical metric.
            UniqueIDRepositoryImpl.Companion.initialize(
                    InjectorUtils.INSTANCE.provideUniqueIDDataSource(app),
                    Dispatchers.getIO()
            );

            // The same token is shared with the events manager and the remote config provider,
            // which every start and request method calls.
            GaltalorEventsManager.INSTANCE.setAuthKey(authToken);
            RemoteConfigsProvider.setAuthKey(authToken);

            sendFilesUseCase = InjectorUtils.INSTANCE.provideSendFilesUseCase(app, Dispatchers.getIO());
            deleteLocalFileUseCase = InjectorUtils.INSTANCE.provideDeleteLocalFileUseCase(app, Dispatchers.getIO());

            EventsLoggerExecutor.init(app, authToken);

            // Runs last, after crash metrics and the events logger have been wired with the token.
            MetricsManager.INSTANCE.sendPersistedCrashLog();
        } else {
            GaltalorLogger.INSTANCE.log("Init SDK", R.string.galtalor_sdk_debug_empty_auth_token);
        }
    }

    /**
     * Delegates fully to `init` before storing the level, so even an empty token still sets the
     * debug logging level. A null `logLevel` throws on `toString`.
     */
    public void init(Application app, String authToken, LoggingLevel logLevel) {
        init(app, authToken);
        SdkConfig.INSTANCE.setDebugLoggingLevel(logLevel.toString());
    }

    /**
     * Besides storing the handler, this marks `SdkConfig` as listening for events; no shown method
     * sets that flag back to false.
     */
    public void setEventsHandler(GaltalorEventsHandler eventsHandler) {
        GaltalorEventsManager.INSTANCE.setEventsHandler(eventsHandler);
        SdkConfig.INSTANCE.setListeningEvents(true);
    }

    /**
     * Stored in `SdkConfig` and reported as the last config field of every later technical metric.
     */
    public void enableLivenessFallback(boolean enable) {
        SdkConfig.INSTANCE.setLivenessFallbackEnabled(enable);
    }

    /**
     * Turns crash reporting on in `MetricsManager` and records the flag in `SdkConfig`; nothing
     * here turns it off again.
     */
    public void enableCrashReporting() {
        MetricsManager.INSTANCE.enableCrashReporting();

        SdkConfig.INSTANCE.setCrashReportingEnabled(true);
    }

    /**
     * Read later both by the technical metric and by `requestDocumentWithCallback`, which passes
     * it to its callback, so it must be set before a request's lambda runs.
     */
    public void showTutorialBeforeDocumentCapture(boolean shouldShowTutorial) {
        SdkConfig.INSTANCE.setShowDocumentTutorial(shouldShowTutorial);
    }

    public void showTutorialBeforeLiveness(boolean shouldShowTutorial) {
        SdkConfig.INSTANCE.setShowLivenessTutorial(shouldShowTutorial);
    }

    /**
     * Starts a digital document flow for the specified Fragment.
     *
     * @param fragment The Fragment used for the digital document flow.
     * @param flow     The type of digital flow to start.
     */
    public void startFlow(
            Fragment fragment,
            Flow flow
    ) {
        // The session id is read once, before `initRemoteConfigs` is called, and the same value is
        // sent with the config request and used for integrity setup inside the lambda.
        String flowSession = SessionService.INSTANCE.getSessionId();

        // The same `GeneralMetrics` object feeds the remote config request and the technical
        // metric sent inside the lambda.
        GeneralMetrics generalMetrics = GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics();

        // All flow-start work runs only when `RemoteConfigsProvider` invokes this lambda.
        // `requireContext` and `requireActivity` inside it throw `IllegalStateException` if the
        // fragment is no longer attached by then.
        RemoteConfigsProvider.initRemoteConfigs(flowSession, generalMetrics, () -> {
            setupIntegrityManagerIfAvailable(fragment.requireContext(), flowSession);

            // Behavior items are read when the lambda runs, not when `startFlow` is called, so a
            // behavior set through `addBehaviorManager` in between is still used.
            BehaviorItems behaviorItems = behavior != null ? behavior.getAllItems() : null;

            // Validation and the actual launch are delegated to `StartFlowHandler` with the host
            // activity of the fragment.
            StartFlowHandler.INSTANCE.validateFlow(
                    fragment.requireActivity(),
                    behaviorItems,
                    flow
            );
            // The events session id is renewed only after the flow has been handed off, and before
            // the technical metric and status event are recorded.
            GaltalorEventsManager.INSTANCE.renewSessionId();

            sendTechnicalMetricEvent(fragment.requireActivity(), flow, generalMetrics);
            // The flow type is sent as its `toString` value under the `flowType` key; "Start" and
            // "Steps" are the same fixed labels in every start method here.
            Map<String, Object> params = new HashMap<>();
            params.put("flowType", flow.toString());
            GaltalorEventsManager.INSTANCE.registerFlowStatusEvent("Start", "Steps", params);

            return Unit.INSTANCE;
        });
    }

    /**
     * Launches `FlowManagerActivity` directly, with a step mapped from `doc`, and routes its
     * result to the fragment under `GALTALOR_REQUEST`. Unlike the two-argument overload, it sends
     * no technical metric.
     */
    @Deprecated
    public void startFlow(Fragment fragment, Flow flow, Doc doc) {
        String flowSession = SessionService.INSTANCE.getSessionId();

        RemoteConfigsProvider.initRemoteConfigs(
                flowSession,
                GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics(),
                () -> {
                    Context context = fragment.requireContext();
                    setupIntegrityManagerIfAvailable(context, flowSession);
                    // `Doc` values other than RG, CNH and CRLV fall back to the GENERIC step.
                    GaltalorDocumentStep step = documentStepFromDoc(doc);

                    BehaviorItems behaviorItems = behavior != null ? behavior.getAllItems() : null;

                    Intent intent = FlowManagerActivity.Companion.getIntent(
                            context,
                            flow,
                            step,
                            behaviorItems
                    );
                    // Launching through the fragment routes the result to the fragment's
                    // `onActivityResult` rather than the activity's.
                    fragment.startActivityForResult(intent, GALTALOR_REQUEST);

                    GaltalorEventsManager.INSTANCE.renewSessionId();
                    Map<String, Object> params = new HashMap<>();
                    params.put("flowType", flow.toString());
                    GaltalorEventsManager.INSTANCE.registerFlowStatusEvent(
                            "Start",
                            "Steps",
                            params
                    );
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Starts a digital document flow for the specified activity.
     *
     * @param activity The activity used for the digital document flow.
     * @param flow     The type of digital flow to start.
     */
    public void startFlow(
            Activity activity,
            Flow flow
    ) {
        String flowSession = SessionService.INSTANCE.getSessionId();

        GeneralMetrics generalMetrics = GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics();

        RemoteConfigsProvider.initRemoteConfigs(flowSession, generalMetrics, () -> {
            setupIntegrityManagerIfAvailable(activity, flowSession);

            BehaviorItems behaviorItems = behavior != null ? behavior.getAllItems() : null;

            StartFlowHandler.INSTANCE.validateFlow(
                    activity,
                    behaviorItems,
                    flow
            );
            GaltalorEventsManager.INSTANCE.renewSessionId();

            sendTechnicalMetricEvent(activity, flow, generalMetrics);
            Map<String, Object> params = new HashMap<>();
            params.put("flowType", flow.toString());
            GaltalorEventsManager.INSTANCE.registerFlowStatusEvent("Start", "Steps", params);

            return Unit.INSTANCE;
        });
    }

    /**
     * Same steps as the deprecated fragment variant, but the result returns to the activity and
     * the status event also carries the doc name.
     */
    @Deprecated
    public void startFlow(Activity activity, Flow flow, Doc doc) {
        String flowSession = SessionService.INSTANCE.getSessionId();
        RemoteConfigsProvider.initRemoteConfigs(
                flowSession,
                GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics(),
                () -> {
                    setupIntegrityManagerIfAvailable(activity, flowSession);
                    // A null `doc` throws here, inside the lambda, because `documentStepFromDoc`
                    // switches on it.
                    GaltalorDocumentStep step = documentStepFromDoc(doc);

                    BehaviorItems behaviorItems = behavior != null ? behavior.getAllItems() : null;

                    Intent intent = FlowManagerActivity.Companion.getIntent(
                            activity,
                            flow,
                            step,
                            behaviorItems
                    );
                    activity.startActivityForResult(intent, GALTALOR_REQUEST);

                    GaltalorEventsManager.INSTANCE.renewSessionId();
                    Map<String, Object> params = new HashMap<>();
                    params.put("flowType", flow.toString());
                    // This four-argument form adds `doc.toString()` as an extra detail string
                    // alongside the `flowType` parameter.
                    GaltalorEventsManager.INSTANCE.registerFlowStatusEvent(
                            "Start",
                            "Steps",
                            doc.toString(),
                            params
                    );
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Starts a document flow limited to the given docs and input types through
     * `StartFlowHandler.startDocumentFlow`, then records the same session renewal, technical
     * metric and status event as the other `startFlow` overloads.
     */
    public void startFlow(
            Activity activity,
            Flow flow,
            List<Doc> docs,
            List<InputType> inputTypes
    ) {
        String flowSession = SessionService.INSTANCE.getSessionId();

        GeneralMetrics generalMetrics = GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics();

        RemoteConfigsProvider.initRemoteConfigs(flowSession, generalMetrics, () -> {
            setupIntegrityManagerIfAvailable(activity, flowSession);

            BehaviorItems behaviorItems = behavior != null ? behavior.getAllItems() : null;

            StartFlowHandler.INSTANCE.startDocumentFlow(activity, behaviorItems, flow, inputTypes, docs);

            GaltalorEventsManager.INSTANCE.renewSessionId();

            sendTechnicalMetricEvent(activity, flow, generalMetrics);
            Map<String, Object> params = new HashMap<>();
            params.put("flowType", flow.toString());
            // The list's `toString` joins each `Doc`'s `toString` inside brackets, so one detail
            // string covers every requested doc.
            GaltalorEventsManager.INSTANCE.registerFlowStatusEvent("Start", "Steps", docs.toString(), params);

            return Unit.INSTANCE;
        });
    }

    /**
     * Requests the front side of a document with the specified document type.
     *
     * @param activity     The current activity.
     * @param docType      The type of document to request.
     * @param inputCapture The input type used for the capture.
     */
    public void requestDocument(Activity activity, Doc docType, InputType inputCapture) {
        // Shorthand that always captures the FRONT side; use the four-argument overload for any
        // other side.
        requestDocument(activity, docType, inputCapture, DocumentSide.FRONT);
    }

    /**
     * Requests the front side of a document with the specified document type.
     *
     * @param fragment     The current Fragment.
     * @param docType      The type of document to request.
     * @param inputCapture The input type used for the capture.
     */
    public void requestDocument(Fragment fragment, Doc docType, InputType inputCapture) {
        // Fragment counterpart of the shorthand above, also fixed to the FRONT side.
        requestDocument(fragment, docType, inputCapture, DocumentSide.FRONT);
    }

    /**
     * Requests a document with the specified document type, input capture type, and document
     * side.
     *
     * @param activity      The current activity.
     * @param docType       The type of document to request.
     * @param inputCapture  The input type used for the capture.
     * @param documentSide  The document side to be captured.
     */
    public void requestDocument(
            Activity activity,
            Doc docType,
            InputType inputCapture,
            DocumentSide documentSide
    ) {
        // Unlike `startFlow`, no status event is registered here. The technical metric is tagged
        // as a DOC flow whatever `docType` is requested.
        String flowSession = SessionService.INSTANCE.getSessionId();

        GeneralMetrics generalMetrics = GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics();

        RemoteConfigsProvider.initRemoteConfigs(flowSession, generalMetrics, () -> {
            setupIntegrityManagerIfAvailable(activity, flowSession);

            GaltalorEventsManager.INSTANCE.renewSessionId();

            sendTechnicalMetricEvent(activity, Flow.DOC, generalMetrics);

            // Capture is started last, after session renewal and the metric request have been
            // issued.
            DocumentRequestHandler.INSTANCE.request(activity, docType, inputCapture, documentSide);

            return Unit.INSTANCE;
        });
    }

    /**
     * Requests a document with the specified document type, input capture type, and document
     * side.
     *
     * @param fragment      The current Fragment.
     * @param docType       The type of document to request.
     * @param inputCapture  The input type used for the capture.
     * @param documentSide  The document side to be captured.
     */
    public void requestDocument(
            Fragment fragment,
            Doc docType,
            InputType inputCapture,
            DocumentSide documentSide
    ) {
        String flowSession = SessionService.INSTANCE.getSessionId();

        GeneralMetrics generalMetrics = GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics();

        RemoteConfigsProvider.initRemoteConfigs(flowSession, generalMetrics, () -> {
            // Context for integrity comes from `requireContext` and the metric uses
            // `requireActivity`; both throw if the fragment was detached before the lambda ran.
            setupIntegrityManagerIfAvailable(fragment.requireContext(), flowSession);

            GaltalorEventsManager.INSTANCE.renewSessionId();

            sendTechnicalMetricEvent(fragment.requireActivity(), Flow.DOC, generalMetrics);

            // Passing the fragment lets `DocumentRequestHandler` start capture from the fragment
            // itself rather than from its activity.
            DocumentRequestHandler.INSTANCE.request(
                    fragment,
                    docType,
                    inputCapture,
                    documentSide
            );

            return Unit.INSTANCE;
        });
    }


    /**
     * The technical metric is tagged as a LIVENESS flow, and the literal 5 is passed unchanged to
     * `LivenessRequestHandler`.
     */
    public void requestLiveness(Activity activity) {
        String flowSession = SessionService.INSTANCE.getSessionId();

        GeneralMetrics generalMetrics = GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics();

        RemoteConfigsProvider.initRemoteConfigs(flowSession, generalMetrics, () -> {
            setupIntegrityManagerIfAvailable(activity, flowSession);

            GaltalorEventsManager.INSTANCE.renewSessionId();

            sendTechnicalMetricEvent(activity, Flow.LIVENESS, generalMetrics);

            LivenessRequestHandler.INSTANCE.request(activity, 5);

            return Unit.INSTANCE;
        });
    }

    /**
     * Mirrors the activity overload, but `LivenessRequestHandler` starts capture from the
     * fragment.
     */
    public void requestLiveness(Fragment fragment) {
        String flowSession = SessionService.INSTANCE.getSessionId();

        GeneralMetrics generalMetrics = GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics();

        RemoteConfigsProvider.initRemoteConfigs(flowSession, generalMetrics, () -> {
            setupIntegrityManagerIfAvailable(fragment.requireContext(), flowSession);

            GaltalorEventsManager.INSTANCE.renewSessionId();

            sendTechnicalMetricEvent(fragment.requireActivity(), Flow.LIVENESS, generalMetrics);

            LivenessRequestHandler.INSTANCE.request(fragment, 5);

            return Unit.INSTANCE;
        });
    }

    /**
     * Launches nothing itself: it wraps `docType` in a new `GaltalorDocument` and hands it to the
     * callback. With a null callback, only session renewal and the DOC metric happen.
     */
    public void requestDocumentWithCallback(
            Activity activity,
            DocType docType,
            DocumentCallback callback
    ) {
        String flowSession = SessionService.INSTANCE.getSessionId();

        GeneralMetrics generalMetrics = GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics();

        RemoteConfigsProvider.initRemoteConfigs(flowSession, generalMetrics, () -> {
            setupIntegrityManagerIfAvailable(activity, flowSession);

            GaltalorEventsManager.INSTANCE.renewSessionId();

            sendTechnicalMetricEvent(activity, Flow.DOC, generalMetrics);

            // A fresh document object is built on every call, so nothing carries over between
            // requests.
            GaltalorDocument document = new GaltalorDocument(docType);

            if (callback != null) {
                callback.call(activity, document);
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * Same pattern for liveness: the callback receives only the activity and must start capture
     * itself. With a null callback, only session renewal and the LIVENESS metric happen.
     */
    public void requestLivenessWithCallback(Activity activity, LivenessCallback callback) {
        String flowSession = SessionService.INSTANCE.getSessionId();

        GeneralMetrics generalMetrics = GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics();

        RemoteConfigsProvider.initRemoteConfigs(flowSession, generalMetrics, () -> {
            setupIntegrityManagerIfAvailable(activity, flowSession);

            GaltalorEventsManager.INSTANCE.renewSessionId();

            sendTechnicalMetricEvent(activity, Flow.LIVENESS, generalMetrics);

            if (callback != null) {
                callback.call(activity);
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * Sends the requested files to the server.
     *
     * @param requestResponse The RequestResponse to handle the upload request.
     * @param sendType        The type of the files to be sent.
     */
    public void send(RequestResponse requestResponse, SendType sendType) {
        // Behavior items are read at send time and passed to the upload together with the doc
        // types chosen by `sendType`.
        BehaviorItems behaviorItems = behavior != null ? behavior.getAllItems() : null;
        List<DocType> docTypesToSend = validateSendType(sendType);
        // The anonymous wrapper forwards each event to the caller's `RequestResponse` and adds
        // local cleanup on success only.
        sendFilesUseCase.execute(docTypesToSend, behaviorItems, new RequestResponse() {

            @Override
            public void onSuccess(String message) {
                requestResponse.onSuccess(message);
                // Cleanup runs after the caller's `onSuccess` returns, and covers only the types
                // that were uploaded, given as both arguments.
                deleteLocalFileUseCase.clearSession(docTypesToSend, docTypesToSend);
            }

            @Override
            public void onProgress(float progress) {
                // Progress values are passed through unchanged, with no scaling or filtering.
                requestResponse.onProgress(progress);
            }

            @Override
            public void onFailure(String message) {
                // No cleanup on failure, so the captured files stay on the device.
                requestResponse.onFailure(message);
            }
        });
    }

    /**
     * Replaces any earlier behavior; passing null makes later flows and sends use null behavior
     * items. Because each start method reads the items inside its lambda, the latest behavior set
     * before that lambda runs wins.
     */
    public void addBehaviorManager(Behavior behavior) {
        this.behavior = behavior;
    }

    /**
     * Maps a deprecated `Doc` choice to a flow step: RG, CNH and CRLV map one to one, and any
     * other value becomes GENERIC. A null `doc` throws `NullPointerException` from the switch.
     */
    private GaltalorDocumentStep documentStepFromDoc(Doc doc) {
        switch (doc) {
            case RG:
                return GaltalorDocumentStep.RG;
            case CNH:
                return GaltalorDocumentStep.CNH;
            case CRLV:
                return GaltalorDocumentStep.CRLV;
            default:
                return GaltalorDocumentStep.GENERIC;
        }
    }

    private void setupProviderInstall(Context context) {
        // Asks Google Play services to update the security provider without blocking the caller;
        // the success callback needs no action.
        ProviderInstaller.installIfNeededAsync(context, new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstalled() {
            }

            @Override
            public void onProviderInstallFailed(int errorCode, Intent i) {
                // On failure, the Play services error notification for `errorCode` is shown to the
                // user, and `init` carries on either way.
                GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                availability.showErrorNotification(context, errorCode);
            }
        });
    }

    /**
     * Integrity checks start only when remote config enables them. The config is read from
     * `RemoteConfigsProvider` at call time, and every caller invokes this inside its
     * `initRemoteConfigs` lambda.
     */
    private void setupIntegrityManagerIfAvailable(Context context, String flowSession) {
        if (isIntegrityEnabled(RemoteConfigsProvider.INSTANCE.getIntegrityConfig())) {
            // A manager is obtained for the given flow session with `MAXIMUM_OF_ATTEMPTS`, which
            // is 3, and started with the supplied context.
            InjectorUtils.INSTANCE.provideIntegrityManager(flowSession, MAXIMUM_OF_ATTEMPTS).startIntegrity(context);
        }
    }

    /**
     * Any missing level counts as disabled: a null config, a null app config or a null `isEnabled`
     * all give false. Only an explicit true enables integrity.
     */
    private boolean isIntegrityEnabled(RemoteIntegrityConfig integrationConfig) {
        if (integrationConfig != null) {
            RemoteIntegrityAppConfig integrityAppConfig = integrationConfig.getIntegrityAppConfig();
            // `Boolean.TRUE.equals` avoids unboxing a null, so a config whose `isEnabled` is null
            // returns false instead of throwing.
            return integrityAppConfig != null && Boolean.TRUE.equals(integrityAppConfig.isEnabled());
        }

        return false;
    }

    /**
     * Starts nothing itself; the callback receives the activity, flow, mapped step and behavior
     * items and decides how to launch. No technical metric is sent, only the session renewal and
     * the status event.
     */
    @Deprecated
    public void startFlowWithCallback(
            Activity activity,
            Flow flow,
            Doc doc,
            Callback callback
    ) {
        String flowSession = SessionService.INSTANCE.getSessionId();

        RemoteConfigsProvider.initRemoteConfigs(
                flowSession,
                GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics(),
                () -> {
                    setupIntegrityManagerIfAvailable(activity, flowSession);
                    GaltalorDocumentStep step = documentStepFromDoc(doc);

                    BehaviorItems behaviorItems = behavior != null ? behavior.getAllItems() : null;

                    if (callback != null) {
                        callback.call(
                                activity,
                                flow,
                                step,
                                behaviorItems
                        );
                    }

                    GaltalorEventsManager.INSTANCE.renewSessionId();

                    Map<String, Object> params = new HashMap<>();
                    params.put("flowType", flow.toString());
                    GaltalorEventsManager.INSTANCE.registerFlowStatusEvent("Start", "Steps", params);

                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Starts a digital document flow for the specified Fragment, using a callback
     * to perform custom logic after the flow is triggered.
     *
     * @param fragment The Fragment used for the digital document flow.
     * @param flow     The type of digital flow to start.
     * @param callback A callback invoked after starting the digital flow, allowing
     *                 for custom logic execution.
     */
    public void startFlowWithCallback(
            Fragment fragment,
            Flow flow,
            DigitalDocumentCallback callback
    ) {
        // `requireActivity` is called immediately, so the fragment must be attached when this
        // method is called, not only when the lambda runs.
        startFlowWithCallback(fragment.requireActivity(), flow, callback);
    }

    /**
     * Starts a digital document flow for the specified activity, using a callback
     * to perform custom logic after the flow is triggered.
     *
     * @param activity The activity used for the digital document flow.
     * @param flow     The type of digital flow to start.
     * @param callback A callback invoked after starting the digital flow, allowing
     *                 for custom logic execution.
     */
    public void startFlowWithCallback(
            Activity activity,
            Flow flow,
            DigitalDocumentCallback callback
    ) {
        // Hands the callback everything needed to launch a flow from the CHOOSE step with
        // `CallType.FLOW`. With a null callback, only the session renewal, technical metric and
        // status event happen.
        String flowSession = SessionService.INSTANCE.getSessionId();

        GeneralMetrics generalMetrics = GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics();

        RemoteConfigsProvider.initRemoteConfigs(flowSession, generalMetrics, () -> {
            setupIntegrityManagerIfAvailable(activity, flowSession);

            BehaviorItems behaviorItems = behavior != null ? behavior.getAllItems() : null;

            if (callback != null) {
                CallType callType = CallType.FLOW;

                // Liveness flows take no document or input type options
                List docOptions = flow == Flow.LIVENESS ? Collections.emptyList() : DigitalDocOptionsKt.validateDigitalDocOptions(Collections.emptyList());
                // Other flows get whatever each validator returns for an empty list. The lists are
                // raw `List` types, so their element types are not checked at this point.
                List inputTypeOptions = flow == Flow.LIVENESS ? Collections.emptyList() : InputTypeKt.validateInputTypes(Collections.emptyList());

                // The argument order must match the `DigitalDocumentCallback` signature; the last
                // argument is always passed as true.
                callback.call(
                        activity,
                        flow,
                        GaltalorDocumentStep.CHOOSE,
                        behaviorItems,
                        docOptions,
                        callType,
                        inputTypeOptions,
                        true
                );
            }

            // Renewal and metrics run after the callback returns, so any work the callback does
            // synchronously happens before the new session id is set.
            GaltalorEventsManager.INSTANCE.renewSessionId();

            sendTechnicalMetricEvent(activity, flow, generalMetrics);
            Map<String, Object> params = new HashMap<>();
            params.put("flowType", flow.toString());
            GaltalorEventsManager.INSTANCE.registerFlowStatusEvent("Start", "Steps", params);

            return Unit.INSTANCE;
        });
    }


    /**
     * Requests a document with the specified document type, using a callback
     * to perform custom logic after the request is triggered.
     *
     * @param activity     The current activity.
     * @param docType      The type of document to request.
     * @param inputCapture The input type used for the capture.
     * @param callback     A callback invoked after requesting the document, allowing
     *                     for custom logic execution.
     */
    public void requestDocumentWithCallback(
            Activity activity,
            DocType docType,
            InputType inputCapture,
            RequestDocumentCallback callback
    ) {
        // Lets the callback start the capture itself, given the activity, type, input and tutorial
        // flag.
        String flowSession = SessionService.INSTANCE.getSessionId();

        GeneralMetrics generalMetrics = GaltalorEventsManager.INSTANCE.getGeneralMetrics().getMetrics();

        RemoteConfigsProvider.initRemoteConfigs(flowSession, generalMetrics, () -> {
            setupIntegrityManagerIfAvailable(activity, flowSession);

            GaltalorEventsManager.INSTANCE.renewSessionId();

            // No status event is registered for single document requests, only the DOC technical
            // metric.
            sendTechnicalMetricEvent(activity, Flow.DOC, generalMetrics);

            if (callback != null) {
                // The tutorial flag is read from `SdkConfig` when the lambda runs, so a
                // `showTutorialBeforeDocumentCapture` call made before then takes effect.
                callback.call(
                        activity,
                        docType,
                        inputCapture,
                        SdkConfig.INSTANCE.getShowDocumentTutorial()
                );
            }

            return Unit.INSTANCE;
        });
    }


    /**
     * Requests a document with the specified document type, using a callback
     * to perform custom logic after the request is triggered.
     *
     * @param fragment     The current Fragment.
     * @param docType      The type of document to request.
     * @param inputCapture The input type used for the capture.
     * @param callback     A callback invoked after requesting the document, allowing
     *                     for custom logic execution.
     */
    public void requestDocumentWithCallback(
            Fragment fragment,
            DocType docType,
            InputType inputCapture,
            RequestDocumentCallback callback
    ) {
        // Resolves the activity right away, so the fragment must already be attached; the rest
        // runs through the activity overload.
        requestDocumentWithCallback(
                fragment.requireActivity(),
                docType,
                inputCapture,
                callback
        );
    }

    /**
     * Set sdk type required for metric event
     *
     * @param type The sdk type reported in the metric event.
     */
    public void setSdkTypeMetric(String type) {
        // Static, so the value applies to every technical metric built afterwards until it is set
        // again; the argument is stored as given.
        SDK_TYPE = type;
    }

    /**
     * Set user external id required for metric event
     */
    public void setUserExternalID(String externalIdUser) {
        // Sent as the external id in the user properties of each technical metric built
        // afterwards.
        USER_EXTERNAL_ID = externalIdUser;
    }

    /**
     * Set bridge version required for metric event
     */
    public void setBridgeVersion(String bridgeVersion) {
        // Sent as the bridge version in the config properties of each technical metric built
        // afterwards.
        BRIDGE_VERSION = bridgeVersion;
    }

    /**
     * Send technical metric event
     */
    private void sendTechnicalMetricEvent(Context context, Flow flow, GeneralMetrics metrics) {
        // The metric is built only once the unique id callback delivers an id, so the static
        // setter values and `SdkConfig` flags are read at that moment, not when the flow was
        // started. Relies on the repository that `init` set up.
        UniqueIDRepositoryImpl.Companion.getInstance().getUniqueId(context, uniqueId -> {
            // Event name, category and the capture-setting strings are fixed literals;
            // organization data comes from `GeneralMetrics`, and the device text joins brand and
            // model with one space, so brand B and model M give "B M".
            TechnicalMetric technicalMetric = new TechnicalMetric(
                    "auth_app_instantiate",
                    EventMetricManager.Companion.getInstance().getSessionId(),
                    MetricsUtils.INSTANCE.getTimestamp(),
                    "technical",
                    new BaseProperties(
                            new PropertiesOrganization(metrics.getAppId(), metrics.getAppVersion(), metrics.getAppName()),
                            new PropertiesUser(
                                    "",
                                    metrics.getDevicePlatform(),
                                    USER_EXTERNAL_ID,
                                    uniqueId,
                                    metrics.getDeviceBrand() + " " + metrics.getDeviceModel(),
                                    MetricsUtils.INSTANCE.getConnectivityType(context)
                            ),
                            new PropertiesConfig(
                                    "3.1.1",
                                    BRIDGE_VERSION,
                                    SDK_TYPE,
                                    false,
                                    MetricsUtils.INSTANCE.featureSequence(flow.toString()),
                                    SdkConfig.INSTANCE.getShowDocumentTutorial(),
                                    "without_validation",
                                    "automatic",
                                    "open_cv",
                                    SdkConfig.INSTANCE.getShowLivenessTutorial(),
                                    SdkConfig.INSTANCE.getLivenessFallbackEnabled()
                            )
                    )
            );
            // Sent through the `EventMetricManager` instance initialized in `init` with the auth
            // token.
            EventMetricManager.Companion.getInstance().sendEvent(technicalMetric);
            return Unit.INSTANCE;
        });
    }

    /**
     * Chooses which captured types `send` uploads and then clears: DOCUMENT gives the four
     * document types, LIVENESS the two liveness frames, and any other `SendType` all six.
     */
    private List<DocType> validateSendType(SendType sendType) {
        switch (sendType) {
            case DOCUMENT:
                // `Arrays.asList` returns a fixed-size list, so code receiving it cannot add or
                // remove types.
                return Arrays.asList(DocType.CNH, DocType.CRLV, DocType.RG_FRONT, DocType.RG_BACK);
            case LIVENESS:
                return Arrays.asList(DocType.LIVENESS_FRAME_SMILE, DocType.LIVENESS_FRAME_SERIOUS);
            default:
                return Arrays.asList(DocType.CNH, DocType.CRLV, DocType.RG_FRONT, DocType.RG_BACK, DocType.LIVENESS_FRAME_SMILE, DocType.LIVENESS_FRAME_SERIOUS);
        }
    }
}
