/*
 * Defines and versions the single SQLite file that the log, signature, checkpoint and task classes
 * share; each of them builds its own helper on this name. SQLiteOpenHelper calls onCreate the
 * first time the file is opened, and onUpgrade when the stored version is lower than
 * DATABASE_VERSION. The create statements take their table and column names from the constants on
 * each table class. Those classes read cursor columns by position, so they depend on the column
 * order set here.
 */
package com.rendatix.driverapp.legacy.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DataBaseCore extends SQLiteOpenHelper {

    /**
     * Raising this number makes the next open run onUpgrade, which drops and recreates all four
     * tables, so every stored row is lost on the version change.
     */
    private static final int DATABASE_VERSION = 18;

    private static final String DATABASE_NAME = "RendatixMensageiro";

    private String TAG = DataBaseCore.class.getSimpleName();

    public DataBaseCore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All four tables are created in one pass; onUpgrade calls this method again after
        // dropping them.
        createLogTable(db);
        createSignatureTable(db);
        createCheckpointTable(db);
        createTaskTable(db);
    }

    /**
     * Create Table for logs
     *
     * @param db SQLiteDatabase
     */
    private void createLogTable(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE " +
                DBLog.TABLE + " ( " +
                DBLog.KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DBLog.KEY_URL + " TEXT, " +
                DBLog.KEY_DATA + " TEXT)";

        Log.i(TAG, "Creating log table: " + CREATE_TABLE);

        db.execSQL(CREATE_TABLE);
    }

    /**
     * Create Table for files
     *
     * @param db SQLiteDatabase
     */
    private void createSignatureTable(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE " +
                DBSignature.TABLE + " ( " +
                DBSignature.KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DBSignature.KEY_DATA + " TEXT)";

        Log.i(TAG, "Creating signature table: " + CREATE_TABLE);

        db.execSQL(CREATE_TABLE);
    }

    /**
     * Create Table for checkpoint
     *
     * @param db SQLiteDatabase
     */
    private void createCheckpointTable(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE " +
                DBCheckpoint.TABLE + " ( " +
                DBCheckpoint.KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DBCheckpoint.KEY_URL + " TEXT, " +
                DBCheckpoint.KEY_DATA + " TEXT, " +
                DBCheckpoint.KEY_POINT + " INTEGER, " +
                DBCheckpoint.KEY_CHECK + " TEXT)";

        Log.i(TAG, "Creating checkpoint table: " + CREATE_TABLE);

        db.execSQL(CREATE_TABLE);
    }

    /**
     * Create Table for tasks
     *
     * @param db SQLiteDatabase
     */
    private void createTaskTable(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE " +
                DBTask.TABLE + " ( " +
                DBTask.KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DBTask.KEY_URL + " TEXT, " +
                DBTask.KEY_DATA + " TEXT)";

        Log.i(TAG, "Creating task table: " + CREATE_TABLE);

        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // These literal names must match the TABLE constants. IF EXISTS lets the drop succeed when
        // a table was never created. The drops must come before onCreate because its CREATE TABLE
        // statements have no IF NOT EXISTS and would fail on an existing table.
        db.execSQL("DROP TABLE IF EXISTS  log");
        db.execSQL("DROP TABLE IF EXISTS  signature");
        db.execSQL("DROP TABLE IF EXISTS  checkpoint");
        db.execSQL("DROP TABLE IF EXISTS  task");

        onCreate(db);
    }
}
