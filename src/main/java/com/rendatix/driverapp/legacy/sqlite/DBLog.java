/*
 * Keeps a table of request logs, each a URL and a body with an autoincrement id, and hands them
 * back as RequestData objects. The constructor opens a writable handle via DataBaseCore, each
 * method runs one statement and closes the handle, and failures are logged with Timber instead of
 * thrown.
 */
package com.rendatix.driverapp.legacy.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.rendatix.driverapp.legacy.model.RequestData;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class DBLog {

    public static final String TABLE = "log";
    public static final String KEY_ID = "id";
    public static final String KEY_URL = "url";
    public static final String KEY_DATA = "data";

    private static final String TAG = DBLog.class.getSimpleName();

    private SQLiteDatabase db;

    public DBLog(Context context) {
        DataBaseCore core = new DataBaseCore(context);
        db = core.getWritableDatabase();
    }

    /**
     * Add new log in database
     *
     * @param url  URL
     * @param data Body
     */
    public void addLog(String url, String data) {
        try {

            ContentValues values = new ContentValues();

            values.put(KEY_URL, url);
            values.put(KEY_DATA, data);

            // Yields the new row id, or -1 if the row is rejected; the value is only logged.
            long insert = db.insert(TABLE, null, values);

            db.close();

            Log.i(TAG, "Added log: " + insert);

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Select all logs in database.
     *
     * @return List<RequestData>
     */
    public List<RequestData> selectLogs() {
        List<RequestData> list = new LinkedList<>();
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * FROM " + TABLE;
            cursor = db.rawQuery(selectQuery, null);

            // On an empty table moveToFirst is false and the empty list is returned.
            if (cursor.moveToFirst()) {
                do {
                    RequestData log = new RequestData();
                    // Positions 0, 1 and 2 match the id, url and data order in
                    // DataBaseCore.createLogTable; the url goes into the action field.
                    log.setId(cursor.getInt(0));
                    log.setAction(cursor.getString(1));
                    log.setData(cursor.getString(2));

                    Log.i(TAG, "Listed log: " + log.getId());

                    list.add(log);
                } while (cursor.moveToNext());
            }

            db.close();

        } catch (Exception e) {
            // Any failure while reading, including one in the middle of the loop, returns whatever
            // rows were collected before it.
            Timber.e(e);
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return list;
    }

    /**
     * Delete log in database
     *
     * @param id log id
     */
    public boolean deleteLog(int id) {
        // Stays -1 when delete throws, giving false; otherwise the result is true only when at
        // least one row had this id.
        int delete = -1;
        try {
            delete = db.delete(TABLE, KEY_ID + " = ?", new String[]{String.valueOf(id)});
            db.close();

            Log.i(TAG, "Removed log id: " + id);
        } catch (Exception e) {
            Timber.e(e);
        }

        return delete > 0;
    }
}
