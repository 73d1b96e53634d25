/*
 * Typed static accessors over Android SharedPreferences, for subclasses that name a preferences
 * file and a key by string resource ids. Each getter and setter turns the base id into a file name
 * and the key id into a key string. A getter then reads with a fixed default, and a setter writes
 * one value and commits. Every call opens the file afresh, so the class holds no state of its own.
 * Two boolean helpers use the app's default preferences file instead of a named base.
 */
package com.rendatix.driver.base.legacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BasePref {
	
	/**
	 * Default that getInt returns for a missing key, so a stored -1 can't be told apart from an
	 * absent value.
	 */
	public static final int NO_VALUE_INT = -1;
	
	/**
	 * Both resource ids are resolved through the context, and mode 0 keeps the file private to the
	 * app. Returns the empty string when the key was never set.
	 */
	protected static String get(Context context, int base, int key) {
		SharedPreferences settings = context.getSharedPreferences(context.getString(base), 0);
	    return settings.getString(context.getString(key), "");
	}
	
	protected static void set(Context context, int base, int key, String value) {
		SharedPreferences settings = context.getSharedPreferences(context.getString(base), 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(context.getString(key), value);
		// commit writes before it returns, so a read made right after the setter sees the new
		// value.
		editor.commit();	
	}
	
	protected static int getInt(Context context, int base, int key) {
		SharedPreferences settings = context.getSharedPreferences(context.getString(base), 0);
	    // Reading a key that was stored with a different type makes SharedPreferences throw
	    // ClassCastException.
	    return settings.getInt(context.getString(key), NO_VALUE_INT);
	}
	
	protected static void setInt(Context context, int base, int key, int value) {
		SharedPreferences settings = context.getSharedPreferences(context.getString(base), 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(context.getString(key), value);
		editor.commit();	
	}
	
	/**
	 * A missing long, and likewise a missing float in getFloat, reads as 0, the same as a stored
	 * zero.
	 */
	protected static long getLong(Context context, int base, int key) {
		SharedPreferences settings = context.getSharedPreferences(context.getString(base), 0);
	    return settings.getLong(context.getString(key), 0);
	}
	
	protected static void setLong(Context context, int base, int key, long value) {
		SharedPreferences settings = context.getSharedPreferences(context.getString(base), 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(context.getString(key), value);
		editor.commit();	
	}
	
	protected static float getFloat(Context context, int base, int key) {
		SharedPreferences settings = context.getSharedPreferences(context.getString(base), 0);
	    return settings.getFloat(context.getString(key), 0);
	}
	
	protected static void setFloat(Context context, int base, int key, float value) {
		SharedPreferences settings = context.getSharedPreferences(context.getString(base), 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putFloat(context.getString(key), value);
		editor.commit();
	}
	
	protected static boolean getBoolean(Context context, int base, int key) {
		SharedPreferences settings = context.getSharedPreferences(context.getString(base), 0);
	    return settings.getBoolean(context.getString(key), false);
	}
	
	protected static void setBoolean(Context context, int base, int key, boolean value) {
		SharedPreferences settings = context.getSharedPreferences(context.getString(base), 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(context.getString(key), value);
		editor.commit();
	}
	
	/**
	 * Removes every key in the named file, not only the keys this class wrote.
	 */
	protected static void cleanBase(Context context, int base){
		SharedPreferences settings = context.getSharedPreferences(context.getString(base), 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}

    /**
     * Reads from the app-wide default preferences file rather than a named base, with false for a
     * missing key.
     */
    protected static boolean getBooleanDefault(Context context, int key) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean(context.getString(key), false);
    }

    protected static void setBooleanDefault(Context context, int key, boolean value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(context.getString(key), value);
        editor.commit();
    }

    /**
     * Kept as a string set, so order and repeated values are not kept.
     */
    protected static void setList(Context context, int base, int key, List<String> values) {
        SharedPreferences settings = context.getSharedPreferences(context.getString(base), 0);
        SharedPreferences.Editor editor = settings.edit();
        // Duplicates collapse in the set, so storing [a, b, a] reads back later as {a, b}.
        editor.putStringSet(context.getString(key), new HashSet<>(values));
        editor.commit();
    }

    /**
     * A copy of the stored set, empty when nothing was stored.
     */
    protected static Set<String> getList(Context context, int base, int key) {
        SharedPreferences settings = context.getSharedPreferences(context.getString(base), 0);
        // The set that getStringSet returns must not be changed, so it is copied before it is
        // handed out.
        return new HashSet<>(settings.getStringSet(context.getString(key), new HashSet<String>()));
    }
}
