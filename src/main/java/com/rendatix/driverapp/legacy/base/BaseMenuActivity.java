/*
 * Provides the navigation drawer shared by the menu-based screens. initMenu must be called after a
 * content view holding drawer_layout is set, since every view comes from findViewById. It sets up
 * the drawer toggle, fills the header and item listeners from stored user preferences, registers
 * the broadcast receiver and shows the optional items. A drawer click goes through onClick, which
 * either replaces the content_frame fragment or starts another activity, then closes the drawer.
 * Other components send the BROADCAST_* actions to refresh the menu, open the drawer or News,
 * update the badges or reload the driver profile.
 */
package com.rendatix.driverapp.legacy.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.rendatix.driver.base.data.network.fcm.FCMWrapper;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.util.EmojiExtKt;
import com.rendatix.driver.base.util.EmojiUtils;
import com.rendatix.driver.base.util.RemoteConfigEnum;
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanActivity;
import com.rendatix.driverapp.legacy.fragment.ProfileFragment;
import com.rendatix.driverapp.legacy.location.BackgroundService;
import com.rendatix.driverapp.legacy.pref.NewsPref;
import com.rendatix.driverapp.legacy.pref.UnreadDocsPref;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.rendatix.driverapp.legacy.util.SysUtil;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsActivity;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeActivity;
import com.rendatix.driverapp.ui.screen.flecha.FlechaActivity;
import com.rendatix.driverapp.ui.screen.map.MapViewFragment;
import com.rendatix.driverapp.ui.screen.settings.SettingsFragment;
import com.rendatix.elke.widget.ElkeDialogBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.android.AndroidInjection;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import timber.log.Timber;

