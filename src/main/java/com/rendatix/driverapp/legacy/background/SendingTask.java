/*
 * Steps through stored task requests from DBTask on the base handler's timer. The in-memory list
 * is refilled from the table when it is empty. Each send takes the first item, drops it from the
 * list and has callSending schedule the next send, so the loop runs while the table has rows. The
 * listener given at construction is kept in a field for item-sent reports.
 */
package com.rendatix.driverapp.legacy.background;

import android.content.Context;

import com.rendatix.driverapp.legacy.base.BaseBackgroundSending;
import com.rendatix.driverapp.legacy.model.RequestData;
import com.rendatix.driverapp.legacy.sqlite.DBTask;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SendingTask extends BaseBackgroundSending {

    private List<RequestData> queue = new ArrayList<>();
    private BackgroundItemUploadListener backgroundItemUploadListener;

    public SendingTask(Context context, BackgroundItemUploadListener backgroundItemUploadListener) {
        super(context);
        this.backgroundItemUploadListener = backgroundItemUploadListener;
    }

    public void start() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                send();
            }
        };
        handler.postDelayed(runnable, TIMER);
    }

    public void send() {
        try {
            Timber.i("SEND TASK");
            if (queue == null || queue.size() == 0) {
                final DBTask db = new DBTask(getContext());
                queue = db.selectTasks();
            }
            // While rows are present, each tick removes one item. For example, 3 rows take three
            // ticks, and the fourth tick reloads from the table.
            if (queue != null && queue.size() > 0) {
                callSending(queue.get(0));
                queue.remove(0);
            } else {
                // Nothing is rescheduled here, so polling stops until start is called again, for
                // example through BackgroundController.startTask.
                Timber.i("There is no task to be send");
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    // Only reschedules the queue; the task itself is not uploaded here.
    private void callSending(final RequestData task) {
        initTimer();
        start();
    }

    /**
     * Deletes by id and only logs the outcome; exceptions are logged, not rethrown.
     */
    private void remove(RequestData task) {
        try {
            final DBTask db = new DBTask(getContext());
            if (db.deleteTask(task.getId())) {
                Timber.i("Remove data base task - Ok | id %s ", task.getId());
            } else {
                Timber.i("Remove data base task - Error | id %s", task.getId());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
