/*
 * Stores the unread news count as an int in a preference base of its own, and never hands back a
 * negative value.
 */
package com.rendatix.driverapp.legacy.pref;

import android.content.Context;

import com.rendatix.driver.base.legacy.BasePref;
import com.rendatix.driverapp.R;

public class NewsPref extends BasePref {

    private static final String TAG = NewsPref.class.getSimpleName();

    private static final int NEWS_BASE = R.string.pref_news_base;

    public static void setUnreadNewsCount(Context context, int count) {
        setInt(context, NEWS_BASE, R.string.pref_unread_news_count_key, count);
    }

    public static int getUnreadNewsCount(Context context) {
        int count = getInt(context, NEWS_BASE, R.string.pref_unread_news_count_key);
        // Any negative stored value is read as 0, so for example -1 becomes 0 while 5 stays 5.
        if (count < 0){
            return 0;
        }else{
            return count;
        }
    }
}
