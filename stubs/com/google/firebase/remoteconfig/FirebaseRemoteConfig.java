// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves. There is no Remote Config server here: every value comes from the defaults the app sets
// from its XML resource (a <defaultsMap> of <entry><key/><value/></entry>), a fetch completes with
// nothing new, so activating changes nothing. Both the older calls (setDefaults, activateFetched)
// and the newer ones (setDefaultsAsync, activate) are here, with real play-services Task objects.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    /** One instance per process; the defaults are read with the default FirebaseApp's context. */
    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Older API: reads the defaults at once. */
    public void setDefaults(@XmlRes int resourceId) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText().trim();
                    else if ("value".equals(tag)) value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null) read.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read remote config defaults " + resourceId, e);
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(read);
        }
    }

    /** Newer API: the same defaults, reported through a completed Task. */
    @NonNull
    public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
        try {
            setDefaults(resourceId);
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** No server: the fetch completes with no new values. */
    @NonNull
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so nothing is activated: false. */
    @NonNull
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** Older API: nothing was fetched, so nothing is activated. */
    public boolean activateFetched() {
        return false;
    }

    /** "1", "true", "t", "yes", "y" or "on" (any case) is true; anything else or no value is false. */
    public boolean getBoolean(@NonNull String key) {
        String value = value(key);
        return value != null && TRUE.matcher(value).matches();
    }

    /** The value as a number, or 0 when there is none or it is no number. */
    public long getLong(@NonNull String key) {
        String value = value(key);
        if (value == null) return 0L;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The value, or "" when there is none. */
    @NonNull
    public String getString(@NonNull String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    private String value(String key) {
        synchronized (defaults) {
            return defaults.get(key);
        }
    }
}
