// Stand-in for Zendesk's java-common Logger (com.zendesk:java-common), which no registry serves:
// writes debug, warning and error lines to the Android log under the given tag.
package com.zendesk.logger;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
