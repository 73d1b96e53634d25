/*
 * Typed reads and writes over the name/value rows of the ZoopParameters table, on a database
 * opened through LogDatabaseHelper at every call. All reads go through queryValue, which returns
 * null both for a missing row and for any error. Each getter then either substitutes its default
 * for that null or parses it and throws. A static setId, shared by every caller in the process,
 * scopes queries, updates and deletes to one set. Rows with a null setId stay visible to every
 * set.
 */
package com.welvetix.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.math.BigDecimal;

/**
 * The SDK's parameter store: the ZoopParameters table of the SDK's local database. Numeric
 * parameters are named by their id's decimal text.
 * Named parameters stored in the ZoopParameters table, optionally limited to one parameter set.
 */
public final class ParameterStore {
	private static ParameterStore instance = null;

	public static synchronized ParameterStore getInstance() {
		if (instance == null) {
			instance = new ParameterStore();
		}
		return instance;
	}
	
	/**
	 * Overwritten by queryValue and findParameterNames on each call; the write and delete methods
	 * use openDatabase directly.
	 */
	SQLiteDatabase database;
	// Parameter set that reads, writes and deletes are limited to; null means no set.
	private static String setId = null;
	
	/**
	 * Static, so setting it changes the scope of every later read and write in the process,
	 * including calls from other threads.
	 */
	public static void setSetId(String setId) {
		ParameterStore.setId = setId;
	}
		
	/**
	 * Throws NumberFormatException when the parameter is missing, because the null lookup result
	 * is passed to Integer.parseInt.
	 */
	public final int getIntKey(int key) {
		return Integer.parseInt( queryValue( Integer.toString( key ) ) );
	}
	
	/**
	 * Returns 60 only when the parameter is missing or the lookup failed; a stored value that is
	 * not a number still throws NumberFormatException.
	 */
	public final int getIntKeyOrDefault(int key) {
		String r = queryValue(Integer.toString(key));
		if (r == null) return 60;
		return Integer.parseInt(r);
	}
	
	public final int getInt(String parameterName) {
		// Same rules as getIntKey: a missing or non-numeric value throws NumberFormatException.
		return Integer.parseInt( queryValue( parameterName ) );
	}
	
	public final int getIntOrDefault(String parameterName, int defaultValue) {
		String r = queryValue( parameterName );
		// Only null falls back to the default; "abc" still throws, so the default never hides a
		// malformed row.
		if (r == null) return defaultValue;
		return Integer.parseInt( r );
	}
	
	public final boolean getBooleanKey(int key) {
		// A missing row reads as false, but a non-numeric value still throws from
		// getBooleanOrDefault.
		return getBooleanOrDefault( Integer.toString( key ), false);
	}
	
	/**
	 * Unlike getBooleanKey, a missing parameter throws instead of giving false; any nonzero number
	 * such as "2" or "-1" reads as true.
	 */
	public final boolean getBooleanFlagKey(int key) {
		return 0 != Integer.parseInt(queryValue(Integer.toString(key)));
	}
	
	public final boolean getBooleanOrDefault(String parameterName, boolean defaultValue) {
		String x = queryValue(parameterName);
		if (x == null) return defaultValue;
		// Only numeric text is accepted: "true" or "yes" throws NumberFormatException instead of
		// returning the default.
		return 0 != Integer.parseInt( x );
	}
	
	/**
	 * Returns null both when the parameter is missing and when its value is not a valid long, so
	 * callers cannot tell the two apart.
	 */
	public final Long getLong(String parameterName) {
		try {
			String sv = queryValue(parameterName);
			// A null from queryValue makes Long.parseLong throw NumberFormatException, which the
			// catch also turns into null. For example, "12x" and a missing row both return null.
			return Long.valueOf(Long.parseLong(sv));
		} catch (Exception e) {
			return null;
		}
	}
	
	public final Long getLongKey(int key) {
		return getLong(Integer.toString(key));
	}
	
	/**
	 * Missing gives the default, but a malformed value throws rather than falling back.
	 */
	public final long getLongOrDefault(String parameterName, long defaultValue) {
		String sv = queryValue(parameterName);
		if (sv == null) return defaultValue;
		return Long.parseLong(sv);
	}
	
	/**
	 * A missing parameter makes the BigDecimal constructor throw NullPointerException.
	 */
	public final BigDecimal getDecimal(String parameterName) {
		String r = queryValue(parameterName);
		return new BigDecimal(r);
	}
	
	public final String getString(String parameterName) {
		return queryValue(parameterName);
	}
	
	public final String getStringKey(int key) {
		return queryValue(Integer.toString(key));
	}

