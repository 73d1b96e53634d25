/*
 * A Timber tree that sends only ERROR-priority logs to Crashlytics. For each such log it records
 * the message as a log line, and it also records the throwable when one is present. When no tag is
 * given, it first logs a "Class [method:line]" string taken from the current stack. An
 * IllegalStateException thrown during reporting is written to logcat instead of reaching the
 * caller.
 */
package com.rendatix.driver.base.report

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.regex.Matcher
import java.util.regex.Pattern
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {
    /**
     * The Crashlytics instance is fetched once, when the tree is constructed.
     */
    val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        try {
            crashlytics(priority, tag, message, throwable)
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.message, e)
        }
    }

    private fun crashlytics(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (priority != Log.ERROR) {
            return
        }

        if (tag == null) {
            val stackTrace: Array<StackTraceElement> = Throwable().stackTrace
            // The frame index is min(stack size, 7) - 1. For example, a 20-frame stack uses index
            // 6 and a 3-frame stack uses index 2.
            val elementTag = createStackElementTag(stackTrace[stackTrace.size.coerceAtMost(MAX_LENGTH_STACKTRACE) - 1])
            firebaseCrashlytics.log("$elementTag")
        }

        firebaseCrashlytics.log(message)

        if (throwable != null) {
            firebaseCrashlytics.recordException(throwable)
        }
    }

    private fun createStackElementTag(element: StackTraceElement): String {
        // Produces text such as "Foo [bar:42]".
        return String.format("%s [%s:%s]", getElementTag(element), element.methodName, element.lineNumber)
    }

    private fun getElementTag(element: StackTraceElement): String {
        var tag: String = element.className
        // Strips trailing anonymous-class suffixes, so "a.b.Foo$1$2" becomes "a.b.Foo" and then
        // "Foo" after the package is cut off.
        val m: Matcher = ANONYMOUS_CLASS.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        tag = tag.substring(tag.lastIndexOf('.') + 1)

        // Class names longer than 23 characters are truncated to their first 23 characters.
        return if (tag.length > MAX_LENGTH_LINE) tag.substring(0, MAX_LENGTH_LINE) else tag
    }

    companion object {
        private const val TAG = "CrashReportTree"
        private const val MAX_LENGTH_LINE = 23
        private const val MAX_LENGTH_STACKTRACE = 7
        private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")
    }

}
