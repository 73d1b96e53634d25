/*
 * Queues tasks, each a URL with its body text, in the task table and lists them back as
 * RequestData with their row ids. The constructor opens a writable handle from DataBaseCore, each
 * method runs one statement, and the handle is closed afterwards. Exceptions are swallowed into
 * Timber logs, so a failed read gives an empty or partial list and a failed delete gives false.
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

public class DBTask {

    public static final String TABLE = "task";
    public static final String KEY_ID = "id";
    public static final String KEY_URL = "url";
    public static final String KEY_DATA = "data";

    private static final String TAG = DBTask.class.getSimpleName();

    private SQLiteDatabase db;

    public DBTask(Context context) {
        DataBaseCore core = new DataBaseCore(context);
        db = core.getWritableDatabase();
    }

    /**
     * Add new Task in database
     *
     * @param url  URL
     * @param data Body
     */
    public void addTask(String url, String data) {
        try {

            ContentValues values = new ContentValues();

            values.put(KEY_URL, url);
            values.put(KEY_DATA, data);

            // Gives -1 on a rejected row, otherwise the new row id; it is only logged.
            long insert = db.insert(TABLE, null, values);

            db.close();

            Log.i(TAG, "Added task: " + insert);

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Select all Tasks in database.
     *
     * @return List<RequestData>
     */
    public List<RequestData> selectTasks() {
        List<RequestData> list = new LinkedList<>();
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * FROM " + TABLE;
            cursor = db.rawQuery(selectQuery, null);

            // An empty table makes moveToFirst false, so the empty list is returned.
            if (cursor.moveToFirst()) {
                do {
                    RequestData task = new RequestData();
                    // Read by position in the id, url, data order set in createTaskTable; the url
                    // is kept in the action field.
                    task.setId(cursor.getInt(0));
                    task.setAction(cursor.getString(1));
                    task.setData(cursor.getString(2));

                    Log.i(TAG, "Listed task: " + task.toString());

                    list.add(task);
                } while (cursor.moveToNext());
            }

            // If reading fails before this line, the catch logs it and the rows collected so far
            // are still returned.
            db.close();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return list;
    }

    /**
     * Delete Task in database
     *
     * @param id Task id
     */
    public boolean deleteTask(int id) {
        // The -1 start makes a thrown delete report false; a count of 1 or more reports true.
        int delete = -1;
        try {
            delete = db.delete(TABLE, KEY_ID + " = ?", new String[]{String.valueOf(id)});
            db.close();

            Log.i(TAG, "Removed task id: " + id);
        } catch (Exception e) {
            Timber.e(e);
        }

        return delete > 0;
    }

    /**
     * Clean table
     */
    public void cleanTable() {
        try {
            // A null where clause deletes every task; the removed count is logged.
            int delete = db.delete(TABLE, null, null);
            db.close();

            Log.i(TAG, "Clean table task: " + delete);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

}
