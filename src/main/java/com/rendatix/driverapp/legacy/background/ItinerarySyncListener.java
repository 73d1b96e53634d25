/*
 * Receives the itinerary sync outcome: either finished, or the count still pending.
 */
package com.rendatix.driverapp.legacy.background;

public interface ItinerarySyncListener {

    void syncFinished();

    void syncProgressUpdate(int countItensToSync);
}
