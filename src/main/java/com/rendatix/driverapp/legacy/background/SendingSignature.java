/*
 * Works through stored signature records from DBSignature, each of which names a local file. An
 * in-memory list is refilled from the table only when it is empty, and each delayed send takes its
 * first record. If the record's file exists, callSending reschedules the loop; if not, the
 * record's row and file path are handled by remove. isTimeout and getLogExtra are helpers that
 * check a response body and build a three-key map.
 */
package com.rendatix.driverapp.legacy.background;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseBackgroundSending;
import com.rendatix.driverapp.legacy.model.AWSForm;
import com.rendatix.driverapp.legacy.sqlite.DBSignature;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class SendingSignature extends BaseBackgroundSending {

    private final String TAG = SendingSignature.class.getSimpleName();
    private List<AWSForm> queue = new ArrayList<>();

    public SendingSignature(Context context) {
        super(context);
    }

    /**
     * Uses the same scheme as the other senders: any pending runnable is cancelled before a new
     * one is posted after TIMER.
     */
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
            Log.i(TAG, "SEND SIGNATURE");
            if (queue == null || queue.size() == 0) {
                final DBSignature db = new DBSignature(getContext());
                queue = db.selectSignatures();
            }
            if (queue != null && queue.size() > 0) {
                AWSForm item = queue.get(0);
                // A record whose file is gone is deleted instead of sent. This branch does not
                // call start, so sending pauses until start is called again.
                if (new File(item.getFile()).exists()) {
                    callSending(item);
                } else {
                    remove(item);
                }
                // Removed from the list in both branches, so each record is taken once per load.
                queue.remove(0);
            } else {
                Log.i(TAG, "There is no signature to be send");
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    // Only reschedules the queue; the form itself is not uploaded here.
    private void callSending(final AWSForm aws) {
        initTimer();
        start();
    }

    /**
     * Decodes the body as UTF-8 and looks for the text RequestTimeout. An empty body gives false,
     * and a null array throws inside the try, is logged and also gives false.
     */
    private boolean isTimeout(byte[] response) {
        boolean isTimeout = false;
        try {
            final String str = new String(response, "UTF-8");
            if (!TextUtils.isEmpty(str)) {
                isTimeout = str.contains("RequestTimeout");
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return isTimeout;
    }

    private void remove(AWSForm item) {
        try {
            final DBSignature db = new DBSignature(getContext());
            // The row delete and the file delete are separate steps: a failed row delete is only
            // logged, and the file is still removed.
            if (db.deleteSignature(item.getId())) {
                Log.i(TAG, "Remove data base file - Ok | id " + item.getId());
            } else {
                Log.d(TAG, "Remove data base file - Error | id " + item.getId());
            }
            File delete = new File(item.getFile());
            // Checked because remove is also reached when the file is already gone. A failed
            // delete is logged and reported through Timber.
            if (delete.exists()) {
                if (delete.delete()) {
                    Log.i(TAG, "Remove local file - Ok | id " + item.getId());
                } else {
                    Log.i(TAG, "Remove local file - Error | id " + item.getId());
                    Timber.e(new Exception(getContext().getString(R.string.chashlytics_error_deleting_file)));
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * HashMap accepts null values, so any null argument is stored as null under its key.
     */
    private HashMap<String, String> getLogExtra(String response, String path, String error) {
        HashMap<String, String> extra = new HashMap<String, String>();
        extra.put("response", response);
        extra.put("path", path);
        extra.put("error", error);
        return extra;
    }
}
