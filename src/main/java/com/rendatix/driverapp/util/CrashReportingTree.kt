/*
 * Timber tree that forwards every priority except VERBOSE and DEBUG to Crashlytics; only ERROR
 * throwables are recorded as exceptions, while others add their message to the log.
 */
package com.rendatix.driverapp.util

import android.util.Log
import com.crashlytics.android.Crashlytics
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority != Log.VERBOSE && priority != Log.DEBUG) {
            Crashlytics.getInstance().core.log(priority, tag, message)
            t?.let {
                if (priority == Log.ERROR)
                    Crashlytics.getInstance().core.logException(it)
                else
                    Crashlytics.getInstance().core.log("$message\n${it.message}")
            }
        }
    }
}
