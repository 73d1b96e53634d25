/*
 * Each call reads the stored JSON array, appends one reversal and writes it back, serialized by
 * the synchronized method on the shared instance. Entries keep their recording order.
 */
package com.welvetix.storage;

import com.welvetix.core.ParameterStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the transactions the server approved but the SDK could not complete (no confirmation,
 * card declined them, or the charge was aborted), so they can be undone later; stored under
 * "pendingReversals".
 */
public final class ParameterInitializer {
	private static ParameterInitializer instance = null;

	public static synchronized ParameterInitializer getInstance() {
		if (instance == null) {
			instance = new ParameterInitializer();
		}
		return instance;
	}

	public synchronized void recordTransaction(String marketplaceId, String transactionId) throws Exception {
		ParameterStore ps = ParameterStore.getInstance();
		// With no stored list the default "[]" starts an empty array. Recording the same
		// transaction twice stores two entries, since nothing checks for duplicates.
		JSONArray reversals = new JSONArray(ps.getStringOrDefault("pendingReversals", "[]"));
		JSONObject reversal = new JSONObject();
		reversal.put("marketplace_id", marketplaceId);
		reversal.put("transaction_id", transactionId);
		reversals.put(reversal);
		ps.setString("pendingReversals", reversals.toString());
	}
}
