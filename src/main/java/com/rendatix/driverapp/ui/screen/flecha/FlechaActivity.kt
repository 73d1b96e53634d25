/*
 * Hosts the Flecha web app in a WebView and connects it to native driver-app features. onCreate
 * sets up the WebView settings, clients and JavaScript bridge, then loads a start URL chosen by
 * network state and auth mode. onStart and onStop register and unregister a receiver for location
 * alerts and order changes. shouldOverrideUrlLoading sends navigations to native screens, external
 * apps or the WebView itself. Bridge calls from page scripts arrive off the main thread, so
 * methods that touch views post to runOnUiThread. A cancelled order, from either the bridge or a
 * broadcast, ends in handleOrderDeallocated and clearOrder, which return to MainActivity.
 */
package com.rendatix.driverapp.ui.screen.flecha

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.util.SystemData
import com.rendatix.driver.base.util.isCognitoAuth
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.apollo.ErrorNavigator
import com.rendatix.driverapp.legacy.activity.MainActivity
import com.rendatix.driverapp.legacy.base.BaseActivity
import com.rendatix.driverapp.legacy.model.Alert
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.legacy.util.BuildUtil
import com.rendatix.driverapp.legacy.util.SysUtil
import com.rendatix.driverapp.ui.screen.home.GPSBlockActivity
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity
import com.rendatix.elke.widget.showElkeDialog
import dagger.android.AndroidInjection
import org.json.JSONObject
import java.net.URLEncoder
import javax.inject.Inject

/**
 * Looks the view up on every access, so it only works after setContentView in onCreate.
 */
private val FlechaActivity.flechaWebview get() = findViewById<WebView>(R.id.flechaWebview)

class FlechaActivity : BaseActivity() {

    @Inject
    lateinit var errorNavigator: ErrorNavigator

    @Inject
    lateinit var systemData: SystemData

    @Inject
    lateinit var firebaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper

