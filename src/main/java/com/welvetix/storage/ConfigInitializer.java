/*
 * Each call reads the stored JSON array, appends one advice and writes the whole array back. The
 * shared instance and the synchronized method keep two calls from reading the same array and
 * losing an entry.
 */
package com.welvetix.storage;

import com.welvetix.core.ParameterStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the charges the terminal or the network denied (response codes Z1, Z3), with their
 * marketplace and seller, so they can be reported later; stored under "pendingAdvices".
 */
public final class ConfigInitializer {
	private static ConfigInitializer instance = null;

	public static synchronized ConfigInitializer getInstance() {
		if (instance == null) {
			instance = new ConfigInitializer();
		}
		return instance;
	}

	public synchronized void recordPayment(String marketplaceId, String sellerId, JSONObject chargeParameters) throws Exception {
		ParameterStore ps = ParameterStore.getInstance();
		// With no stored list yet, the default "[]" starts an empty array.
		JSONArray advices = new JSONArray(ps.getStringOrDefault("pendingAdvices", "[]"));
		JSONObject advice = new JSONObject();
		advice.put("marketplace_id", marketplaceId);
		advice.put("seller_id", sellerId);
		// Copies the charge through its text, so later changes to the caller's object don't alter
		// the stored advice.
		advice.put("charge", new JSONObject(chargeParameters.toString()));
		advices.put(advice);
		ps.setString("pendingAdvices", advices.toString());
	}
}