	public final String getStringOrDefault(String parameterName, String defaultValue) {
		String x = queryValue(parameterName);
		if (x == null) return defaultValue;
		return x;
	}

	public final BigDecimal getDecimalOrDefault(String parameterName, BigDecimal defaultValue) {
		String x = queryValue(parameterName);
		// Only null falls back to the default; "1,5" throws NumberFormatException from the
		// BigDecimal constructor.
		if (x == null) return defaultValue;
		return new BigDecimal(x);
	}
	
	/**
	 * Finds the names of all parameters whose name contains the given text.
	 * @param parameterName text to search for
	 * @return the matching names, or null on error
	 */
	public final String[] findParameterNames(String parameterName){
	  	 try {
	  		 database = openDatabase();
	 		 final TripleDesCipher tr = new TripleDesCipher(database);
	 		 String[] columns = { "name" };
	 		 String selection = "name like ?";
	 		 // The % wildcards make this a substring match. SQLite's LIKE ignores ASCII case by
	 		 // default, so "ztm:" would match too. Any _ or % inside parameterName also acts as a
	 		 // wildcard.
	 		 String[] selectionArgs = { "%" + parameterName + "%" };
	 		 // With a set selected, rows for that set sort ahead of shared rows with a null setId,
	 		 // so a name found in both appears twice, set row first.
	 		 String orderBy = "setId desc";
	 		 // Shared rows (null setId) stay visible alongside the selected set's rows; with no
	 		 // set selected every row matches whatever its setId.
	 		 if (null != ParameterStore.setId) {
	 		 	selection += " and (setId is null or setId = ?)";
	 		 	selectionArgs = new String[] { "%" + parameterName + "%", setId };
	 		 }

	 		 
			 final Cursor c = tr.database.query("ZoopParameters", columns, selection, selectionArgs, null, null, orderBy);
			 // The array is sized from the cursor's count, so no match gives an empty array; null
			 // comes only from the catch below.
			 final String[] ret = new String[c.getCount()];
			 c.moveToFirst();
			 for (int i = 0; i < c.getCount(); i++) {
				 // Column 0 is name, the only column requested.
				 ret[i] = c.getString (0);
				 c.moveToNext();
			 }
			 c.close();
		     return ret;
		 } catch (Exception e) {
		     ZoopLogger.logExceptionWithId(677127, e);
		     return null;
		 }
	}
	
    /**
     * Returns the first matching value, or null when nothing matches or the query throws; errors
     * are logged, never propagated.
     */
    private String queryValue(String parameterName) {
        try {
        	database = openDatabase();
			 final TripleDesCipher tr = new TripleDesCipher(database);
			 String[] columns = { "value" };
			 String selection = "name=?";
			 // String.valueOf turns a null name into the text "null", so getString(null) looks up
			 // a row literally named null.
			 String[] selectionArgs = { String.valueOf(parameterName) };
			 
			 if (null != ParameterStore.setId) {
		 		 	selection += " and (setId is null or setId = ?)";
		 		 	selectionArgs = new String[] { String.valueOf(parameterName), setId };
		 	 }
			 	
			 // Rows for the current set sort ahead of shared rows with a null setId, so when a name
			 // exists in both, the set's value is returned.
			 final Cursor c = tr.database.query("ZoopParameters", columns, selection, selectionArgs, null, null, "setId desc");
			 // The result of moveToFirst is ignored; the count check decides whether column 0 is
			 // read.
			 c.moveToFirst();
			 String ret = null;
			 if (c.getCount() > 0) ret = c.getString(0); 
			 c.close();
		     return ret;
		 } catch (Exception e) {
		     ZoopLogger.logExceptionWithId(677464, e);
		     return null;
		 }
    }
    
	public final void setBoolean(String parameterName, boolean value) {
		if (value) {
			// Booleans are stored as "1" and "0", numeric text that getBooleanOrDefault parses
			// back.
			saveParameterDefault(parameterName, "1", "CURRENT_TIMESTAMP");
		} else {
			saveParameterDefault(parameterName, "0", "CURRENT_TIMESTAMP");
		}
	}
	
	public final void setLong(String parameterName, long value) {
		saveParameterDefault(parameterName, String.valueOf(value),"CURRENT_TIMESTAMP");
	}
	
	public final void setString(String parameterName, String value) {
		// Unlike setBoolean and setLong, which reach this same call through saveParameterDefault,
		// the string setter is called directly; the behaviour is the same.
		saveParameter(parameterName, value, "CURRENT_TIMESTAMP", false);
	}
	
