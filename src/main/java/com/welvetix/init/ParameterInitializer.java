/*
 * Each defaults row supplies a key, a value and a third field, all saved with true. A row is
 * written only when getString returns null for its key.
 */
package com.welvetix.init;

import com.welvetix.core.ParameterStore;
import com.welvetix.core.ZoopDefaults;

/**
 * Loads the built-in parameters (ZoopDefaults.defaultParameters) into the parameter store. A
 * parameter already stored keeps its value, so settings made before the first start stay.
 */
public final class ParameterInitializer {
	public static void initialize() {
		ParameterStore ps = ParameterStore.getInstance();
		for (String[] row : ZoopDefaults.defaultParameters) {
			if (ps.getString(row[0]) == null) {
				ps.saveParameter(row[0], row[1], row[2], true);
			}
		}
	}
}
