/*
 * Starts the app's process-wide services and holds state that screens share. attachBaseContext
 * installs MultiDex. onCreate makes sure a default FirebaseApp exists, then lets Dagger inject the
 * fields through super.onCreate. After that it sets up image loading, the background controller,
 * the Apollo client, logging, remote config, notification channels, emoji support, attribution and
 * analytics, and the marketing SDKs. It ends with a one-time file deletion. The static fields are
 * reachable from any class, while the React instance and the geofence controller live on this
 * application object. Worker injection goes through workerInjector.
 */
package com.rendatix.driverapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.multidex.MultiDex;
import androidx.work.CoroutineWorker;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.di.worker.HasWorkerInjector;
import com.rendatix.driver.base.report.CrashReportingTree;
import com.rendatix.driver.base.report.MarketingCloudWrapper;
import com.rendatix.driver.base.report.analytics.AnalyticsFacade;
import com.rendatix.driver.base.report.analytics.AnalyticsStore;
import com.rendatix.driver.base.report.analytics.adjust.AdjustAnalyticsWrapper;
import com.rendatix.driver.base.report.analytics.crashlytics.CrashlyticsAnalyticsWrapper;
import com.rendatix.driver.base.report.analytics.firebase.FirebaseAnalyticsWrapper;
import com.rendatix.driverapp.data.NotificationWrapper;
import com.rendatix.driverapp.data.apollo.Apollo;
import com.rendatix.driverapp.di.DaggerAppComponent;
import com.rendatix.driverapp.legacy.background.BackgroundController;
import com.rendatix.driverapp.legacy.geofence.GeofenceController;
import com.rendatix.driverapp.legacy.nativemodule.drawer.DrawerPackage;
import com.rendatix.driverapp.legacy.nativemodule.location.LocationPackage;
import com.rendatix.driverapp.legacy.nativemodule.menu.MenuPackage;
import com.rendatix.driverapp.legacy.nativemodule.menupref.MenuPrefPackage;
import com.rendatix.driverapp.legacy.nativemodule.nativenavigator.NativeNavigatorPackage;
import com.rendatix.driverapp.legacy.nativemodule.newspref.NewsPrefPackage;
import com.rendatix.driverapp.legacy.nativemodule.notification.NotificationPackage;
import com.rendatix.driverapp.legacy.nativemodule.offer.OfferPackage;
import com.rendatix.driverapp.legacy.nativemodule.remoteconfig.RemoteConfigPackage;
import com.rendatix.driverapp.legacy.nativemodule.sentry.SentrySettingsPackage;
import com.rendatix.driverapp.legacy.nativemodule.userpref.UserPrefPackage;
import com.rendatix.driverapp.ui.screen.splash.SplashActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.useinsider.insider.Insider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerApplication;

import java.io.File;
import java.util.Arrays;

import com.google.firebase.FirebaseApp;

import javax.inject.Inject;

import timber.log.Timber;

public class MainApplication extends DaggerApplication implements HasWorkerInjector {

    /**
     * Null until onCreate assigns it, so static readers that run earlier see null.
     */
    public static Apollo apollo;

    /**
     * Created when the class loads and shared by every user of the static field.
     */
    public static Gson gson = new Gson();

    /**
     * Not assigned anywhere in this class, so it stays null unless another class sets it.
     */
    public static GoogleApiClient googleApiClient;

    /**
     * onCreate replaces this unconditionally. The static start helpers create it on demand only
     * while it is still null.
     */
    public static BackgroundController backgroundController;

    /**
     * Injected during super.onCreate. It is also handed to RemoteConfigPackage, so
     * getReactInstanceManager must not be called before injection.
     */
    @Inject
    public FireBaseRemoteConfigWrapper firebaseRemoteConfigWrapper;

    @Inject SharedPreferences sharedPreferences;

    @Inject
    DriverStore driverStore;

    /**
     * Filled during super.onCreate and returned by workerInjector, so workers created before then
     * would find it null.
     */
    @Inject
    DispatchingAndroidInjector<CoroutineWorker> workerDispatchingAndroidInjector;

    /**
     * Null until the first getReactInstanceManager call builds it.
     */
    private ReactInstanceManager reactInstanceManager;

    /** The pro order's geofences, handed from the order screen to its package delivery screen. */
    private GeofenceController sharedGeofenceController;

    public static String getTitle(Context context) {
        return context.getString(R.string.title_activity_rendatix);
    }

    /**
     * The null check covers calls made before onCreate has assigned the controller. After that,
     * this only calls startAll on the existing controller.
     */
    public static void startBackgroundController(Context context) {
        if (backgroundController == null) {
            backgroundController = new BackgroundController(context);
        }
        backgroundController.startAll();
    }

    /**
     * Same on-demand creation as startBackgroundController, but it runs startTask instead of
     * startAll.
     */
    public static void startBackgroundControllerTask(Context context){
        if(backgroundController == null){
            backgroundController = new BackgroundController(context);
        }
        backgroundController.startTask();
    }

    /**
     * Returns null until setSharedGeofenceController is called. It only holds whatever reference
     * the screens pass in.
     */
    public GeofenceController getSharedGeofenceController() {
        return sharedGeofenceController;
    }

    public void setSharedGeofenceController(GeofenceController sharedGeofenceController) {
        this.sharedGeofenceController = sharedGeofenceController;
    }

