/*
 * Holds the retry timing and the status-code rules that every upload queue subclass shares.
 * Subclasses post their runnable on the main-looper handler with TIMER as the delay, call
 * initTimer or incrementTimer after each answer, and use the two status checks to decide whether
 * an item is dropped or kept.
 */
package com.rendatix.driverapp.legacy.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the upload queues (logs, tasks, signatures, checkpoints). Each queue sends one item per
 * run on the main looper; TIMER is the delay before the next run, reset after a success and
 * doubled, up to MAX_TIMER, while the server can't be reached.
 */
public abstract class BaseBackgroundSending {

    public static final long BASE_TIMER = 5000;
    /**
     * Five minutes, 300000 ms.
     */
    public static final long MAX_TIMER = 5 * 60 * 1000;

    private final Context context;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected Runnable runnable;
    /**
     * Shared by every run of one queue; only initTimer and incrementTimer change it here.
     */
    protected long TIMER = BASE_TIMER;

    public BaseBackgroundSending(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void initTimer() {
        TIMER = BASE_TIMER;
    }

    public void incrementTimer() {
        // Starting at 5000 the delays go 10000, 20000, 40000, 80000, 160000, then 300000, because
        // 320000 is capped.
        TIMER = Math.min(TIMER * 2, MAX_TIMER);
    }

    /**
     * A 4xx answer (but a timeout or throttling) means the item can never be accepted: it leaves
     * the queue.
     */
    protected boolean needRemoveItemFromQueue(int statusCode) {
        // For example, 404 drops the item, while 408, 429 and any 5xx keep it.
        return statusCode >= 400 && statusCode < 500 && statusCode != 408 && statusCode != 429;
    }

    /**
     * No answer (0), a timeout, throttling or a server failure: the item stays and the queue waits
     * longer before trying again.
     */
    protected boolean needIncrementTimer(int statusCode) {
        // A 2xx answer matches neither check, and a 4xx other than 408 or 429 drops the item
        // without growing the delay.
        return statusCode == 0 || statusCode == 408 || statusCode == 429 || statusCode >= 500;
    }

    protected void sendBroadcastLogout() {
        getContext().sendBroadcast(new Intent("com.rendatix.user.LOGOUT"));
    }

    protected void sendBroadcastDeallocated() {
        getContext().sendBroadcast(new Intent("com.rendatix.order.DEALLOCATED"));
    }
}
