/*
 * Builds one sender per upload queue on a shared Context, starts them together or one at a time,
 * and reports sync state by counting the rows still stored in the checkpoint and task tables.
 * SendingTask and SendingCheckpoint receive this controller as their item-sent callback. Each
 * callback counts the tables again and reports the result to the listener, if one is set.
 */
package com.rendatix.driverapp.legacy.background;

import android.content.Context;
import android.util.Log;

import com.rendatix.driverapp.legacy.sqlite.DBCheckpoint;
import com.rendatix.driverapp.legacy.sqlite.DBTask;

import java.util.List;

/**
 * Drives the log, task, signature and checkpoint upload queues. It turns each sent task into sync progress for
 * an optional itinerary listener.
 */
public class BackgroundController implements BackgroundItemUploadListener {

    private final String TAG = BackgroundController.class.getSimpleName();

    private Context context = null;

    private SendingLog sendingLog;
    private SendingTask sendingTask;
    private SendingSignature sendingSignature;
    private SendingCheckpoint sendingCheckpoint;
    private ItinerarySyncListener itinerarySyncListener;

    public BackgroundController(Context context) {
        // The context must be set before the senders are built, because each sender is handed
        // getContext().
        setContext(context);
        sendingLog = new SendingLog(getContext());
        sendingTask = new SendingTask(getContext(), this);
        sendingSignature = new SendingSignature(getContext());
        sendingCheckpoint = new SendingCheckpoint(getContext(), this);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The log, task and signature senders each cancel their pending run before posting a new one,
     * so calling this twice still leaves one pending send per queue.
     */
    public void startAll() {
        sendingLog.start();
        sendingTask.start();
        sendingSignature.start();
        sendingCheckpoint.start();
    }

    public void startTask() {
        sendingTask.start();
    }


    /**
     * True only when both tables return empty lists; for example, 0 checkpoints and 2 tasks gives
     * false. Each call queries both tables again.
     */
    public boolean isOrderSynchronized() {
        DBCheckpoint dbCheckpoint = new DBCheckpoint(getContext());
        List checkpoints = dbCheckpoint.selectCheckpoints();
        DBTask dbTask = new DBTask(getContext());
        List tasks = dbTask.selectTasks();
        Log.d(TAG, "Checkpoints to sync: " + checkpoints.size());
        Log.d(TAG, "Tasks to sync: " + tasks.size());
        return checkpoints.size() == 0 && tasks.size() == 0;
    }

    /**
     * The count is taken right after posting and before the delayed send runs, so it reflects the
     * rows stored at the time of the call.
     */
    public int startItinerarySync() {
        sendingTask.initTimer();
        sendingTask.start();
        return getItineraryItemsLeft();
    }

    /**
     * Sum of the stored checkpoints and tasks; for example, 2 + 3 gives 5.
     */
    private int getItineraryItemsLeft() {
        DBCheckpoint dbCheckpoint = new DBCheckpoint(getContext());
        int checkpoints = dbCheckpoint.selectCheckpoints().size();
        DBTask dbTask = new DBTask(getContext());
        int tasks = dbTask.selectTasks().size();
        return checkpoints + tasks;
    }

    @Override
    public void itemSent() {
        // With no listener, sent items are ignored. With one, the tables are queried twice when
        // items remain: once to test for empty and once for the remaining total.
        if (itinerarySyncListener != null) {
            if (isOrderSynchronized()) {
                itinerarySyncListener.syncFinished();
            } else {
                itinerarySyncListener.syncProgressUpdate(getItineraryItemsLeft());
            }
        }
    }

    public SendingCheckpoint getSendingCheckpoint() {
        return sendingCheckpoint;
    }

    public void setItinerarySyncListener(ItinerarySyncListener itinerarySyncListener) {
        this.itinerarySyncListener = itinerarySyncListener;
    }
}
