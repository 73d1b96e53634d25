/*
 * Routes every log call through writeLog, which tags the record with a type bit (1 plain, 2 error,
 * 4 debug, 8 warning, 16 event). It sends the record to the Android console, a local Log table, or
 * both, according to two masks read from ParameterStore. uploadPendingLogs later reads the stored
 * rows back, writes them as semicolon-separated lines, posts them in batches through HttpService,
 * and deletes each batch by id range once its upload succeeds. The lazily built singleton loads
 * the masks and may queue a LogSyncTask at start-up, which logs the location when due and then
 * uploads.
 */
package com.welvetix.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.welvetix.api.Version;
import com.welvetix.api.terminal.TerminalPayment;

import cz.msebera.android.httpclient.Header;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.CountDownLatch;

/**
 * Helper class that writes log records to the console and to a local SQLite database,
 * and uploads the stored records.
 */
public final class ZoopLogger {

    /**
     * Writes a log record of type 1 that has no value stored in the numberExtra column.
     * @param logId The identifier for the log entry.
     * @param message The log message.
     */
    public static void logMessage(int logId, String message) { writeLog(logId, 1, message, -999999L, null); }
    /**
     * Writes a log record of type 1 containing the specified Long value in the numberExtra column.
     * @param logId The identifier for the log entry.
     * @param numericValue The Long value to store in the numberExtra column.
     */
    public static void logNumber(int logId, long numericValue) { writeLog(logId, 1, null, numericValue, null); }
    /**
     * Writes a log record of type 1 with a Long value in the numberExtra column.
     * @param logId The identifier for the log entry.
     * @param message The log message.
     * @param numericValue The Long value to store in the numberExtra column.
     */
    public static void logMessageNumber(int logId, String message, long numericValue) { writeLog(logId, 1, message, numericValue, null); }
    /**
     * Writes a log record of type 1 with the specified additional data.
     * @param logId The identifier for the log entry.
     * @param message The log message.
     * @param messageExtra The additional log data. This appears in the textExtra column.
     */
    public static void logMessageExtra(int logId, String message, String messageExtra) { writeLog(logId, 1, message, 0L, messageExtra); }
    /**
     * Writes a log record containing either 0 or 1 as a Long value in the numberExtra column, depending on the specified flag.
     * This is used to store Boolean values.
     * @param logId The identifier for the log entry.
     * @param flag The flag.
     */
    public static void logFlag(int logId, boolean flag) { writeLog(logId, 1, null, flag ? 1 : 0, null); }
    /**
     * Writes a basic log record indicating a checkpoint.
     * @param logId The identifier for the checkpoint.
     */
    public static void logId(int logId)  {writeLog(logId, 1, null, -999999L, null); }
    /**
     * Writes the specified message as a log record of type 16.
     * @param message The log message.
     */
    public static void logEvent(String message) { writeLog(677257, 16, message, -999999L, null); }
    /**
     * Writes the specified message as a log record of type 1 with log id 0.
     * @param message The log message.
     */
    public static void logVerbose(String message) {
        try {writeLog(0, 1, message, -999999L, null); } catch (Exception e) {
            Log.e("HOLD 2!", "Exception on t e=" + e.toString());
        }
    }
    /**
     * Writes an error log record of type 2. The message holds a short description of
     * the error; the associated stack trace is stored as the extra text.
     * @param message The log message.
     * @param ex The exception associated with the error.
     */
    public static void logException(String message, Throwable ex){
        try{
            writeLog(0, 2, "Zoop Exception: " + message, -999999L, stackTraceOf(ex));
        }
        catch(Exception e){
            // If writing the record fails, only the exception message reaches the console, without
            // the stack trace.
            Log.w("ZLog", "Could not log exception - " + ex.getMessage());
        }
    }
    /**
     * Writes an error log record of type 2. The message holds the exception text;
     * the associated stack trace is stored as the extra text.
     * @param logId The identifier for the log entry.
     * @param ex The exception associated with the error.
     */
    public static void logExceptionWithId(int logId, Throwable ex){
        try{
            // The record text is ex.toString(), the class name plus the message, while textExtra
            // holds the full trace under a "Stack Trace:" heading.
            writeLog(logId, 2, ex.toString(), -999999L, "Stack Trace: \n" + stackTraceOf(ex));
        }
        catch(Exception e){
            Log.w("ZLog", "Could not log exception - " + ex.getMessage());
        }
    }
    /**
     * Writes a fault as an error log record of type 2.
     * @param logId The identifier for the log entry.
     * @param zoopEx The Zoop exception associated with the fault.
     */
    public static void logZoopFault(int logId, ZoopException zoopEx){
        try{
            writeLog(logId, 2, zoopEx.toString(), -999999L, "\nStack Trace: \n" + stackTraceOf(zoopEx));
        }
        catch(Exception e){
            Log.w("ZLog", "Could not log exception - " + zoopEx.getMessage());
        }
    }
    /**
     * Writes a log record of type 4 containing the specified Long value.
     * @param logId The identifier for the log entry.
     * @param numericValue The numeric value to log.
     */
    public static void logDebugNumber(int logId, long numericValue) { writeLog(logId, 4, null, numericValue, null); }
    /**
     * Writes a log record of type 4 with the specified text message.
     * @param logId The identifier for the log entry.
     * @param message The log message.
     */
    public static void logDebugMessage(int logId, String message) { writeLog(logId, 4, message, -999999L, null); }
    /**
     * Writes a basic log record of type 4 indicating a checkpoint.
     * @param logId The identifier for the log entry.
     */
    public static void logDebugId(int logId)  {writeLog(logId, 4, "", -999999L, null); }
    /**
     * Writes a log record of type 4 with the specified text message and numeric value.
     * @param logId The identifier for the log entry.
     * @param message The message to log.
     * @param numericValue The numeric value to log.
     */
    public static void logDebugMessageNumber(int logId, String message, long numericValue) { writeLog(logId, 4, message, numericValue, null); }
    /**
     * Writes a basic Warning log record indicating a checkpoint.
     * @param logId The identifier for the log entry.
     */
    public static void logWarningId(int logId) {writeLog(logId, 8, null, -999999L, null); }
    /**
     * Writes the specified message as a Warning log record.
     * @param logId The identifier for the checkpoint.
     * @param message The log message.
     */
    public static void logWarningMessage(int logId, String message) {writeLog(logId, 8, message, -999999L, null); }
    /**
     * Writes a Warning log record with the specified numeric value.
     * @param logId The identifier for the log entry.
     * @param numericValue The numeric value to log.
     */
    public static void logWarningNumber(int logId, long numericValue) { writeLog(logId, 8, null, numericValue, null); }
    /**
     * Writes a Warning log record with additional data.
     * @param logTextPrimary The log message. This appears in the text column.
     * @param logTextExtra The additional log data. This appears in the textExtra column.
     */
    public static void logWarningMessageExtra(String logTextPrimary, String logTextExtra) { writeLog(300031, 8, logTextPrimary, 0L, logTextExtra); }
    /**
     * Writes a Warning log record with the specified exception.
     * @param ex The exception to log.
     */
    public static void logWarningException(Throwable ex){
        try{
            writeLog(677216, 8, ex.toString(), -999999L, "Stack Trace: \n");
        }
        catch(Exception e){
            Log.w("ZLog", "677216Could not log warning - " + ex.getMessage());
        }
    }
    /**
     * Captures the full printStackTrace output, causes included, as a string.
     */
    private static String stackTraceOf(Throwable ex){
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Writes a log entry to the console and/or the database, depending on the settings of consoleLogMask and serverLogMask.
     * @param logId The identifier for the log entry.
     * @param logType The type bit of the log entry.
     * @param logText The log message.
     * @param numberExtra The Long value to store in the numberExtra column.
     * @param logTextExtra Additional log data to store in the textExtra column.
     */
    private static void writeLog(int logId, int logType, String logText, long numberExtra, String logTextExtra){
        try{
        // Nulls become empty strings, so neither the console line nor the database columns hold
        // null.
        if(logText == null)logText = "";
        if(logTextExtra == null)logTextExtra = "";
        // A type reaches the console only when its bit is set in consoleLogMask. With the fallback
        // value 6, only error (2) and debug (4) records are printed.
        if((consoleLogMask & logType) > 0){
            String completeEntry = "";
            // -999999 is the marker this class uses for "no value"; a record with that id prints
            // only dashes.
            if(-999999L == logId){
                completeEntry = "------ ";
            }
            else {
                completeEntry = logId + " ";
                try{
                    completeEntry += ((String) null + ", " + logText + ", " + numberExtra + ", " + logTextExtra);
                }
                catch(Exception e){
                    completeEntry += "/";
                }
            }
            
            // These are bit tests: types 2 and 4 go to Log.e, type 8 goes to Log.w, and everything
            // else, such as 1 and 16, goes to Log.v.
            if((logType & 6) > 0){
                Log.e("ZoopSDK", completeEntry );
            }
            else if((logType & 8) > 0){
                Log.w("ZoopSDK", completeEntry );
            }
            else {
                Log.v("ZoopSDK", completeEntry );
            }
        }
        // serverLogMask falls back to -1, with every bit set, so by default every type is stored
        // as one row. A failed insert, for example when no database helper was set, is reported
        // only on the console.
        if((serverLogMask & logType) > 0){
            try {
                SQLiteDatabase db = getDatabase();
                ContentValues cv = new ContentValues();
                cv.put("logId", logId);
                cv.put("text",logText);
                cv.put("logType", logType);
                cv.put("textExtra", logTextExtra);
                cv.put("numberExtra", numberExtra);

                db.insert("Log", null, cv);

            } catch (Exception e) {
                Log.w("ZLog", "Exception writing log to file: " + e.toString());
            }
        }
        // This call is what first builds the singleton and loads both masks. Until then both masks
        // are 0, so the very first record is neither printed nor stored. Once flushLatch exists,
        // every write counts it down.
        if(getInstance().flushLatch != null){
            getInstance().flushLatch.countDown();
        }
        }
        catch(Exception e){Log.e("HOLD!", "Exception=" + e.toString());}
    }

    /**
     * Sets the SQLite database helper for the logger's use.
     * @param dbHelper The helper that opens the log database.
     */
    public static void setDatabaseHelper(SQLiteOpenHelper dbHelper){
        // The helper must be set before the first stored record, because getDatabase opens the
        // database through it on first use.
        ZoopLogger.dbHelper = dbHelper;
    }
    /**
     * Sets the account ID for the log. This is used in the name of the uploaded log file.
     * @param accountId The account ID to set.
     */
    public static void setAccountId(String accountId){
        // The account id is read at upload time to build the file name; if it was never set,
        // string concatenation puts "null" into the name.
        ZoopLogger.accountId = accountId;
    }
    /**
     * Returns the logger's SQLite database.
     * @return The logger's SQLite database.
     */
    private static SQLiteDatabase getDatabase(){
        // The writable database is opened once and cached for all later inserts, reads and
        // deletes.
        if(database == null){
            database = dbHelper.getWritableDatabase();
        }
        return database;
    }
    /**
     * Uploads the logs stored in the SQLite database in batches, then
     * deletes the logs that were successfully uploaded.
     */
    public static void uploadPendingLogs(){
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase();
            // Reads every stored row. The positions used below are 0 vdate (formatted with
            // milliseconds), 1 id, 2 logId, 3 text, 4 textExtra, 5 numberExtra and 6 logType.
            String sql = "select strftime('%Y-%m-%d %H:%M:%f', vdate) vdate, id, logId, text, textExtra, numberExtra, logType from Log";
            cursor = db.rawQuery(sql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                StringBuffer sb = new StringBuffer();
                int currentLogRecord = 0;
                int minimumId = 0;
                int maximumId = -1;
                // Each batch is tracked as an inclusive id range, from its first row to the last
                // row appended.
                minimumId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));

                while (!cursor.isAfterLast()) {
                    // The check runs before appending, so a full batch holds 251 rows, counts 0 to
                    // 250. After a successful upload, the next batch starts at the current row,
                    // which is not yet appended. A failed upload ends the loop, and the final
                    // upload below posts the same batch once more.
                    if (currentLogRecord > 250) {
                        if (uploadLogs(sb)) {
                            try{deleteLogRange(minimumId, maximumId);} catch(Exception e2){Log.w("ZLog", "Error deleting log file after sending" + e2.toString());}
                            minimumId = Integer.parseInt(cursor.getString(1));
                            currentLogRecord = 0;
                            sb.setLength(0);
                        } else break;
                    }
                    // A row with a null logType is written as -1. For example, a warning that has
                    // only an id becomes "8;date;677249;;;;~" followed by a newline.
                    if(!cursor.isNull(6)) sb.append(cursor.getString(6));
                    else sb.append(-1);
                    sb.append(';');
                    sb.append(cursor.getString(0));
                    sb.append(';');

                    sb.append(cursor.getString(2));
                    sb.append(';');

                    sb.append(cursor.getString(3));
                    sb.append(';');


                    // Write optional text extra / append default delimiter if null
                    if(!cursor.isNull(4)) {
                        sb.append(cursor.getString(4));
                        sb.append(';');
                    }
                    else{
                        sb.append(';');
                    }

                    // Write optional number extra / append default delimiter if null
                    long logNumberExtra = cursor.getLong(5);
                    // The -999999 marker is dropped and leaves an empty field, while a real 0 is
                    // written out.
                    if(-999999L != logNumberExtra) sb.append(logNumberExtra);

                    sb.append(';');
                    sb.append("~\n");

                    maximumId = Integer.parseInt(cursor.getString(1));
                    currentLogRecord++;
                    cursor.moveToNext();
                }

                // Sends whatever remains after the loop: fewer than 251 rows, or a batch whose
                // upload just failed. Rows are deleted only when this upload succeeds.
                if (uploadLogs(sb)) {
                    try{deleteLogRange(minimumId, maximumId);}  catch(Exception e2){Log.w("ZLog", "Error deleting log file after sending" + e2.toString());}
                }
            }
        }   catch(Exception e) { logId(677307); }
        finally{
            if(cursor != null) cursor.close();
        }
    }
    /**
     * Deletes the log records whose ids lie in the given range.
     * @param minimumId The first ID to delete from the log.
     * @param maximumId The last ID to delete from the log.
     * @return True if any record was deleted.
     */
    static boolean deleteLogRange(int minimumId, int maximumId){
        try {
            // Both bounds are inclusive, so deleting from 1 to 251 removes 251 rows when the ids
            // are contiguous.
            String whereclause = "(id >= " + minimumId + " and id <= " + maximumId + ")";
            int rowsdeleted = getDatabase().delete("Log", whereclause, null);
            if (rowsdeleted > 0) return true;
            else logDebugMessageNumber(677051, whereclause, 0L);
        } catch (Exception e) {
            logExceptionWithId(677444, e);
        }
        return false;
    }
    /**
     * Uploads the given log text as a log file.
     * @param sb A StringBuffer containing the data to be uploaded.
     * @return True if the upload succeeded.
     */
    private static boolean uploadLogs(StringBuffer sb){
        try {
            // Synchronous mode lets the result be read as soon as postText returns
            final String finalFileName = "ZoopAPI_AID_" + accountId + ".log";
            
            // A one-element array lets the anonymous handler set a result that this method can
            // read.
            final boolean[] sent = new boolean[1];
            
            HttpService.getInstance().postText(sb.toString(), finalFileName, new AsyncHttpResponseHandler() {

                @Override public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    sent[0] = true;
                }

                @Override public final void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                    logWarningMessage(677153, "sc=" + statusCode + "_b=" + response + "_" + ZoopUtils.getLocationString());
                    sent[0] = false;
                }
                @Override public final boolean getUseSynchronousMode() {return true;}
            });
           
            // sent[0] stays false if neither callback runs, which counts as a failed upload.
            return sent[0];
        } catch (Exception e) { logExceptionWithId(677271, e); }
        return false;
    }
    private static SQLiteOpenHelper dbHelper;
    private static SQLiteDatabase database;
    private static String accountId;
    private static ZoopLogger instance;
    // Log types written to the console
    private static int consoleLogMask;
    // Log types written to the database for upload
    private static int serverLogMask;
    /**
     * A fresh latch is created after each LogSyncTask upload and is counted down by later writeLog
     * calls.
     */
    private CountDownLatch flushLatch = null;

    private static ZoopLogger getInstance(){
        if(instance == null) {
            // The instance is assigned before logMessage runs, so the nested writeLog call gets
            // this object back instead of building another one.
            instance = new ZoopLogger();
            logMessage(677211, Version.getVersion());
        }
        return instance;
    }

    private ZoopLogger(){
        // The masks are static but are filled here, so they take effect only once this constructor
        // has run.
        consoleLogMask = ParameterStore.getInstance().getIntValue("AS.LogTypesToLogToConsole", 6);
        serverLogMask = ParameterStore.getInstance().getIntValue("AS.LogTypesToLogToServer", -1);
        ParameterStore parameters = ParameterStore.getInstance();
        // "slf" chooses the start-up upload: 0 does nothing, 1 queues a LogSyncTask on every
        // start, and 2 queues one only once the start counter "noaslr" reaches "sext".
        int startUpLogFlag = parameters.getIntValue("slf", 1);

        if(0 == startUpLogFlag) {
            // Do nothing
        }
        else
        {
            if(1 == startUpLogFlag){
                LogSyncTask logUploadTask = new LogSyncTask();
                TaskRunner taskRunner = TaskRunner.getInstance();
                parameters.recordEvent(878248);
                taskRunner.enqueue(logUploadTask);
            }
            else if(2 == startUpLogFlag){
                // Starts are counted in "noaslr", beginning from 1 when unset, so the first
                // counted start stores 2. With the fallback "sext" of 20, a stored 19 becomes 20
                // and the task is queued.
                int nonKeyStartupCount = parameters.getIntValue("noaslr", 1) + 1;
                parameters.setIntValue("noaslr", nonKeyStartupCount);
                if(nonKeyStartupCount >= parameters.getIntValue("sext", 20)){
                    LogSyncTask logUploadTask = new LogSyncTask();
                    TaskRunner taskRunner = TaskRunner.getInstance();
                    parameters.recordEvent(878249);
                    taskRunner.enqueue(logUploadTask);
                }
            }
        }
    }

    /**
     * Logs the device location when it is due, then uploads the stored logs.
     */
    public final class LogSyncTask implements Runnable
    {
        /**
         * Holds the enclosing logger so the task can set its flushLatch after uploading.
         */
        private ZoopLogger logger = ZoopLogger.this;
        private int iterationCount = 0;

        @Override
        public final void run(){
            iterationCount++;
            if(iterationCount > 0)
            {
                ParameterStore.getInstance().getIntValue("slf", 3);
                iterationCount = 0;
            }

            try
            {
                LocationThrottle throttle = LocationThrottle.getInstance();
                try
                {
                    // Log the location at most once per throttle interval
                    if(true == ParameterStore.getInstance().getBooleanValue("ldl", true))
                    {
                        // "llecm" gives the interval in minutes, with fallback 1. For 5, the
                        // location is logged only if more than 300000 ms have passed since
                        // lastRunTime.
                        int throttleMinutes = ParameterStore.getInstance().getIntValue("llecm", 1);
                        boolean doLogLocation  = (System.currentTimeMillis() - throttle.lastRunTime > throttleMinutes * (60 * 1000));
                        
                        if(doLogLocation) {
                            
                            // lastRunTime is updated before the location is fetched, so a missing
                            // location still starts a new interval.
                            throttle.lastRunTime = System.currentTimeMillis();
                            Location location = ZoopUtils.getLastKnownLocation();

                            if(location != null)
                            {
                                // The text reads latitude/longitude/accuracy/altitude followed by
                                // time/, with unknown accuracy or altitude left empty. It is
                                // stored as an event of type 16.
                                StringBuffer locationString = new StringBuffer();
                                locationString.append(location.getLatitude());
                                locationString.append('/');
                                locationString.append(location.getLongitude());
                                locationString.append('/');
                                if(location.hasAccuracy())locationString.append(location.getAccuracy());
                                locationString.append('/');
                                if(location.hasAltitude()) locationString.append(location.getAltitude());
                                locationString.append(location.getTime());
                                locationString.append('/');
                                logEvent(locationString.toString());
                            }
                            else logId(677487);
                        }
                    }
                }
                catch(Exception e){
                    logExceptionWithId(677424, e);
                }
            }
            catch(Exception e){
                logId(677361);
            }
            
            // Uploading waits for the high-priority section mutex to open, and any failure of this
            // wait is ignored.
            try{TerminalPayment.getHighPrioritySectionMutex().await();} catch(Exception e3){}
            try
            {
                if(TerminalPayment.getHighPrioritySectionMutex() != null)TerminalPayment.getHighPrioritySectionMutex().await();
                uploadPendingLogs();
                // A fresh single-count latch is installed after each upload, and the next writeLog
                // call counts it down.
                logger.flushLatch = new CountDownLatch(1);
            }
            catch(Exception e2)
            {
                // Failures in the upload step are reported only on the console.
                Log.e("", "Zoop SLT error", e2);
            }
        }
    }
}
