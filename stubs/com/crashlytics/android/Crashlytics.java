// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics), which no registry
// serves. A crash-reporting service: keys, logs and exceptions are recorded nowhere and sent
// nowhere.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

    private static final Crashlytics INSTANCE = new Crashlytics();

    /** The part that takes logs, exceptions and user keys. */
    public final CrashlyticsCore core = new CrashlyticsCore();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * The key is dropped here, while Crashlytics attaches such keys to later crash reports.
     */
    public static void setString(String key, String value) {
    }

    public static void setInt(String key, int value) {
    }
}
