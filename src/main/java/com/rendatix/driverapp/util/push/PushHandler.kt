/*
 * Lets a subclass list the push codes it accepts; a matching push has its payload extra parsed by
 * Gson into the given class and passed to onNewPush.
 */
package com.rendatix.driverapp.util.push

import android.os.Bundle

import com.google.gson.Gson

abstract class PushHandler<T>(private val myClass: Class<T>) {

    open fun canHandleToken(token: String): Boolean {
        return acceptableCodes.contains(token)
    }

    open fun handlePush(extras: Bundle) {
        val payload = Gson().fromJson<T>(extras.getString(PAYLOAD_KEY), myClass)
        onNewPush(payload)
    }

    protected abstract val acceptableCodes: Array<String>

    protected abstract fun onNewPush(payload: T)

}
