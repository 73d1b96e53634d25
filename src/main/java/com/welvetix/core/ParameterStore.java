package com.welvetix.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * The SDK's parameter store: the ZoopParameters table of the SDK's local database. Numeric
 * parameters are named by their id's decimal text.
 */
public final class ParameterStore extends ParameterStore2 {
	private static ParameterStore instance = null;

	public static synchronized ParameterStore getInstance() {
		if (instance == null) {
			instance = new ParameterStore();
		}
		return instance;
	}

	@Override
	public SQLiteDatabase openDatabase() {
		try {
			return LogDatabaseHelper.getInstance().getWritableDatabase();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean getBoolean(String parameterName) {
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
		return getIntOrDefault(Integer.toString(id), 0);
	}

	public int getIntValue(String parameterName, int defaultValue) {
		return getIntOrDefault(parameterName, defaultValue);
	}

	public void setIntValue(String parameterName, int value) {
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
		setLong(name, getLongOrDefault(name, 0) + 1);
	}
}
