// Stand-in for Fabric Crashlytics' CrashlyticsCore (com.crashlytics.sdk.android:crashlytics-core),
// which no registry serves: keys, logs and exceptions are recorded nowhere and sent nowhere.
package com.crashlytics.android.core;

/**
 * Every call is dropped, while Crashlytics keeps logs, caught exceptions and user details for its
 * crash reports.
 */
public class CrashlyticsCore {

    public void log(String message) {
    }

    public void log(int priority, String tag, String message) {
    }

    public void logException(Throwable throwable) {
    }

    public void setUserIdentifier(String identifier) {
    }

    public void setUserName(String name) {
    }

    public void setUserEmail(String email) {
    }

    public void setString(String key, String value) {
    }
}
