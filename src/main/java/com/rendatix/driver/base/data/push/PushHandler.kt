package com.rendatix.driver.base.data.push

import android.os.Bundle
import com.google.gson.Gson

/**
 * This class should be implemented by every unit type able to handle incoming push notifications
 */
abstract class PushHandler<T : Any>(private val myClass: Class<T>) {

    /**
     * This method determines the push codes this handler is able to handle.
     * It is used to avoid the handling of pushes that are not destined to be handled by this type of handler.
     * Example: A handler for push code "PUSH_CODE_1" will be associated with this handler.
     */
    abstract fun getAcceptableCodes(): Array<String>

    protected abstract fun onNewPush(payload: T)

    /**
     * Matching is exact and case-sensitive against this handler's codes, so a code in a different
     * case finds no handler.
     */
    open fun canHandleToken(token: String) = getAcceptableCodes().contains(token)

    /**
     * Reads the JSON string under PAYLOAD_KEY and deserializes it into myClass before handing it
     * to onNewPush.
     */
    open fun handlePush(extras: Bundle) = onNewPush(Gson().fromJson(extras.getString(PAYLOAD_KEY), myClass))
}
