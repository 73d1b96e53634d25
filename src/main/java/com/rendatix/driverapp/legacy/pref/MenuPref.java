package com.rendatix.driverapp.legacy.pref;

import android.content.Context;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.rendatix.driver.base.legacy.BasePref;
import com.rendatix.driverapp.R;

/**
 * Menu preferences.
 */
public class MenuPref extends BasePref {

    private static final String TAG = "MenuPref";
    private static final int NEWS_BASE = R.string.pref_news_base;
    private static final int UNREAD_DOCS_BASE = R.string.pref_unread_docs_base;

    /**
     * Stores the count under the news preference base, the same one getNotificationsCount reads
     * from.
     */
    public static void setUnreadNewsCount(Context context, int unreadNewsCount) {
        setInt(context, R.string.pref_news_base, R.string.pref_unread_news_count_key, unreadNewsCount);
    }

    public static void setUnreadDocsCount(Context context, int unreadDocsCount) {
        setInt(context, R.string.pref_unread_docs_base, R.string.pref_unread_docs_count_key, unreadDocsCount);
    }

    public static WritableMap getNotificationsCount(Context context) {
        WritableMap retVal = Arguments.createMap();
        int unreadNewsCount = getInt(context, R.string.pref_news_base,
                R.string.pref_unread_news_count_key);
        int unreadDocsCount = getInt(context, R.string.pref_unread_docs_base,
                R.string.pref_unread_docs_count_key);
        // Stored counts below zero are reported as 0, so the JavaScript side never receives a
        // negative badge count.
        unreadDocsCount = unreadDocsCount < 0 ? 0 : unreadDocsCount;
        unreadNewsCount = unreadNewsCount < 0 ? 0 : unreadNewsCount;
        // The keys "newsletter" and "documents" are what the React Native caller reads, so
        // renaming either one breaks that side.
        retVal.putInt("newsletter", unreadNewsCount);
        retVal.putInt("documents", unreadDocsCount);
        return retVal;
    }
}
