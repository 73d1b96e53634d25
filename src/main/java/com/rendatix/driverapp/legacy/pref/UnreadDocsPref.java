/*
 * Stores the unread document count as an int in a preference base of its own, and never hands back
 * a negative value.
 */
package com.rendatix.driverapp.legacy.pref;

import android.content.Context;

import com.rendatix.driver.base.legacy.BasePref;
import com.rendatix.driverapp.R;

public class UnreadDocsPref extends BasePref {

    private static final String TAG = UnreadDocsPref.class.getSimpleName();

    private static final int UNREAD_DOCS_BASE = R.string.pref_unread_docs_base;

    public static void setUnreadDocsCount(Context context, int count) {
        setInt(context, UNREAD_DOCS_BASE, R.string.pref_unread_docs_count_key, count);
    }

    public static int getUnreadDocsCount(Context context) {
        int count = getInt(context, UNREAD_DOCS_BASE, R.string.pref_unread_docs_count_key);
        // Any negative stored value is read as 0, so for example -3 becomes 0 while 2 stays 2.
        if (count < 0){
            return 0;
        }else{
            return count;
        }
    }
}
