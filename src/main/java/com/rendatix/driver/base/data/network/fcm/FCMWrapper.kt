/*
 * Wraps Firebase messaging: it fetches the FCM token as a suspend call, deletes the instance ID,
 * and keeps topic subscriptions in line with a given set. Topic calls go through the
 * FirebaseMessaging singleton rather than the injected FirebaseInstanceId. Their failures are only
 * logged and never reach the caller.
 */
package com.rendatix.driver.base.data.network.fcm

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.rendatix.driver.base.DebugOpenClass
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

@DebugOpenClass
class FCMWrapper(private val firebaseInstanceId: FirebaseInstanceId) {

    suspend fun requestFCMToken() = suspendCancellableCoroutine<String> { continuation ->
        firebaseInstanceId.instanceId.addOnCompleteListener { task ->
            if (continuation.isActive.not()) return@addOnCompleteListener
            // A failed token request is logged and resolves to an empty string instead of
            // throwing.
            if (task.isSuccessful.not()) {
                Timber.e(task.exception)
                continuation.resume("")
                return@addOnCompleteListener
            }

            continuation.resume(task.result!!.token)
        }
    }

    private fun subscribeFCMTopics(topics: Set<String>?) {
        topics?.forEach {
            FirebaseMessaging.getInstance().subscribeToTopic(it).addOnFailureListener { error ->
                run { Timber.e(error) }
            }
        }
    }

    private fun unsubscribeFCMTopics(topics: Set<String>?) {
        topics?.forEach {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(it).addOnFailureListener { error ->
                run { Timber.e(error) }
            }
        }
    }

    /**
     * deleteInstanceId blocks, so it runs on Dispatchers.IO in a new scope, and callers can await
     * the returned Deferred.
     */
    fun invalidatePushToken(): Deferred<Unit> = CoroutineScope(Dispatchers.IO).async {
        firebaseInstanceId.deleteInstanceId()
    }

    fun clearAllTopics(topics: Set<String>?) {
        topics?.forEach {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(it).addOnFailureListener { error ->
                Timber.e(error)
            }
        }
    }

    fun updateFCMTopics(newTopics: Set<String>?, oldTopics: Set<String>?) {
        // For example, old {a, b} and new {b, c} subscribe b and c and unsubscribe a. If either
        // set is null, nothing is unsubscribed.
        val topicsToUnsubscribe = if (oldTopics != null && newTopics != null) {
            oldTopics - newTopics
        } else {
            null
        }
        subscribeFCMTopics(newTopics)
        unsubscribeFCMTopics(topicsToUnsubscribe)
    }
}
