/*
 * Shows a single offer as a web page inside a WebView, keyed by the "offer_uuid" extra, and keeps
 * the driver on it with looping sound and vibration. onCreate may send the driver home when the
 * offer matches the last one presented. It then logs the presentation, loads the offer URL with
 * the last location and subscribes to use-case events so that an expiry event closes the screen.
 * The page drives the flow through the "driverAppBridge" JavaScript interface, which reads
 * credentials and driver data and calls back to accept, reject or close. onDestroy undoes this
 * work: it clears the display flag, cancels the subscription, stops the sound and stops the
 * expiration process.
 */
package com.rendatix.driverapp.ui.screen.offer

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.google.gson.Gson
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.setFlagsToOpenOnLockedScreen
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.base.util.RemoteConfigEnum
import com.rendatix.driver.base.util.SystemData
import com.rendatix.driver.offer.data.OfferControllerEvents
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driver.offer.data.OfferWebViewExpired
import com.rendatix.driver.offer.data.model.OfferLogs
import com.rendatix.driver.offer.ui.offer.OfferScreenState
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.legacy.util.BuildUtil
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity
import com.rendatix.driverapp.ui.screen.offerlist.OfferListEvents
import com.rendatix.driverapp.ui.screen.offerlist.OfferRoutesScreenEvents
import com.rendatix.driverapp.ui.screen.splash.SplashActivity
import dagger.android.AndroidInjection
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import timber.log.Timber

/**
 * The vibration pattern waits 0 ms, vibrates 1000 ms and pauses 1000 ms, and repeats from index 0.
 */
private const val CONST_NUMBER_PATTERN_TO_VIBRATE = 1000L

/**
 * Looks the WebView up by id on every access.
 */
private val OfferPushActivity.offerPushWebview get() = findViewById<WebView>(R.id.offerPushWebview)

class OfferPushActivity : BaseActivity() {

    @Inject
    lateinit var driverStore: DriverStore

    @Inject
    lateinit var useCase: OfferUseCase

    @Inject
    lateinit var remoteConfig: FireBaseRemoteConfigWrapper

    @Inject
    lateinit var systemData: SystemData

    // Created in onCreate and cancelled in onDestroy, which ends the consumeEach loop.
    private lateinit var subscription: ReceiveChannel<Event<OfferControllerEvents>>

    // Both are set only when the ringer is not silent; stopOrderSong checks isInitialized before
    // touching them.
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var vibrator: Vibrator

