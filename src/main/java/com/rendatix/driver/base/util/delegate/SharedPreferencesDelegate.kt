/*
 * Each read and write goes straight to the preferences with no in-memory copy, so two delegates on
 * one key see the same value.
 */
package com.rendatix.driver.base.util.delegate

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String? property kept in these preferences under the key; null removes the key.
 */
fun SharedPreferences.string(key: String): ReadWriteProperty<Any, String?> =
    object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String? = getString(key, null)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            // apply updates memory at once and writes to disk in the background.
            edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
        }
    }