public class BaseMenuActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Logcat tag for the receiver's trace line.
     */
    private static final String TAG = BaseMenuActivity.class.getSimpleName();
    public static final String BROADCAST_OPEN_NEWS = "com.rendatix.OPEN_NEWS";
    public static final String BROADCAST_OPEN_DRAWER = "com.rendatix.OPEN_DRAWER";
    public static final String BROADCAST_OPEN_DOCUMENTS = "com.rendatix.OPEN_DOCUMENTS";
    public static final String BROADCAST_UPDATE_DRIVER_PROFILE = "com.rendatix.BROADCAST_UPDATE_DRIVER_PROFILE";
    public static final String BROADCAST_SHOW_NOTIFICATION_BADGE = "com.rendatix.SHOW_NOTIFICATION_BADGE";

    /**
     * Public so the members injector can assign it directly; fillDrawerContent reads it to decide
     * whether the direct pickup item is shown.
     */
    @Inject
    public FireBaseRemoteConfigWrapper remoteConfigWrapper;

    private View drawerProfile;
    private View drawerReport;
    private View drawerConfig;
    private View drawerHelp;
    private View drawerNews;
    private View drawerLogout;
    /**
     * Public and set by configDrawer; the receiver, onClick and onOptionsItemSelected all use it.
     */
    public DrawerLayout mDrawerLayout;
    public View mDrawerMenu;
    private TextView tvPhone;
    private TextView tvUser;
    private View drawerReferral;
    private View drawerDriveThru;
    private CircleImageView profileImage;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Shared library singleton, used only to load the stored profile image into the drawer header.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private View drawerMapView;
    private View drawerDocuments;
    private View drawerSelfService;
    private View drawerDirectPickup;
    /**
     * Tracks whether the receiver is registered, so onDestroy unregisters only after initMenu has
     * registered it; Android throws IllegalArgumentException when an unregistered receiver is
     * unregistered.
     */
    private boolean receiverRegistered;

    @Inject
    public ErrorNavigator errorNavigator;

    /**
     * Package-private, like driverStore, so the injector class in this package can assign it.
     */
    @Inject
    FCMWrapper fcmWrapper;

    @Inject
    DriverStore driverStore;

    /**
     * Compares the intent action against each known action and calls the matching method; an
     * unmatched action does nothing.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "* * * BroadcastReceiver " + intent.getAction());

            // Rebuilds the drawer so that changed name, phone, image or remote config show up.
            if (intent.getAction().equals("com.rendatix.update.MENU")) {
                fillDrawerContent();
            } else if (intent.getAction().equals(BROADCAST_OPEN_NEWS)) {
                startNewsFeed();
            } else if (intent.getAction().equals(BROADCAST_OPEN_DOCUMENTS)) {
                startDocuments();
            } else if (intent.getAction().equals(BROADCAST_OPEN_DRAWER)) {
                // Opens the drawer at the start edge; relies on configDrawer having set
                // mDrawerLayout.
                mDrawerLayout.openDrawer(Gravity.START);
            } else if (intent.getAction().equals(BROADCAST_SHOW_NOTIFICATION_BADGE)) {
                showNotificationBadge();
            } else if (intent.getAction().equals(BROADCAST_UPDATE_DRIVER_PROFILE)) {
                requestNewUser();
            }
        }
    };

    private void registerReceiver() {
        if (receiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.rendatix.update.MENU");
            intentFilter.addAction(BROADCAST_OPEN_NEWS);
            intentFilter.addAction(BROADCAST_OPEN_DRAWER);
            intentFilter.addAction(BROADCAST_SHOW_NOTIFICATION_BADGE);
            intentFilter.addAction(BROADCAST_UPDATE_DRIVER_PROFILE);
            intentFilter.addAction(BROADCAST_OPEN_DOCUMENTS);

            // Without a handler argument, onReceive runs on the main thread, so the view updates
            // it triggers need no thread switch.
            registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
    }

    private void unregisterReceiver() {
        if (receiver != null && receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before the parent's
        // onCreate and any fragments it restores can use them.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
    }

    public void initMenu() {
        // Order matters: fillDrawerContent assigns drawerReferral, drawerDriveThru and
        // drawerSelfService, which the three setters below dereference.
        configDrawer();
        fillDrawerContent();
        registerReceiver();
        setDgdMenu();
        setDriveThruMenu();
        setSelfServiceMenu(true);
    }

    public void setDgdMenu() {
        drawerReferral.setVisibility(View.VISIBLE);
    }

    public void setDriveThruMenu() {
        drawerDriveThru.setVisibility(View.VISIBLE);
    }

    public void setSelfServiceMenu(boolean show) {
        drawerSelfService.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver();

        super.onDestroy();
    }

    public void startDocuments() {
    }

    /**
     * All steps share one try, so a missing view logs the exception and leaves mDrawerToggle
     * unset; onPostCreate then creates a toggle.
     */
    private void configDrawer() {
        try {
            mDrawerLayout = findViewById(R.id.drawer_layout);
            mDrawerMenu = findViewById(R.id.left_drawer);

            // set a custom shadow that overlays the main content when the drawer opens
            mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
            // ActionBarDrawerToggle provides drawer indicator (hamburger icon) matching navigation drawer
            mDrawerToggle = new ActionBarDrawerToggle(
                    this,                             // host Activity
                    mDrawerLayout,                    // DrawerLayout object
                    R.string.drawer_open,             // "open drawer" description for accessibility
                    R.string.drawer_close             // "close drawer" description for accessibility
            );

            // Sets the badges from the stored unread counts as soon as the drawer exists.
            showNotificationBadge();
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Covers the case where configDrawer failed before creating the toggle, so syncState and
        // onConfigurationChanged have one to call.
        if (mDrawerToggle == null) {
            mDrawerToggle = new ActionBarDrawerToggle(
                    this,                             // host Activity
                    mDrawerLayout,                    // DrawerLayout object
                    R.string.drawer_open,             // "open drawer" description for accessibility
                    R.string.drawer_close             // "close drawer" description for accessibility
            );
        }

        // Sync the toggle state after onRestoreInstanceState has occurred.
        if (mDrawerLayout != null) {
            // Skipped when no drawer layout was found, so there is no drawer state to sync.
            mDrawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Pass any configuration change to the drawer toggle
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Runs again on every "com.rendatix.update.MENU" broadcast, so it must stay repeatable: it
     * re-reads preferences and resets the same listeners.
     */
    private void fillDrawerContent() {
        // One try covers every lookup: if a view is missing, the items after it get no listener,
        // and the error is only logged.
        try {
            tvUser = findViewById(R.id.drawer_name);
            tvUser.setText(UserPref.getFirstName(this));

            tvPhone = findViewById(R.id.drawer_phone);
            tvPhone.setText(StringUtil.phoneFormat(UserPref.getPhone1(this)));

            drawerProfile = findViewById(R.id.drawer_profile);
            drawerProfile.setOnClickListener(this);

            drawerReferral = findViewById(R.id.drawer_referral_view);
            drawerReferral.setOnClickListener(this);

            drawerDriveThru = findViewById(R.id.drawer_drive_thru);
            drawerDriveThru.setOnClickListener(this);

            drawerSelfService = findViewById(R.id.drawer_self_service);
            drawerSelfService.setOnClickListener(this);

            drawerDirectPickup = findViewById(R.id.drawer_direct_pickup);
            // The direct pickup item is visible and clickable only while the remote config flag is
            // on; otherwise it is hidden.
            if (remoteConfigWrapper.isRemoteConfigEnabled(RemoteConfigEnum.ENABLE_DIRECT_PICKUP)) {
                drawerDirectPickup.setVisibility(View.VISIBLE);
                drawerDirectPickup.setOnClickListener(this);
            } else {
                drawerDirectPickup.setVisibility(View.GONE);
            }

            profileImage = findViewById(R.id.drawer_image);
            // Loads only when a stored image URL exists and the view is present; otherwise the
            // view keeps its current image.
            if (!StringUtil.isEmpty(UserPref.getImage(this)) && profileImage != null) {
                imageLoader.displayImage(UserPref.getImage(this), profileImage);
            }

            drawerMapView = findViewById(R.id.drawer_map_view);
            drawerMapView.setOnClickListener(this);

            drawerReport = findViewById(R.id.drawer_report);
            drawerReport.setOnClickListener(this);

            drawerConfig = findViewById(R.id.drawer_config);
            drawerConfig.setOnClickListener(this);

            drawerDocuments = findViewById(R.id.drawer_documents_view);
            drawerDocuments.setOnClickListener(this);

            drawerNews = findViewById(R.id.drawer_news);
            drawerNews.setOnClickListener(this);

            drawerHelp = findViewById(R.id.drawer_help);
            drawerHelp.setOnClickListener(this);

            drawerLogout = findViewById(R.id.drawer_logout);
            drawerLogout.setOnClickListener(this);

            TextView version = findViewById(R.id.drawer_app_version);
            // The version from SysUtil is formatted into the drawer_menu_app_version resource
            // string.
            version.setText(getString(R.string.drawer_menu_app_version, SysUtil.getAppVersion(this)));
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /*
     * event click
     */

    public void onClick(View v) {
        // The ids match the views fillDrawerContent gave this activity as listener; any other id
        // only closes the drawer.
        switch (v.getId()) {
            case R.id.drawer_profile:
                startProfile();
                break;
            case R.id.drawer_referral_view:
                startDGDInstructionsScreen();
                break;
            case R.id.drawer_drive_thru:
                startDriveThruScreen();
                break;
            case R.id.drawer_map_view:
                startMapView();
                break;
            case R.id.drawer_report:
                startSummary();
                break;
            case R.id.drawer_config:
                startConfig();
                break;
            case R.id.drawer_help:
                startHelp();
                break;
            case R.id.drawer_logout:
                showLogoutDialog();
                break;
            case R.id.drawer_news:
                startNewsFeed();
                break;
            case R.id.drawer_documents_view:
                startDocuments();
                break;
            case R.id.drawer_self_service:
                startSelfService();
                break;
            case R.id.drawer_direct_pickup:
                openFlechaToPickup();
                break;
            default:
                break;
        }
        // Runs after every click, the default case included, so the drawer is closed before or
        // alongside the new screen.
        mDrawerLayout.closeDrawer(mDrawerMenu);
    }

    public void openFlechaToPickup() {
        // FlechaActivity is started with this fixed path.
        var uri = "/coleta-direta";
        var intent = FlechaActivity.Companion.newIntent(this, uri);
        startActivity(intent);
    }

    public void showLogoutDialog() {
        var builder = new ElkeDialogBuilder(this);
        var message = getString(R.string.dialog_message_logout, EmojiUtils.INSTANCE.getPENSIVE_FACE());
        builder.setTitle(EmojiExtKt.formatEmoji(message));
        builder.setDescription(R.string.dialog_message_logout_description);
        // The builder takes Kotlin function types, so each Java lambda must return a value and
        // returns null; the positive button logs out through errorNavigator and then dismisses.
        builder.setPositiveButton(R.string.dialog_message_logout_yes, dialog -> {
            errorNavigator.logout();
            dialog.dismiss();
            return null;
        });
        // The neutral button only dismisses, leaving the session as it was.
        builder.setNeutralButton(R.string.dialog_message_logout_no, dialog -> {
            dialog.dismiss();
            return null;
        });
        builder.show();
    }

    /**
     * Example: 2 unread news and 3 unread documents show 5 on badge_count, 2 on the News item and
     * 3 on the Documents item.
     */
    private void showNotificationBadge() {
        try {
            TextView tvBadge;
            int count;
            tvBadge = findViewById(R.id.badge_count);
            int newsCounter = NewsPref.getUnreadNewsCount(this);
            int docsCounter = UnreadDocsPref.getUnreadDocsCount(this);

            count = newsCounter + docsCounter;

            if (tvBadge != null) {
                // A total of zero or below hides the main badge.
                if (count > 0) {
                    tvBadge.setVisibility(View.VISIBLE);
                    tvBadge.setText(String.valueOf(count));
                } else {
                    tvBadge.setVisibility(View.GONE);
                }
            }

            // on Drawer > News alert
            tvBadge = findViewById(R.id.news_badge_on_drawer_main);
            // A negative counter matches neither branch, so that badge keeps its current state.
            if (newsCounter > 0 && tvBadge != null) {
                tvBadge.setVisibility(View.VISIBLE);
                tvBadge.setText(String.valueOf(newsCounter));
            } else if (newsCounter == 0 && tvBadge != null) {
                tvBadge.setVisibility(View.GONE);
            }

            // On Drawer > Documents alert
            tvBadge = findViewById(R.id.docs_badge_on_drawer_main);
            if (docsCounter > 0 && tvBadge != null) {
                tvBadge.setVisibility(View.VISIBLE);
                tvBadge.setText(String.valueOf(docsCounter));
            } else if (docsCounter == 0 && tvBadge != null) {
                tvBadge.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * showActionBar comes from the parent class; the fragment replaces whatever content_frame
     * holds, and commit applies the change asynchronously.
     */
    public void startProfile() {
        showActionBar();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame,
                ProfileFragment.newInstance());
        transaction.commit();
    }

    public void startDGDInstructionsScreen() {
        var intent = DGDInstructionsActivity.Companion.newIntent(this);
        startActivity(intent);
    }

    /**
     * Reads justLoggedIn from the intent that started the activity, so each later open from the
     * drawer passes the same flag unless the intent is replaced; the default is false.
     */
    public void startMapView() {
        boolean justLoggedIn = false;

        try {
            justLoggedIn = getIntent().getBooleanExtra("justLoggedIn", false);
        } catch (Exception e) {
            Timber.e(e);
        }

        showActionBar();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame,
                MapViewFragment.newInstance(justLoggedIn));
        transaction.commit();
    }

    /**
     * Unlike the profile and settings items, the statement list opens as a separate activity.
     */
    public void startSummary() {
        showActionBar();
        var intent = StatementListActivity.Companion.newIntent(this);
        startActivity(intent);
    }

    public void startConfig() {
        showActionBar();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame,
                SettingsFragment.newInstance());
        transaction.commit();
    }

    public void startDriveThruScreen() {
        var intent = QRCodeActivity.Companion.newIntent(this);
        startActivity(intent);
    }

    public void startNewsFeed() {
        // Only hides the action bar here; as public methods, this and the empty startDocuments can
        // be overridden by a subclass, and both the drawer items and the matching broadcasts route
        // to them.
        hideActionBar();
    }

    public void startHelp() {
        // A VIEW intent for the help center URL stored in preferences; if no app handles it,
        // startActivity throws ActivityNotFoundException.
        Intent viewIntent =
                new Intent("android.intent.action.VIEW",
                        Uri.parse(UserPref.getHelpCenterUrl(this)));
        startActivity(viewIntent);
    }

    public void startSelfService() {
        startActivity(SelfServiceScanActivity.Companion.newIntent(this));
    }

    /**
     * Short-circuits: without a drawer layout the toggle is skipped, and any item the toggle does
     * not consume goes to the parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up action should open or close the drawer.
        // ActionBarDrawerToggle will take care of this, when there is a drawer.
        return (mDrawerLayout != null && mDrawerToggle.onOptionsItemSelected(item)) ||
                super.onOptionsItemSelected(item);
    }

    /** Tells the background service the driver's status ("alert", "available", "unavailable"). */
    public void sendBroadcastUserStatus(String status) {
        // Uses an app-wide broadcast whose action and extra key are defined by BackgroundService.
        Intent intent = new Intent(BackgroundService.BROADCAST_RECEIVER_AVAILABILITY);
        intent.putExtra(BackgroundService.STATUS_KEY, status);
        sendBroadcast(intent);
    }

    /** Shows the countdown of a held button (availability change, arrival, leave), in the given timer layout. */
    public void showTimer(int layout, String text) {
        // Reuses the shown timer view when its tag matches the layout id. Example: showTimer(A,
        // "3") and then showTimer(A, "2") only change the text, while showTimer(B, "1") replaces
        // the view.
        ViewGroup frame = findViewById(R.id.timer_frame);
        View timer = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
        if (timer == null || !Integer.valueOf(layout).equals(timer.getTag())) {
            frame.removeAllViews();
            // Inflated without attaching, so the frame's layout params apply, then added and
            // tagged with the boxed layout id that the check above compares.
            timer = LayoutInflater.from(this).inflate(layout, frame, false);
            timer.setTag(layout);
            frame.addView(timer);
        }
        ((TextView) timer.findViewById(R.id.timer_text)).setText(text);
        frame.setVisibility(View.VISIBLE);
    }

    public void hideTimer() {
        ViewGroup frame = findViewById(R.id.timer_frame);
        // Removing the view means the next showTimer inflates a fresh one.
        frame.removeAllViews();
        frame.setVisibility(View.GONE);
    }
}
