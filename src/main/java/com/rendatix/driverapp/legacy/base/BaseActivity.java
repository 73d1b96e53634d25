/*
 * Each screen gets an AlertChecker in onCreate that listens only between onResume and onPause;
 * when it asks for a ping, a successful ping sends it back to checkClock. The progress dialog,
 * no-internet banner and horizontal loader are built on first use and afterwards only shown or
 * hidden. The banner and loader overlay the top of the content frame. The network and intent
 * helpers log failures with Timber instead of reporting them to the caller.
 */
package com.rendatix.driverapp.legacy.base;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.alerts.AlertCallbacks;
import com.rendatix.driverapp.legacy.alerts.AlertChecker;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.conn.ping.PingCaller;
import com.rendatix.driverapp.legacy.conn.ping.PingListener;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.User;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.sqlite.DBCheckpoint;
import com.rendatix.driverapp.legacy.sqlite.DBTask;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.rendatix.driverapp.legacy.util.SysUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Base of the legacy screens and of the current ones built on them: messages, progress, the
 * no-internet banner, intent extras, action bar and window helpers, the device alerts
 * (AlertChecker) and the pings they ask for.
 */
public class BaseActivity extends AppCompatActivity implements AlertCallbacks {

    /**
     * Created in onCreate, so getAlertChecker returns null until then.
     */
    private AlertChecker alertChecker;
    /**
     * One PingCaller per screen, reused by every callPing.
     */
    private final PingCaller pingCaller = new PingCaller();
    /**
     * Made on first use and reused; the driver can't cancel it, so only hideProgress or onDestroy
     * removes it.
     */
    private ProgressDialog progressDialog;
    private TextView alertBanner;
    private ProgressBar loadingHorizontal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertChecker = new AlertChecker(this, this);
    }

    /**
     * The device alerts follow the system's changes (network, GPS, battery, clock) while the
     * screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        alertChecker.startListening();
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause, mirroring onResume's start after super.onResume, so
        // listening ends before the screen leaves the front.
        alertChecker.stopListening();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so a dialog still showing does not leak the
        // window.
        hideProgress();
        super.onDestroy();
    }

    public AlertChecker getAlertChecker() {
        return alertChecker;
    }

    public MainApplication getRendatixApp() {
        // The cast holds only while the manifest's application class is MainApplication.
        return (MainApplication) getApplication();
    }

    @Override
    public void callPing() {
        pingCaller.call(this, new PingListener() {
            @Override
            public void onSuccess() {
                // Only a successful ping rechecks the clock; a failed one is just logged.
                alertChecker.checkClock();
            }

            @Override
            public void onFailure() {
                Timber.i("Ping failed");
            }
        });
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showMessage(int message) {
        showMessage(getString(message));
    }

    public void showProgress() {
        showProgress(getString(R.string.legacy_message_wait));
    }

    public void showProgress(int message) {
        showProgress(getString(message));
    }

    public void showProgress(String message) {
        // A finishing screen gets no dialog, as showing one on a closing window can fail.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // The message is set on every call, so a second call changes the text of a dialog already
        // showing.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing when no dialog was made or it is already hidden, so it can be called
        // repeatedly.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The no-internet banner across the top of the screen.
     */
    public void showAlert() {
        // Built and added once; later calls only make it visible again.
        if (alertBanner == null) {
            alertBanner = new TextView(this);
            alertBanner.setText(R.string.legacy_alert_no_internet);
            alertBanner.setTextColor(Color.WHITE);
            alertBanner.setBackgroundColor(getResources().getColor(R.color.legacy_alert_background));
            alertBanner.setGravity(Gravity.CENTER);
            // 8 dp in pixels, truncated: density 2.0 gives 16 and density 2.625 gives 21.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            alertBanner.setPadding(padding, padding, padding, padding);
            addOnTop(alertBanner);
        }
        alertBanner.setVisibility(View.VISIBLE);
    }

    public void hideAlert() {
        if (alertBanner != null) {
            alertBanner.setVisibility(View.GONE);
        }
    }

    public void showLoadingHorizontal() {
        if (loadingHorizontal == null) {
            // Indeterminate bar, built once and added on top like the banner.
            loadingHorizontal = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            loadingHorizontal.setIndeterminate(true);
            addOnTop(loadingHorizontal);
        }
        loadingHorizontal.setVisibility(View.VISIBLE);
    }

    public void hideLoadingHorizontal() {
        if (loadingHorizontal != null) {
            loadingHorizontal.setVisibility(View.GONE);
        }
    }

    private void addOnTop(View view) {
        // Added to android.R.id.content as a full-width, wrap-height child pinned to the top, so
        // it overlays the layout instead of pushing it down.
        FrameLayout content = findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * An extra the screen can't work without: a missing one throws.
     */
    @SuppressWarnings("unchecked")
    public <T> T getExtra(String key) {
        Bundle extras = getIntent().getExtras();
        // An extra present with a null value passes this check and returns null; the cast is
        // unchecked, so a wrong type surfaces as a ClassCastException where the caller assigns it.
        if (extras == null || !extras.containsKey(key)) {
            throw new IllegalStateException("Missing extra: " + key);
        }
        return (T) extras.get(key);
    }

    /**
     * An optional extra: null when missing.
     */
    @SuppressWarnings("unchecked")
    public <T> T getExtraNotMandatory(String key) {
        Bundle extras = getIntent().getExtras();
        // No extras and a missing key both give null.
        return extras == null ? null : (T) extras.get(key);
    }

    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void showWhenLocked() {
        // Together the flags show the window over the keyguard, turn the display on and dismiss a
        // non-secure keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    /**
     * Shows the screen over the lock screen when the device is locked.
     */
    public void checkScreenLocked() {
        if (SysUtil.isLocked(this)) {
            showWhenLocked();
        }
    }

    public void hideActionBar() {
        // Every action bar helper does nothing when the screen has no support action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public void showActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    public void backBar(boolean active) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(active);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as Back, returning to the previous screen rather than a declared parent.
        onBackPressed();
        return true;
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setActionBarSubTitle(String subTitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subTitle);
        }
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public JSONObject getJsonFromBytes(byte[] bytes) throws JSONException, UnsupportedEncodingException {
        // Decodes the bytes as UTF-8 and parses them; malformed JSON throws JSONException to the
        // caller.
        return new JSONObject(new String(bytes, "UTF-8"));
    }

    /**
     * Drops the queued checkpoints and tasks of the order that ended.
     */
    public void cleanOrderQueue() {
        new DBCheckpoint(this).cleanTable();
        new DBTask(this).cleanTable();
    }

    /**
     * Asks the driver to update the app from the store; without canSkip the dialog can only be
     * left by updating.
     */
    public void dialogUpdateApp(boolean canSkip) {
        // The store link uses this app's own package name.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.legacy_dialog_update_app_title)
                .setMessage(R.string.legacy_dialog_update_app_message)
                .setCancelable(canSkip)
                .setPositiveButton(R.string.legacy_dialog_update_app_button, (dialog, which) -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        Timber.e(e);
                    }
                });
        if (canSkip) {
            builder.setNegativeButton(R.string.legacy_dialog_update_app_later, null);
        }
        builder.show();
    }

    /**
     * Fetches the driver's profile again and stores it.
     */
    public void requestNewUser() {
        // Runs asynchronously: the stored user changes later, when the response arrives, and the
        // caller gets no callback.
        RendatixRestClient.get(this, getString(R.string.url_get_user, UserPref.getId(this)), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    User user = MainApplication.gson.fromJson(new String(responseBody, "UTF-8"), User.class);
                    // A body that parses to null leaves the stored user as it was; any parse error
                    // is logged and dropped.
                    if (user != null) {
                        UserPref.setUser(BaseActivity.this, user);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Timber.e(error);
            }
        });
    }

    /**
     * The waypoint's address, complement and instructions in a dialog (the incident screens show
     * where the driver is meant to be).
     */
    public void showAddress(Order order, Waypoint waypoint) {
        // A null order or waypoint shows nothing.
        if (order == null || waypoint == null) {
            return;
        }
        // The title letter comes from the waypoint index via StringUtil.getCharForNumber; the
        // three parts are joined by line breaks, and a null part shows as the text null.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_tab_point, StringUtil.getCharForNumber(this, waypoint.getIndex())))
                .setMessage(waypoint.getAddress() + "\n" + waypoint.getSubAddress() + "\n" + waypoint.getInstructions())
                .setPositiveButton(R.string.dialog_button_close, null)
                .show();
    }

    /**
     * Opens the mail app on a message to the support address.
     */
    public void sendEmail() {
        try {
            // ACTION_SENDTO with a mailto URI offers only apps that handle mail; having none is
            // logged and ignored.
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.legacy_support_email), null)));
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }

    /**
     * Opens the dialer on the given number.
     */
    public void call(String phone) {
        try {
            // ACTION_DIAL only fills in the dialer and the driver places the call, so no call
            // permission is needed; a missing dialer is logged.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }
}
