package com.rendatix.driverapp.legacy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.report.WootricWrapper;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity;
import com.rendatix.driverapp.legacy.location.BackgroundService;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The logged-in driver's home: the drawer shell with the map (MapViewFragment) as its first
 * content. The map fragment drives the availability timer, the background service and the
 * pending-documents notice through this activity.
 */
public class MainActivity extends BaseMenuActivity {

    private static boolean running;

    @Inject
    WootricWrapper wootricWrapper;

    @Inject
    ErrorNavigator errorNavigator;

    @Inject
    DriverStore driverStore;

    public static boolean isRunning() {
        return running;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        initMenu();
        if (savedInstanceState == null) {
            startMapView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        running = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        wootricWrapper.startSurvey();
    }

    @Override
    protected void onStop() {
        running = false;
        super.onStop();
    }

    /** Tells the background service the driver's status ("alert", "available", "unavailable"). */
    public void sendBroadcastUserStatus(String status) {
        Intent intent = new Intent(BackgroundService.BROADCAST_RECEIVER_AVAILABILITY);
        intent.putExtra(BackgroundService.STATUS_KEY, status);
        sendBroadcast(intent);
    }

    public void startBackgroundService() {
        ContextCompat.startForegroundService(this, BackgroundService.Companion.newIntent(this));
    }

    /** Shows the countdown before the availability change, in the given timer layout. */
    public void showTimer(int layout, String text) {
        ViewGroup frame = findViewById(R.id.timer_frame);
        View timer = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
        if (timer == null || !Integer.valueOf(layout).equals(timer.getTag())) {
            frame.removeAllViews();
            timer = LayoutInflater.from(this).inflate(layout, frame, false);
            timer.setTag(layout);
            frame.addView(timer);
        }
        ((TextView) timer.findViewById(R.id.timer_text)).setText(text);
        frame.setVisibility(View.VISIBLE);
    }

    public void hideTimer() {
        ViewGroup frame = findViewById(R.id.timer_frame);
        frame.removeAllViews();
        frame.setVisibility(View.GONE);
    }

    /** The documents the server still waits for before the driver can go available. */
    public void startPendingDocs(ArrayList<String> docPendingTypeList) {
        showMessage(getString(R.string.message_pending_docs, android.text.TextUtils.join(", ", docPendingTypeList)));
    }
}
