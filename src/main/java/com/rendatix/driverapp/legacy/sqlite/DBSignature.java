/*
 * Persists AWSForm objects as Gson JSON text in a two-column signature table and rebuilds them on
 * read. The id comes from the row's key rather than from the JSON. The constructor opens a
 * writable handle through DataBaseCore; each method runs one statement, closes the handle, and
 * logs any exception with Timber instead of throwing. Writing and reading both go through the
 * shared MainApplication.gson instance.
 */
package com.rendatix.driverapp.legacy.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.legacy.model.AWSForm;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class DBSignature {

    public static final String TABLE = "signature";
    public static final String KEY_ID = "id";
    public static final String KEY_DATA = "data";

    private static final String TAG = DBSignature.class.getSimpleName();

    private SQLiteDatabase db;

    public DBSignature(Context context) {
        DataBaseCore core = new DataBaseCore(context);
        db = core.getWritableDatabase();
    }

    /**
     * Add new signature in database
     *
     * @param request
     */
    public void addSignature(AWSForm request) {
        try {
            ContentValues values = new ContentValues();

            // The whole form is stored as one JSON string; any id inside it is written too, but on
            // read it is replaced by the row's own key.
            values.put(KEY_DATA, MainApplication.gson.toJson(request));

            long insert = db.insert(TABLE, null, values);

            db.close();

            Log.i(TAG, "Added signature: " + insert);

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Select all signatures in database.
     *
     * @return List<AWSForm>
     */
    public List<AWSForm> selectSignatures() {
        List<AWSForm> list = new LinkedList<>();
        Cursor cursor = null;
        try {

            String selectQuery = "SELECT * FROM " + TABLE;
            cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    // Column 1 is data and column 0 is id, per createSignatureTable. If data is
                    // null, fromJson gives null and setId throws; the catch below then ends the
                    // loop and the rows read so far are returned.
                    AWSForm request = MainApplication.gson.fromJson(cursor.getString(1), AWSForm.class);
                    // The id is read as text and parsed; an INTEGER key comes back as its decimal
                    // string, so 12 is read as "12" and parsed to 12.
                    request.setId(Integer.parseInt(cursor.getString(0)));

                    Log.i(TAG, "Listed file: " + request.getId());

                    list.add(request);
                } while (cursor.moveToNext());
            }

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
     * Delete signature in database
     *
     * @param id signature id
     */
    public boolean deleteSignature(int id) {
        // Stays -1 if delete throws, so the result is false; true means at least one row matched
        // the id.
        int delete = -1;
        try {
            delete = db.delete(TABLE, KEY_ID + " = ?", new String[]{String.valueOf(id)});
            db.close();

            Log.i(TAG, "Removed file id: " + id);
        } catch (Exception e) {
            Timber.e(e);
        }

        return delete > 0;
    }

    public void cleanTable() {
        try {
            // A null where clause removes all rows; the count is only logged.
            int delete = db.delete(TABLE, null, null);
            db.close();

            Log.i(TAG, "Clean table task: " + delete);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
