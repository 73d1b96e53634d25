/*
 * A one-shot latch that stays listed in LatchRegistry from construction until it is counted down
 * or awaited, so LatchRegistry.releaseAll can wake its waiters early. The signaled flag records
 * that such a forced release happened.
 */
package com.welvetix.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A single-count CountDownLatch that registers itself in the LatchRegistry, so that
 * waiting threads can be released all at once, and unregisters itself once it has been
 * signaled or awaited.
 */
public final class TrackedLatch extends CountDownLatch{
    /**
     * This constructor registers the latch to be tracked in the LatchRegistry.
     */
    public TrackedLatch(){
        super(1);
        // Registering in the constructor makes every instance reachable by releaseAll before any
        // thread can wait on it.
        LatchRegistry.getInstance().register(this);
        toString();
    }
    
    /**
     * Signals the latch, then removes it from the LatchRegistry.
     */
    @Override
    public final void countDown(){
        super.countDown();
        LatchRegistry.getInstance().unregister(this);
    }
    /**
     * Waits for the latch, then removes it from the LatchRegistry.
     */
    @Override
    public final void await() throws InterruptedException
    {
        super.await();
        LatchRegistry.getInstance().unregister(this);
    }
    /**
     * Waits for the latch up to the given timeout, then removes it from the LatchRegistry.
     */
    @Override
    public final boolean await(long timeout, TimeUnit unit) throws InterruptedException{
        // The latch unregisters whether the wait ended by countdown or by timeout; the returned
        // value still tells the two apart.
        boolean returnValue = super.await(timeout, unit);
        LatchRegistry.getInstance().unregister(this);
        return returnValue;
    }
    public final synchronized boolean isSignaled()
    {
        return signaled;
    }
    
    /**
     * The field is package-private so LatchRegistry can set it. It is set true only by releaseAll,
     * not by an ordinary countDown.
     */
    Boolean signaled = false;
}
