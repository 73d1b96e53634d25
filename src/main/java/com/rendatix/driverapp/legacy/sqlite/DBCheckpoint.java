/*
 * Stores and reads checkpoint rows in the local SQLite database. Each row keeps a URL, a body, an
 * integer point and a text check value, beside an autoincrement id. The constructor opens a
 * writable handle through DataBaseCore, which creates or upgrades the schema on first open. Every
 * method then runs one statement on that handle and closes it before returning. Errors are caught
 * and logged with Timber rather than thrown, so callers see an empty list, a false result or
 * nothing.
 */
package com.rendatix.driverapp.legacy.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.rendatix.driverapp.legacy.model.Checkpoint;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class DBCheckpoint {

    /**
     * DataBaseCore builds the table from these same constants, so a name changed here changes the
     * column the next time the table is created.
     */
    public static final String TABLE = "checkpoint";
    public static final String KEY_ID = "id";
    public static final String KEY_URL = "url";
    public static final String KEY_DATA = "data";
    public static final String KEY_POINT = "point";
    public static final String KEY_CHECK = "checkpoint";

    private static final String TAG = DBCheckpoint.class.getSimpleName();

    private SQLiteDatabase db;

    public DBCheckpoint(Context context) {
        DataBaseCore core = new DataBaseCore(context);
        db = core.getWritableDatabase();
    }

    /**
     * Add new Checkpoint in database
     *
     * @param url   URL
     * @param data  Body
     * @param point Point
     * @param check Checkpoint
     */
    public void addCheckpoint(String url, String data, int point, String check) {
        try {

            ContentValues values = new ContentValues();

            values.put(KEY_URL, url);
            values.put(KEY_DATA, data);
            values.put(KEY_POINT, point);
            values.put(KEY_CHECK, check);

            // insert returns the new row id, or -1 when SQLite rejects the row; the id is only
            // logged, never returned to the caller.
            long insert = db.insert(TABLE, null, values);

            db.close();

            Log.i(TAG, "Added checkpoint: " + insert);

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Select all Checkpoints in database.
     *
     * @return List of Checkpoint
     */
    public List<Checkpoint> selectCheckpoints() {
        List<Checkpoint> list = new LinkedList<>();
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * FROM " + TABLE;
            cursor = db.rawQuery(selectQuery, null);

            // moveToFirst is false on an empty table, which skips the loop and returns the empty
            // list.
            if (cursor.moveToFirst()) {
                do {
                    Checkpoint checkpoint = new Checkpoint();
                    // Columns are read by position, which follows the order DataBaseCore declares
                    // them: id, url, data, point, checkpoint. The url column is stored in the
                    // action field.
                    checkpoint.setId(cursor.getInt(0));
                    checkpoint.setAction(cursor.getString(1));
                    checkpoint.setData(cursor.getString(2));
                    checkpoint.setPoint(cursor.getInt(3));
                    checkpoint.setCheck(cursor.getString(4));

                    Log.i(TAG, "Listed checkpoint: " + checkpoint.toString());

                    list.add(checkpoint);
                } while (cursor.moveToNext());
            }

            // An exception part way through the loop leaves the rows already added in the list,
            // and that partial list is returned.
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
     * Delete Checkpoint in database
     *
     * @param id Checkpoint id
     */
    public boolean deleteCheckpoint(int id) {
        // Starting at -1 makes the method report false when delete throws. Otherwise it holds the
        // count of matched rows: id 7 with one match gives 1 and true, and an absent id gives 0
        // and false.
        int delete = -1;
        try {
            delete = db.delete(TABLE, KEY_ID + " = ?", new String[]{String.valueOf(id)});
            db.close();

            Log.i(TAG, "Removed checkpoint id: " + id);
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
            // A null where clause deletes every row; the returned count is only logged.
            int delete = db.delete(TABLE, null, null);
            db.close();

            Log.i(TAG, "Clean table checkpoint: " + delete);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