    override val analyticsScreenName
        get() = OfferRoutesScreenEvents.OFFER_PUSH

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before anything else and cleared in onDestroy, so other code can tell that an offer
        // screen is open.
        OfferScreenState.isDisplaying = true
        AndroidInjection.inject(this)
        val offerUuid = intent.getStringExtra("offer_uuid")
        // This check runs only when the remote flag is on; a missing uuid compares as an empty
        // string.
        if (shouldCheckLastOffer() && offerUuid.orEmpty() == driverStore.lastPushOfferPresented) {
            startActivity(NewHomeActivity.newIntent(this))
            finish()
        }
        logOfferPresented()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_push)
        // The window is shown over the lock screen only when the remote flag enables it.
        if (remoteConfig.isRemoteConfigEnabled(RemoteConfigEnum.ENABLE_OPEN_PUSH_IN_LOCKED_SCREEN)) {
            setFlagsToOpenOnLockedScreen()
        }
        subscription = useCase.openWebViewEventsSubscription()
        launch {
            subscription.consumeEach { event -> handleEvent(event) }
        }
        configWebView()
        val context = this
        // Values are URL-encoded so that reserved characters cannot break the query string;
        // latitude and longitude are turned into strings first.
        val auth = URLEncoder.encode(UserPref.getAuthHeader(context), "UTF-8")
        val latitude = URLEncoder.encode("" + UserPref.getLastLatitude(context), "UTF-8")
        val longitude = URLEncoder.encode("" + UserPref.getLastLongitude(context), "UTF-8")
        // With bearer auth, the query carries only the location; otherwise the encoded auth header
        // is added as the auth parameter.
        if (UserPref.isBearerAuth(context)) {
            offerPushWebview.loadUrl(BuildUtil.getBaseDeliveriesUrl(context) + "/ofertas/" + offerUuid + "?latitude=" + latitude + "&longitude=" + longitude)
        } else {
            offerPushWebview.loadUrl(BuildUtil.getBaseDeliveriesUrl(context) + "/ofertas/" + offerUuid + "?auth=" + auth + "&latitude=" + latitude + "&longitude=" + longitude)
            // Query string carries the auth header, so only the path is logged
            Timber.i("URL da Webview: %s", offerPushWebview.url.toString().substringBefore("?"))
        }
        // Sound and vibration start in every ringer mode except silent.
        val mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (mAudioManager.ringerMode != AudioManager.RINGER_MODE_SILENT) {
            mediaPlayer = MediaPlayer.create(context, R.raw.order_offered)
            vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            startOrderSong()
        }

    }

    // Runs each time the activity becomes visible, so this second log can be sent more than once
    // per offer.
    override fun onStart() {
        super.onStart()
        logOfferPresentedForReal()
    }

    override fun onDestroy() {
        OfferScreenState.isDisplaying = false
        subscription.cancel()
        stopOrderSong()
        useCase.stopExpirationProcess()
        super.onDestroy()
    }

    // Método chamado pelo front-end
    fun onAcceptOfferSuccess() {
        // Does not finish the activity; closing it is left to the page, for example through
        // closeActivity.
        useCase.cleanOfferQueueAfterAcceptSuccess()
        useCase.stopExpirationProcess()
        setLastPushOfferPresented()
    }

    // Stores the uuid before finishing so the same offer is not opened again while the check flag
    // is on.
    fun onRejectOffer() {
        logOfferRejected()
        setLastPushOfferPresented()
        finish()
    }

    private fun setLastPushOfferPresented() {
        if (!shouldCheckLastOffer()) return
        // A missing extra is stored as "-1".
        val offerUuid = intent.getStringExtra("offer_uuid") ?: "-1"
        driverStore.setLastPushOfferPresented(offerUuid)
    }

    private fun shouldCheckLastOffer(): Boolean {
        return remoteConfig.isRemoteConfigEnabled(RemoteConfigEnum.ENABLE_CHECK_LAST_OFFER_BEFORE_CREATE_PUSH)
    }

    // isLooping keeps the sound playing, and repeat index 0 makes the vibration pattern run until
    // cancel is called in stopOrderSong.
    private fun startOrderSong() {
        try {
            mediaPlayer.isLooping = true
            mediaPlayer.start()// no need to call prepare(); create() does that for you
            val pattern = longArrayOf(0, CONST_NUMBER_PATTERN_TO_VIBRATE, CONST_NUMBER_PATTERN_TO_VIBRATE)
            vibrator.vibrate(pattern, 0) // 0: começa a vibrar a partir da primeira posição do padrão
        } catch (ex: IllegalStateException) {
            Timber.e(ex)
        } catch (e: ArrayIndexOutOfBoundsException) {
            Timber.e(e)
        }
    }

    // The guard covers silent mode, where the player was never created; release follows stop so
    // the player cannot be reused.
    private fun stopOrderSong() {
        if (!::mediaPlayer.isInitialized) return
        try {
            mediaPlayer.stop()
            mediaPlayer.release()
            vibrator.cancel()
        } catch (ex: IllegalStateException) {
            Timber.e(ex)
        } catch (ex: UninitializedPropertyAccessException) {
            Timber.e(ex)
        }
    }

    // JavaScript, DOM storage and gesture-free media playback are enabled for the offer page, and
    // the bridge is exposed to it as driverAppBridge.
    @SuppressLint("SetJavaScriptEnabled")
    private fun configWebView() {
        offerPushWebview.settings.javaScriptEnabled = true
        offerPushWebview.settings.domStorageEnabled = true
        offerPushWebview.settings.mediaPlaybackRequiresUserGesture = false
        offerPushWebview.webChromeClient = GeoWebChromeClient()
        offerPushWebview.addJavascriptInterface(DriverAppInterface(this), "driverAppBridge")
        offerPushWebview.webViewClient = object : WebViewClient() {
            // An app open link restarts the app at the splash screen on a cleared task. A
            // main-frame link to another origin opens in an outside app and returns true so the
            // WebView does not load it; anything else loads in place.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request?.url.toString().contains("rendatix://driver/open")) {
                    startActivity(Intent(this@OfferPushActivity, SplashActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                    finish()
                    return super.shouldOverrideUrlLoading(view, request)
                }
                val url = request?.url
                if (url != null && request.isForMainFrame && !isDeliveriesOrigin(url)) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, url))
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    private fun isDeliveriesOrigin(url: Uri?): Boolean {
        if (url == null) return false
        val base = Uri.parse(BuildUtil.getBaseDeliveriesUrl(this))
        return url.scheme.equals(base.scheme, ignoreCase = true) &&
            url.host.equals(base.host, ignoreCase = true) &&
            url.port == base.port
    }

    // Only OfferWebViewExpired is acted on; any other content, including null, is ignored.
    private fun handleEvent(event: Event<OfferControllerEvents>) {
        Timber.d("Handling offer event from use case: $event")
        when (event.contentIfNotHandled) {
            is OfferWebViewExpired -> handleOfferExpiredEvent()
            else -> Unit
        }
    }

    private fun handleOfferExpiredEvent() {
        Toast.makeText(this, getString(R.string.toast_offer_expired), Toast.LENGTH_LONG).show()
        finish()
    }

    // Each log call runs in a coroutine and catches only GraphQLException, so a failed request
    // does not block the screen.
    fun logOfferRejected() {
        val offerUuid = intent.getStringExtra("offer_uuid")
        launch {
            try {
                useCase.rejectOffer(null, offerUuid)
            } catch (e: GraphQLException) {
                e.printStackTrace()
            }
        }
    }

    fun logOfferPresented() {
        val offerUuid = intent.getStringExtra("offer_uuid")
        launch {
            try {
                useCase.logOffer(null, OfferLogs.OFFER_PRESENTED, offerUuid).await()
            } catch (e: GraphQLException) {
                e.printStackTrace()
            }
        }
    }

    fun logOfferPresentedForReal() {
        val offerUuid = intent.getStringExtra("offer_uuid")
        launch {
            try {
                useCase.logOffer(null, OfferLogs.OFFER_PRESENTED_FOR_REAL, offerUuid).await()
            } catch (e: GraphQLException) {
                e.printStackTrace()
            }
        }
    }

    // Back is ignored, so the driver leaves only by accepting, rejecting, expiry, a close from the
    // page or a deep link.
    override fun onBackPressed() {
        //DO NOTHING
    }

    // Methods marked @JavascriptInterface are callable from page JavaScript and run on a WebView
    // background thread, not the main thread.
    inner class DriverAppInterface(private val offerPushActivity: OfferPushActivity) {

        @JavascriptInterface
        fun trackEvent(event: String, offerId: String) {
            AnalyticsFacade.trackEvent(OfferListEvents(event)) {
                putString("offer_uuid", offerId)
            }
        }

        @JavascriptInterface
        fun getApikey(): String {
            return UserPref.getAuthHeader(this@OfferPushActivity)
        }

        @Suppress("FunctionName")
        @JavascriptInterface
        fun getLWApiKey(): String {
            // Returns the text "ApiKey " followed by email, a colon and key.
            return "ApiKey " + UserPref.getEmail(this@OfferPushActivity) + ":" + UserPref.getKey(this@OfferPushActivity)
        }

        @JavascriptInterface
        fun closeActivity() {
            finish()
        }

        @JavascriptInterface
        fun onAcceptOfferSuccess() {
            offerPushActivity.onAcceptOfferSuccess()
        }

        @JavascriptInterface
        fun onRejectOffer() {
            offerPushActivity.onRejectOffer()
        }

        @JavascriptInterface
        fun getCognitoToken(): String {
            Timber.i("getCognitoToken offer push")
            return UserPref.getCognitoToken()
        }

        @JavascriptInterface
        fun getDriver(): String {
            // Returns a JSON object with the keys pk, fullName, email and driverProfilePictureUrl.
            return Gson().toJson(mapOf("pk" to UserPref.getId(this@OfferPushActivity),
                "fullName" to UserPref.getName(this@OfferPushActivity),
                "email" to UserPref.getEmail(this@OfferPushActivity),
                "driverProfilePictureUrl" to UserPref.getImage(this@OfferPushActivity)
            ))
        }

        @JavascriptInterface
        fun getAppVersion(): String {
            return systemData.appVersion()
        }

        @JavascriptInterface
        fun getDeviceId(): String {
            return systemData.deviceUniqueId()
        }

        @JavascriptInterface
        fun hasNewDriverAppVersion(): Boolean? {
            return driverStore.hasNewDriverAppVersion()
        }

        /**
         * This screen always reports false.
         */
        @JavascriptInterface
        fun isFromNewHome(): Boolean {
            return false
        }

    }

    inner class GeoWebChromeClient : WebChromeClient() {
        /**
         * Geolocation is allowed only for the deliveries origin and is never remembered (the last
         * argument is false).
         */
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            callback.invoke(origin, isDeliveriesOrigin(Uri.parse(origin)), false)
        }

        /**
         * Other permission requests get every requested resource for the deliveries origin and are
         * denied everywhere else.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            if (isDeliveriesOrigin(request.origin)) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }
    }

    companion object {
        fun newIntent(context: Context, offerUuid: String): Intent {
            return Intent(context, OfferPushActivity::class.java).apply {
                // With CLEAR_TOP, if this activity is already in the task, the activities above it
                // are removed when it is started.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("offer_uuid", offerUuid)
            }
        }
    }

}
