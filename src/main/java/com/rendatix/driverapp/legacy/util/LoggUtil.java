/*
 * Both overloads open a new DBLog and store the action with the body that DataMaker.getLog builds;
 * the second also passes the extra messages map to getLog.
 */
package com.rendatix.driverapp.legacy.util;

import android.content.Context;

import com.rendatix.driverapp.legacy.conn.DataMaker;
import com.rendatix.driverapp.legacy.sqlite.DBLog;

import java.util.HashMap;

/**
 * Queues a log entry in the log table; SendingLog posts it to the log path of its action.
 */
public class LoggUtil {

    /**
     * @param itineraryPk the order the entry belongs to, or null for none
     */
    public static void addLogg(Context context, String action, String itineraryPk) {
        new DBLog(context).addLog(action, DataMaker.getLog(context, itineraryPk));
    }

    /**
     * The messages map goes to DataMaker.getLog unchanged.
     */
    public static void addLogg(Context context, String action, String itineraryPk, HashMap<String, String> messages) {
        new DBLog(context).addLog(action, DataMaker.getLog(context, itineraryPk, messages));
    }
}