    /**
     * The one React Native instance the app's screens share, made on first use with the app's
     * native modules; the JavaScript bundle comes from the app's assets (index.android.bundle).
     */
    public ReactInstanceManager getReactInstanceManager() {
        // Built only on the first call, and later calls reuse it. The package list and the
        // developer-support flag (false here, because BuildConfig.DEBUG is false) are fixed at
        // that moment.
        if (reactInstanceManager == null) {
            reactInstanceManager = ReactInstanceManager.builder()
                    .setApplication(this)
                    .setBundleAssetName("index.android.bundle")
                    .setJSMainModulePath("index")
                    .addPackages(Arrays.asList(new MainReactPackage(), new DrawerPackage(), new LocationPackage(),
                            new MenuPackage(), new MenuPrefPackage(), new NativeNavigatorPackage(), new NewsPrefPackage(),
                            new NotificationPackage(), new OfferPackage(), new RemoteConfigPackage(firebaseRemoteConfigWrapper),
                            new SentrySettingsPackage(), new UserPrefPackage()))
                    .setUseDeveloperSupport(BuildConfig.DEBUG)
                    .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                    .build();
        }
        return reactInstanceManager;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run inside attachBaseContext, after the base context is attached, so classes in
        // secondary dex files can be loaded before onCreate uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Must come first: DaggerApplication injects the fields in super.onCreate, and
        // firebaseRemoteConfigWrapper, driverStore and sharedPreferences are used below.
        // The injected remote config and FCM wrappers read the default FirebaseApp, so it comes first
        // (its options are the google_* strings, as the google-services plugin would write them).
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this);
        super.onCreate();

        setupImageLoader();
        // Replaces any controller the static helpers made earlier. The application context is
        // passed so the static field does not keep an activity alive.
        backgroundController = new BackgroundController(getApplicationContext());
        apollo = new Apollo(getApplicationContext());

        // Only log calls made after this line reach CrashReportingTree.
        Timber.plant(new CrashReportingTree());

        // Depends on the injection done by super.onCreate; before that the field would be null.
        firebaseRemoteConfigWrapper.initialize();
        NotificationWrapper.INSTANCE.createChannels(this);

        // init for Emoji handling
        initEmojiCompat();

        // initAdjust must precede initAnalytics, because AdjustAnalyticsWrapper wraps
        // Adjust.getDefaultInstance(), which initAdjust configures.
        initAdjust();
        initAnalytics();

        // Uses the injected driverStore, so it has to come after super.onCreate.
        MarketingCloudWrapper.INSTANCE.init(this, driverStore);

        Insider.Instance.init(this,"YOUR_INSIDER_PARTNER_NAME");
        Insider.Instance.setSplashActivity(SplashActivity.class);

        // One-time removal of the maps zoom table file, remembered in a flag
        SharedPreferences googleBugPrefs = getSharedPreferences("google_bug", MODE_PRIVATE);
        // Tests only that the key exists, not its value. Once the flag is written this block never
        // runs again, even when delete removed nothing because the file was absent.
        if(!googleBugPrefs.contains("fixed")){
            File corruptedZoomTables = new File(getFilesDir(), "ZoomTables.data");
            // Returns false rather than throwing when the file does not exist. The result is
            // ignored.
            corruptedZoomTables.delete();
            googleBugPrefs.edit().putBoolean("fixed", true).apply();
        }
    }

    private void initAdjust(){
        // The key comes from string resources, and the environment is always production.
        String adjustKey = getString(R.string.adjustKey);
        AdjustConfig config = new AdjustConfig(this, adjustKey, AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.getDefaultInstance().onCreate(config);
        // These application-wide callbacks pass every activity's resume and pause to Adjust, so
        // individual activities need no Adjust calls of their own.
        registerActivityLifecycleCallbacks(
                new ActivityLifecycleCallbacks() {
                    public void onActivityResumed(Activity activity) {
                        Adjust.getDefaultInstance().onResume();
                    }

                    public void onActivityPaused(Activity activity) {
                        Adjust.getDefaultInstance().onPause();
                    }

                    public void onActivityStopped(Activity activity) {}

                    public void onActivityCreated(Activity activity, Bundle bundle) {}

                    public void onActivityStarted(Activity activity) {}

                    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

                    public void onActivityDestroyed(Activity activity) {}
                });
    }

    private void initEmojiCompat() {
        BundledEmojiCompatConfig config = new BundledEmojiCompatConfig(this);
        EmojiCompat.init(config);
    }

    private void initAnalytics() {
        // The store gets the injected preferences before the facade is filled.
        AnalyticsStore.INSTANCE.initialize(sharedPreferences);
        // Clearing first leaves the facade holding exactly these three wrappers, whatever it held
        // before.
        AnalyticsFacade.INSTANCE.clear();
        AnalyticsFacade.INSTANCE.add(
                new FirebaseAnalyticsWrapper(FirebaseAnalytics.getInstance(this)),
                new CrashlyticsAnalyticsWrapper(FirebaseCrashlytics.getInstance()),
                new AdjustAnalyticsWrapper(Adjust.getDefaultInstance())
        );
    }

    /**
     * Every display call without its own options caches in both memory and disk. The memory cache
     * is capped at 16 × 1024 × 1024 = 16777216 bytes.
     */
    private void setupImageLoader() {
        // Create global configuration and initialize ImageLoader with this config
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this.getApplicationContext())
                .memoryCacheSize(16777216)// 16 MiB
                .defaultDisplayImageOptions(defaultOptions)
                .build();
        // Sets up the shared ImageLoader singleton. It runs early in onCreate, before screens load
        // images.
        ImageLoader.getInstance().init(config);
    }


    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // DaggerApplication calls this during super.onCreate to build the component with this
        // application bound, and uses the component to inject the @Inject fields above.
        return DaggerAppComponent.builder().application(this).build();
    }

    @Override
    public AndroidInjector<CoroutineWorker> workerInjector() {
        // Hands out the injected dispatcher, which routes each CoroutineWorker to its own
        // injector.
        return workerDispatchingAndroidInjector;
    }

}
