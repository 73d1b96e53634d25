/*
 * Keeps one shared Vector of TrackedLatch objects so that every pending wait can be broken at
 * once. Latches add themselves when they are built and remove themselves from countDown and await.
 * releaseAll first cancels outstanding HTTP requests, then marks and counts down every latch still
 * listed, which wakes any thread blocked in await.
 */
package com.welvetix.core;

import static com.welvetix.core.ZoopLogger.logExceptionWithId;

import com.welvetix.api.terminal.ZoopTerminalException;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * Tracks TrackedLatch instances:
 * 
 * -  Keeps track of registered latches and forgets them after they are signaled or awaited.
 * -  Enables immediate release of threads waiting on the registered latches.
 */
public final class LatchRegistry{
    /**
     * Drops the singleton instance of LatchRegistry.
     */
    public static void reset(){
        // After this, getInstance builds a fresh registry with an empty list, so latches
        // registered before the reset are no longer reached by releaseAll.
        instance = null;
    }
    /**
     * Provides access to the singleton instance of LatchRegistry.
     * @return The singleton instance of LatchRegistry.
     */
    public static LatchRegistry getInstance(){
        // The registry is created lazily on first use; the TrackedLatch constructor is usually the
        // first caller.
        if(instance == null){
            instance = new LatchRegistry();
        }
        return instance;
    }
    /**
     * Registers a latch, putting it into the latches structure.
     * This is called automatically by the TrackedLatch constructor.
     * @param latch A latch instance to be monitored.
     */
    public final void register(TrackedLatch latch)
    {
        this.latches.add(latch);
    }
    /**
     * Cancels pending HTTP requests and signals all registered latches.
     * @throws ZoopTerminalException
     * @return True on success, false if an exception occurred.
     */
    public final boolean releaseAll() throws ZoopTerminalException  {
        try {
            HttpService.getInstance().cancelRequests();
            // The loop walks from the end because countDown unregisters the latch from this same
            // Vector; removing the current last element leaves the indices still to be visited
            // unchanged.
            for (int i = latches.size() - 1; i >= 0; i--) {
                TrackedLatch latch = latches.get(i);
                synchronized (latch.signaled) {
                    latch.signaled = true;
                    latch.countDown();
                }
            }
            return true;
        }
        catch(Exception ex){
            logExceptionWithId(677436, ex);
        }
        return false;
    }
    /**
     * Deregisters a latch by removing it from the latches structure. This is called
     * automatically by the countDown and await methods of TrackedLatch.
     * @param latch A CountDownLatch instance that is no longer monitored.
     */
    public final void unregister(CountDownLatch latch)
    {
        // Vector.remove compares with equals, which for latches is identity. Removing a latch that
        // is already gone does nothing, so the signaling side and the waiting side may both call
        // this.
        latches.remove(latch);
    }
    private LatchRegistry(){
        Boolean.valueOf(false);
        latches = new Vector<TrackedLatch>();
    }

    private static LatchRegistry instance;
    private Vector<TrackedLatch> latches;
}
