/*
 * Lazily builds one SQLite helper for the SDK's local database from the application set through
 * setApplication. A new database gets the schema script on creation. An existing one runs
 * version-specific scripts when it is upgraded to version 5.
 */
package com.welvetix.core;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Encapsulates a local SQLite database for storing Zoop data, running the
 * schema scripts on creation and upgrade.
 */

public final class LogDatabaseHelper extends SQLiteOpenHelper{
    /**
     * Sets the application context that the helper is associated with.
     * @param currentApplication The application context.
     */
    public static void setApplication(Application currentApplication) { application = currentApplication; }
    /**
     * Gets the singleton instance of the SQLite database helper.
     * @throws Exception Thrown if no application context has been set.
     * @return The singleton instance of the SQLite database helper.
     */
    public static LogDatabaseHelper getInstance() throws Exception {
        // setApplication must be called first; until an application is set, every call throws.
        if (instance == null) {
            if (application != null)
                instance = new LogDatabaseHelper();
            else throw new Exception("Exception Zoop 677319");
        }
        return instance;
    }
    /**
     * Callback for the SQLite helper. Initializes the database when it is created.
     * @param db The local SQLite database.
     */
    @Override
    public final void onCreate(SQLiteDatabase db){
        // A failing script is rethrown as a RuntimeException, so the failure reaches the code
        // opening the database instead of being swallowed here.
        try{
            ZoopUtils.executeSqlScript(db, ZoopDefaults.createSchema);
            ZoopUtils.executeSqlScript(db, "");
        }
        catch(Exception ex){ throw new RuntimeException(ex); }
    }
    /**
     * Callback for the SQLite helper. Upgrades the SQLite database when transitioning from
     * earlier versions to the current version.
     * @param db The local SQLite database.
     * @param oldVersion The version being upgraded from.
     * @param newVersion The version being upgraded to.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // Each branch tests the exact old version. An upgrade from 3 to 5 runs only the
        // parameters-table script, one from 4 to 5 runs only the set-id script, and versions 1 and
        // 2 run neither.
        if (3 == oldVersion ) {
            ZoopUtils.executeSqlScript(db, ZoopDefaults.recreateParametersTable);
        }
        if (4 == oldVersion && 5 == newVersion){
            ZoopUtils.executeSqlScript(db, ZoopDefaults.clearSetIds);
        }
    }
    private static Application application;
    private static LogDatabaseHelper instance;
    private LogDatabaseHelper(){
        // The file name and the version 5 passed here decide whether onCreate or onUpgrade runs;
        // raising the version is what triggers onUpgrade on installed databases.
        super(application.getApplicationContext(), "zoopAPIDB_v1.1.db" , null , 5);
    }
}