	/**
	 * With a set selected and removeSetId false, only that set's row for the name is updated;
	 * otherwise the update matches on name alone, so every row with that name is rewritten.
	 */
	public final void saveParameter(String parameterName, String value, String date, boolean removeSetId) {

		TripleDesCipher tr = new TripleDesCipher(openDatabase());
		ContentValues contentValues = new ContentValues();
		contentValues.put("value", value);
		contentValues.put("vdate", date);
		contentValues.put("endUserAccessType", 0);
		// With removeSetId false and no set selected, setId is left out of the update, so existing
		// rows keep their own setId.
		if (!removeSetId) {
            if(setId != null)contentValues.put("setId", setId);
		}else{
			// With removeSetId true, the filter below stays on name alone, so every row with the
			// name moves to the shared scope with a null setId.
			contentValues.putNull("setId");
		}

		String strFilter = "name=?";
		String[] filterArgs = { String.valueOf(parameterName) };
		if (!removeSetId && setId != null) {
			strFilter += " and setId = ?";
			filterArgs = new String[] { String.valueOf(parameterName), setId };
		}
		int rowsAffected = tr.database.update("ZoopParameters", contentValues, strFilter, filterArgs);
		// Nothing updated: insert a new row instead
		if (rowsAffected == 0) {
			tr = new TripleDesCipher(openDatabase());
			contentValues = new ContentValues();
			contentValues.put("name", parameterName);
			contentValues.put("value", value);
			contentValues.put("endUserAccessType", 0);
            if (setId != null) contentValues.put("setId", setId);
			// Example: with set "A" selected and only a shared row named n, the update's filter
			// needs setId = "A" and matches nothing. This inserts an "A" row beside the shared
			// one. Reads then return the "A" row first, because setId desc puts nulls last.
			tr.database.insert("ZoopParameters", null, contentValues);
		}
	}


	
	private void saveParameterDefault(String parameterName, String value, String date) {
    	// removeSetId false keeps the write scoped to the current setId.
    	saveParameter(parameterName, value, date, false);
	}
	
	public final void removeParameter(String parameterName) {
		TripleDesCipher tr = new TripleDesCipher(openDatabase());
		ContentValues contentValues = new ContentValues();
		String strFilter = "name=?";
		String[] filterArgs = { String.valueOf(parameterName) };
		// With a set selected, both that set's row and the shared row for the name are deleted;
		// with none selected, every row with the name goes.
		if (null != ParameterStore.setId) {
		 		 	strFilter += " and (setId is null or setId = ?)";
		 		 	filterArgs = new String[] { String.valueOf(parameterName), setId };
	 	 }
		tr.database.delete("ZoopParameters", strFilter, filterArgs);
	}

	public SQLiteDatabase openDatabase() {
		try {
			// Every call asks LogDatabaseHelper's singleton for its writable database.
			// ZoopAPI.initialize is where the Application reaches that helper. A failure becomes
			// IllegalStateException: queryValue and findParameterNames swallow it, while it
			// propagates from saveParameter and removeParameter.
			return LogDatabaseHelper.getInstance().getWritableDatabase();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean getBoolean(String parameterName) {
		// Same as getBooleanOrDefault with false; getBooleanById and isFeatureEnabled below
		// likewise just call getBooleanKey.
		return getBooleanOrDefault(parameterName, false);
	}

	public boolean getBooleanById(int id) {
		return getBooleanKey(id);
	}

	public boolean getBooleanValue(String parameterName, boolean defaultValue) {
		return getBooleanOrDefault(parameterName, defaultValue);
	}

	public boolean isFeatureEnabled(int id) {
		return getBooleanKey(id);
	}

	public int getIntById(int id) {
		// A missing id gives 0 here, unlike getIntKey, which throws, and getIntKeyOrDefault, which
		// gives 60.
		return getIntOrDefault(Integer.toString(id), 0);
	}

	public int getIntValue(String parameterName, int defaultValue) {
		return getIntOrDefault(parameterName, defaultValue);
	}

	public void setIntValue(String parameterName, int value) {
		// Widened to long and stored as decimal text, so getIntValue reads it back unchanged.
		setLong(parameterName, value);
	}

	public String getStringById(int id) {
		return getStringKey(id);
	}

	public String getStringValue(String parameterName) {
		return getString(parameterName);
	}

	/**
	 * Counts the occurrences of an event, under the parameter "event/" followed by its id.
	 */
	public void recordEvent(int eventId) {
		String name = "event/" + eventId;
		// The first event stores 1 (the default 0 plus one) and the next stores 2; a non-numeric
		// stored value throws from getLongOrDefault.
		setLong(name, getLongOrDefault(name, 0) + 1);
	}
}
