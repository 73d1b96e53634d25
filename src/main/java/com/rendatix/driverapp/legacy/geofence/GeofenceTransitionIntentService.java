/*
 * Receives geofencing events from Location Services through the PendingIntent built in
 * GeofenceController and turns ENTER and EXIT transitions into two app broadcasts. Error events
 * are logged and dropped, and DWELL or unrecognized transitions are only logged. The broadcasts
 * carry only an action, so receivers learn the direction of the transition but not which geofence
 * caused it.
 */
package com.rendatix.driverapp.legacy.geofence;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import timber.log.Timber;

/**
 * Listener for geofence transition changes.
 *
 * Receives geofence transition events from Location Services in the form of an Intent containing
 * the transition type and geofence id(s) that triggered the transition.
 */
public class GeofenceTransitionIntentService extends JobIntentService {

    /**
     * Action strings that receivers must filter on; no extras are attached.
     */
    public static final String BROADCAST_GEOFENCE_TRANSITION_ENTER = "com.rendatix.geofence.TRANSITION_ENTER";
    public static final String BROADCAST_GEOFENCE_TRANSITION_EXIT = "com.rendatix.geofence.TRANSITION_EXIT";

    private static final String TAG = GeofenceTransitionIntentService.class.getSimpleName();

    public GeofenceTransitionIntentService() {
    }

    /**
     * Handles incoming intents.
     * @param intent sent by Location Services. This Intent is provided to Location
     *               Services (inside a PendingIntent) when addGeofences() is called.
     */

    @Override
    protected void onHandleWork(Intent intent) {
        // Retrieve the Geofencing intent
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);

        // Handling errors
        if ( event.hasError() ) {
            // The numeric error code from the event is the only detail recorded.
            String errorMessage = "Geofencing event error: " + event.getErrorCode();
            Timber.e(new Exception(errorMessage));
            return;
        }

        int geofenceTransition = event.getGeofenceTransition();
        String geofenceTransitionDetailsString = getTriggeringGeofencesAsString(event);

        switch (geofenceTransition) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                Log.d(TAG, "Entering geofences: " + geofenceTransitionDetailsString);
                sendBroadcast(BROADCAST_GEOFENCE_TRANSITION_ENTER);
                break;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                Log.d(TAG, "Exiting geofences: " + geofenceTransitionDetailsString);
                sendBroadcast(BROADCAST_GEOFENCE_TRANSITION_EXIT);
                break;
            // DWELL is logged only, so receivers of the two broadcasts never hear about it.
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                Log.d(TAG, "Dwelling on geofences: " + geofenceTransitionDetailsString);
                break;
            default:
                Log.w(TAG, "Geofence transition not recognized: " + geofenceTransition);
                break;
        }
    }

    /**
     * Sends an action-only intent through the application context; any failure is logged and the
     * transition is otherwise lost.
     */
    private void sendBroadcast(String action) {
        try {
            Context context = getApplicationContext();
            Intent intent = new Intent(action);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Joins request ids with a trailing separator: ids "12" and "15" give "12, 15, ", an event
     * with no triggering geofences gives "no geofences triggered", and a null event gives "none".
     */
    private String getTriggeringGeofencesAsString(GeofencingEvent event) {
        String result = "none";
        if (event == null) {
            return result;
        }
        if (event.getTriggeringGeofences() == null || event.getTriggeringGeofences().size() == 0) {
            return "no geofences triggered";
        }
        result = "";
        for (Geofence geofence : event.getTriggeringGeofences()) {
            result += geofence.getRequestId() + ", ";
        }
        return result;
    }
}