    companion object {
        @JvmOverloads
        fun newIntent(context: Context, route: String = ""): Intent =
            Intent(context, FlechaActivity::class.java).apply {
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("route", route)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as dagger.android expects, so the @Inject fields are
        // filled before any lifecycle code runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flecha_webview)
        // Must run before the first loadUrl so that JavaScript, the bridge and both clients apply
        // to the start page.
        configWebView()
        if (SysUtil.isNetworkAvailable(context = this@FlechaActivity)) {
            // Bearer-auth users load the bare oauth-mei path. Other users get email, key and image
            // appended as path segments.
            if (UserPref.isBearerAuth(this@FlechaActivity)) {
                flechaWebview.loadUrl(BuildUtil.getBaseFlechaUrl(context = this@FlechaActivity) + "/oauth-mei/")
            } else {
                val email = UserPref.getEmail(this@FlechaActivity)
                val accessToken = UserPref.getKey(this@FlechaActivity)
                val authImageB64 = UserPref.getImage(this@FlechaActivity)
                // Only the base64 image is URL-encoded, so its '+', '/' and '=' stay inside one
                // path segment. Email and key are appended as stored.
                val urlEncodedAuthImageB64 = URLEncoder.encode(authImageB64, "utf-8")
                flechaWebview.loadUrl(BuildUtil.getBaseFlechaUrl(context = this@FlechaActivity) + "/oauth-mei/" + email + "/" + accessToken + "/" + urlEncodedAuthImageB64)
            }
        } else {
            // Offline, only the base URL is requested, without the oauth-mei path.
            flechaWebview.loadUrl(BuildUtil.getBaseFlechaUrl(context = this@FlechaActivity))
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so broadcasts are handled only while the activity is started.
        registerBroadcastReceiver()

        //check gps permission and status
        if ((SysUtil.isLocationPermissionDenied(this) || !SysUtil.isGPSAvailable(this))) {
            startActivity(GPSBlockActivity.newIntent(this))
        }
    }

    override fun onStop() {
        super.onStop()
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // That is the case after clearOrder has already unregistered it, and the exception is
        // printed and ignored.
        try {
            unregisterBroadcastReceiver()
        } catch (ie: IllegalArgumentException) {
            ie.printStackTrace()
        }
    }

    private fun configWebView() {
        flechaWebview.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        flechaWebview.settings.setGeolocationEnabled(true)
        // Lets media start without a tap. GeoWebChromeClient answers the geolocation and resource
        // prompts.
        flechaWebview.settings.mediaPlaybackRequiresUserGesture = false

        flechaWebview.webChromeClient = GeoWebChromeClient()
        flechaWebview.apply {
            // Page scripts see this object as driverAppBridge, and only its @JavascriptInterface
            // methods can be called.
            addJavascriptInterface(DriverAppInterface(flechaWebview, this@FlechaActivity), "driverAppBridge")
        }

        flechaWebview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Checks run in order: the order-resume link, then app schemes, then foreign
                // hosts. Each is a substring or host test on the full URL. For example,
                // ".../driver-app/open/order-resume-activity?earnings=12.50" passes "12.50" to
                // OrderResumeActivity.
                if (request?.url.toString().contains("driver-app/open/order-resume-activity")) {
                    val earnings = request?.url?.getQueryParameter("earnings")
                    // The !! assertion requires the link to carry an earnings parameter.
                    val intent = OrderResumeActivity.newIntent(this@FlechaActivity, earnings!!)
                    // Starts a fresh task that replaces the current one, and finish() also ends
                    // this activity.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                    return true
                } else if (request?.url.toString().contains("geo:")
                    || request?.url.toString().contains("tel:")
                    || request?.url.toString().contains("whatsapp:") ) {
                    // Hands the link to any app that handles ACTION_VIEW. If none exists, the
                    // error is printed, and returning true still keeps the WebView from
                    // navigating.
                    val myUri = Uri.parse(request?.url.toString())
                    val intent = Intent(Intent.ACTION_VIEW, myUri)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                }
                // Main-frame requests to a host other than the base Flecha host open outside the
                // app. Requests on the same host, or with no host, fall through to the default, so
                // the WebView loads them.
                val baseHost = Uri.parse(BuildUtil.getBaseFlechaUrl(context = this@FlechaActivity)).host
                if (request != null && request.isForMainFrame
                    && request.url?.host != null && request.url.host != baseHost) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    inner class GeoWebChromeClient : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            // Grants geolocation to every origin that asks. The false third argument means the
            // grant is not kept for later prompts.
            callback.invoke(origin, true, false);
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            // All requested resources are granted only when the requesting host equals the base
            // Flecha host. Any other origin is denied.
            if (request.origin?.host == Uri.parse(BuildUtil.getBaseFlechaUrl(context = this@FlechaActivity)).host) {
                request.grant(request.resources);
            } else {
                request.deny()
            }
        }
    }

    // Callback-style methods take a JavaScript function name and reply by loading
    // javascript:name("value"). JSONObject.quote escapes the value into a string literal.
    // Getter-style methods return their values directly.
    inner class DriverAppInterface(
        val flechaWebview: WebView,
        private val flechaActivity: FlechaActivity
    ) {

        @JavascriptInterface
        fun getIdToken(callback: String) {
            // Outside Cognito auth the token is always empty and no logout happens. Because of
            // toString(), a null token reaches the page as the string "null".
            val idToken = if (isCognitoAuth()) UserPref.getCognitoToken() else ""

            if (idToken.isNullOrEmpty() && isCognitoAuth()) {
                errorNavigator.logout(false)
            }

            val resultObject = "javascript:$callback(${JSONObject.quote(idToken.toString())});"
            runOnUiThread {
                flechaWebview.loadUrl(resultObject)
            }
        }

        @JavascriptInterface
        fun getLWApiKey(): String? {
            // Bearer sessions get null. Other sessions receive the stored auth header.
            return if (UserPref.isBearerAuth(this@FlechaActivity)) {
                null
            } else {
                UserPref.getAuthHeader(this@FlechaActivity)
            }
        }

        @JavascriptInterface
        fun getDriverAppVersion(callback: String) {
            // Reads the version through SysUtil and replies through the callback, whereas
            // getAppVersion returns systemData's value synchronously.
            val resultObject = "javascript:$callback(${JSONObject.quote(SysUtil.getAppVersion(activity = flechaActivity).toString())});"
            runOnUiThread {
                flechaWebview.loadUrl(resultObject)
            }
        }

        @JavascriptInterface
        fun getAppVersion(): String {
            return systemData.appVersion()
        }

        @JavascriptInterface
        fun clearOrder() = flechaActivity.clearOrder()

        @JavascriptInterface
        fun deallocateOrder() {
            runOnUiThread {
                flechaActivity.handleOrderDeallocated()
            }
        }

        @JavascriptInterface
        fun logout() {
            errorNavigator.logout(false)
        }

        @JavascriptInterface
        fun updateAppVersion() {
            runOnUiThread {
                flechaActivity.dialogUpdateApp(false)
            }
        }

        /**
         * Calls the outer activity's finish().
         */
        @JavascriptInterface
        fun closeActivity() = finish()

        @JavascriptInterface
        fun startRouteAt(callback: String) {
            val intent = this@FlechaActivity.intent
            val extras = intent.extras
            // A missing route extra gives "". A missing extras bundle gives null, which toString
            // turns into "null".
            val resultObject = "javascript:$callback(${JSONObject.quote(extras?.getString("route", "").toString())});"
            runOnUiThread {
                flechaWebview.loadUrl(resultObject)
            }
        }
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The Alert's own action and the intent action are checked separately, so one
            // broadcast can trigger both branches.
            val alert = intent.getSerializableExtra("alert") as? Alert

            alert?.run {
                // Only a denied-location alert with status false opens GPSBlockActivity. The GPS
                // action is in the filter, but it reaches no branch here except through an alert's
                // contents.
                if (action == "com.rendatix.alert.LOCATION_PERMISSION_DENIED" && !status) {
                    val newIntent = GPSBlockActivity.newIntent(this@FlechaActivity)
                    startActivity(newIntent)
                }
            }


            // All three cancellation actions lead to the same dialog.
            when (intent.action) {
                "com.rendatix.order.CANCELLED_WITH_CHARGE" -> {
                    handleOrderDeallocated()
                }
                "com.rendatix.order.CANCELLED" -> {
                    handleOrderDeallocated()
                }
                "com.rendatix.order.DEALLOCATED" -> {
                    handleOrderDeallocated()
                }
            }
        }
    }

