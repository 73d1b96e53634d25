/*
 * Hosts the home screen and keeps a process-wide flag that is true only between onStart and
 * onStop. It starts the feedback survey on every resume. The drawer's news entry swaps the news
 * feed into the same content frame. The map fragment calls the public methods to start the
 * foreground location service or to report missing documents.
 */
package com.rendatix.driverapp.legacy.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.report.WootricWrapper;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity;
import com.rendatix.driverapp.legacy.fragment.NewsFeedFragment;
import com.rendatix.driverapp.legacy.location.BackgroundService;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The logged-in driver's home: the drawer shell with the map (MapViewFragment) as its first
 * content. The map fragment drives the availability timer, the background service and the
 * pending-documents notice through this activity.
 */
public class MainActivity extends BaseMenuActivity {

    /**
     * Static, so any code can ask through isRunning whether this screen is currently started.
     */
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
        // This runs only on a fresh start: after recreation the fragment manager restores the map
        // itself, and adding it again would stack a second copy.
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

    /** The drawer's news item (and the open-news broadcast): the news feed screen. */
    @Override
    public void startNewsFeed() {
        super.startNewsFeed();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, NewsFeedFragment.newInstance())
                .commit();
    }

    public void startBackgroundService() {
        // ContextCompat calls startForegroundService where the platform requires it and
        // startService on older versions.
        ContextCompat.startForegroundService(this, BackgroundService.Companion.newIntent(this));
    }

    /** The documents the server still waits for before the driver can go available. */
    public void startPendingDocs(ArrayList<String> docPendingTypeList) {
        // The types are joined with a comma and a space, so ["A", "B"] becomes "A, B". An empty
        // list fills the message with an empty string.
        showMessage(getString(R.string.message_pending_docs, android.text.TextUtils.join(", ", docPendingTypeList)));
    }
}
