/*
 * Holds the Application and the account identifiers for the whole process. getInstance creates one
 * ZoopAPI lazily. getApplicationContext and the three getters return null until initialize has
 * run. initialize passes the same Application to TripleDesCipher's static fields and to
 * LogDatabaseHelper, the helper that ParameterStore opens its database through.
 */
package com.welvetix.api;

import android.app.Application;
import android.content.Context;

import com.welvetix.core.LogDatabaseHelper;
import com.welvetix.core.TaskRunner;
import com.welvetix.core.TripleDesCipher;

/**
 * Entry point of the SDK: holds the application and the marketplace, seller and publishable key
 * that every charge and void is made for.
 */
public final class ZoopAPI {
	private static ZoopAPI instance = null;
	private static Application application = null;

	private String marketplaceId = null;
	private String sellerId = null;
	private String publishableKey = null;

	public static ZoopAPI getInstance() {
		if (instance == null) {
			instance = new ZoopAPI();
		}
		return instance;
	}

	public static Context getApplicationContext() {
		return application;
	}

	/**
	 * Opens the SDK's local store, loads the built-in parameters on the first start and keeps the
	 * account the charges are made for.
	 */
	public void initialize(Application app, String marketplaceId, String sellerId, String publishableKey) {
		// application is static while the ids are instance fields, and a later initialize replaces
		// all of them.
		application = app;
		TripleDesCipher.application = app;
		TripleDesCipher.context = app;
		LogDatabaseHelper.setApplication(app);
		this.marketplaceId = marketplaceId;
		this.sellerId = sellerId;
		this.publishableKey = publishableKey;
		// This only creates the TaskRunner singleton; the returned instance is discarded.
		TaskRunner.getInstance();
	}

	public String getMarketplaceId() {
		return marketplaceId;
	}

	public String getSellerId() {
		return sellerId;
	}

	public String getPublishableKey() {
		return publishableKey;
	}
}