    private fun registerBroadcastReceiver() {
        // A broadcast reaches onReceive only if its action is listed here.
        receiver?.run {
            val filter = IntentFilter()
            filter.addAction("com.rendatix.alert.LOCATION_PERMISSION_DENIED")
            filter.addAction("com.rendatix.alert.GPS")
            filter.addAction("com.rendatix.order.CANCELLED")
            filter.addAction("com.rendatix.order.CANCELLED_WITH_CHARGE")
            filter.addAction("com.rendatix.order.DEALLOCATED")
            registerReceiver(this, filter)
        }
    }

    fun unregisterBroadcastReceiver() {
        receiver?.let { unregisterReceiver(it) }
    }

    override fun onBackPressed() {
        // Back never leaves the activity. With no history, it reloads the current page.
        if (flechaWebview.canGoBack()) {
            flechaWebview.goBack()
        } else {
            flechaWebview.reload()
        }
    }

    fun handleOrderDeallocated() {
        showElkeDialog {
            beforeShow { dialog ->
                dialog.setCancelable(false)
            }
            setTitle(R.string.dialog_title_order_is_not_mine)
            setDescription(R.string.dialog_message_order_is_not_mine)

            this.setPositiveButton(R.string.error_default_dialog_button) { dialog ->
                UserPref.clearCurrentOrder(this@FlechaActivity)
                dialog.dismiss()
                clearOrder()
            }
        }
    }

    fun clearOrder() {
        // Unregisters first so order broadcasts cannot show the dialog again while leaving.
        // CLEAR_TASK with NEW_TASK makes MainActivity the only activity in the new task.
        unregisterBroadcastReceiver()
        UserPref.clearCurrentOrder(this@FlechaActivity)
        val intent = Intent(this@FlechaActivity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
}
