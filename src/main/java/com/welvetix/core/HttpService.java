/*
 * Builds one Android HTTP client per call and sends JSON bodies to the server, using msu as the
 * basic-auth user with an empty password, a shared User-Agent string and a timeout read from
 * ParameterStore. request and postWithTuid block on a SyncHttpClient whose handler writes the
 * parsed body, a stored exception and a completion flag into single-slot arrays, which are read as
 * soon as the library call returns. post, put, get, sendCharge and sendConfirmation are thin
 * wrappers over those two. sendJsonAsync instead sends a PUT on an AsyncHttpClient and reports
 * only success or failure through Callback. The singleton's userAgent is set on the first
 * getInstance call and grown by appendUserAgent, and the client field holds the client of the
 * latest blocking call, which is the one cancelRequests targets.
 */
package com.welvetix.core;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.welvetix.api.ZoopAPI;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.HttpResponseException;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends JSON requests to the Zoop servers.
 */
public final class HttpService {
	
	private static HttpService instance = null;
	/**
	 * Read each time a client is created, so appendUserAgent changes only requests started
	 * afterwards.
	 */
	private String userAgent = null;
	/**
	 * Replaced by every request and postWithTuid call and read only by cancelRequests.
	 */
	private SyncHttpClient client = null;
	
	/**
	 * The base User-Agent is set only when the instance is first created, so later calls keep any
	 * text already appended through appendUserAgent.
	 */
	public static HttpService getInstance() {
		if (null == instance) {
			instance = new HttpService();
			instance.userAgent = "Zoop (Android) SDK/";
		}
		return instance;
	}
	
	/**
	 * Each call concatenates onto the current value, so calls with "a" and then "b" yield the base
	 * text followed by "ab".
	 */
	public final void appendUserAgent(String ua) {
		userAgent += ua;
	}
	
	/**
	 * Sends a JSON object with PUT without waiting for the answer.
	 * @param uri
	 * @param msu basic auth user
	 * @param jo
	 * @param callback told about success or failure
	 */
	public final void sendJsonAsync(String uri, String msu, JSONObject jo, final Callback callback) {
		// If pretty-printing the body throws, the log line falls back to the bare uri.
		String s = uri;
		try {
			s = uri + "\njo=" + jo.toString(5);
		} catch (Exception e) {
			ZoopLogger.logExceptionWithId(677337, e);
		}
		
		// The 1 matches the PUT method code used by request.
		ZoopLogger.logMessageNumber(677336, s, 1L);

		try {
			// A fresh client is built per call, and any setup error below, including a failing
			// StringEntity, is only logged, so the callback is never invoked for it.
			AsyncHttpClient client = new AsyncHttpClient();

			client.setUserAgent( userAgent );
			client.setBasicAuth(msu, "" );
			// Uses the value stored under "HTTP Timeout", with 10 as the fallback passed in;
			// request and postWithTuid read it the same way.
			int timeout = ParameterStore.getInstance().getIntOrDefault("HTTP Timeout", 10);
			client.setTimeout( timeout );
			
			StringEntity se = new StringEntity(jo.toString());
			ZoopLogger.logMessageExtra(677157, uri, "\nJSON=\n" + jo.toString(5));
			// The JSONObject success path guards the callback with a try, while the array and
			// string overloads let a callback exception propagate into the library.
			JsonHttpResponseHandler rh = new JsonHttpResponseHandler() {
				
				@Override
		        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					ZoopLogger.deleteLogRange(677158, statusCode);
					try {
						callback.onSuccess();
					} catch (Exception e) {
						ZoopLogger.logExceptionWithId(677159, e);
					}
		        }
				
				// False leaves the library's asynchronous dispatch of these callbacks in place,
				// unlike the blocking handlers in request and postWithTuid.
				@Override
				public boolean getUseSynchronousMode() {
					return false;
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
					callback.onSuccess();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, String responseString) {
					callback.onSuccess();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray response) {
					callback.onFailure();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
					callback.onFailure();
				}

		        @Override
		        public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
		        	// Whatever the cause (a connect timeout, an HTTP status error or anything
		        	// else), the caller receives only onFailure with no details, and the cause
		        	// only decides which branch returns.
		        	try {
		        		JSONObject err = new JSONObject();
		        		JSONObject jo2 = new JSONObject();
		        		jo2.put("error", err);
		        		err.put("status_code", 8781006);
		        		if (e.getCause() instanceof ConnectTimeoutException) {
		        			err.put("status_subcode", 408);
		        			err.put("type", "Client network timeout");
		        			callback.onFailure();
		        			return;
		        		}
		        		if (e.getCause() instanceof HttpResponseException) {
		        			HttpResponseException hre = (HttpResponseException) e.getCause();
		            		err.put("status_subcode", hre.getStatusCode());
		        			err.put("type",  "Unknown client network timeout");
		        			callback.onFailure();
		        			return;
		        		}
	        			err.put("status_subcode", 0);
	        			
	        			callback.onFailure();
		        	} catch (Exception e2) { 
		    			callback.onFailure();
		    		} 
		        }				
			};
			
			ZoopLogger.logMessage(677140, uri);
			ZoopLogger.logMessage(677141,jo.toString());
			client.addHeader("Content-Type", "application/json");
			// Returns without waiting, and the handler above reports the outcome later.
			client.put(TripleDesCipher.context.getApplicationContext(), uri, se, "application/json", rh);

			
		} catch (Exception e) {
			ZoopLogger.logExceptionWithId(677143, e);
		}
	}
	
	/**
	 * 
	 * @param uri
	 * @param msu
	 * @param jo2
	 * NOTE: jo2 may be null.
	 * @return the response body as a json object
	 * @throws Exception
	 */
	public final JSONObject post(String uri, String msu, JSONObject jo2) throws Exception {
		// 2 selects POST in request. Because no eTag is passed, a 304 answer becomes a
		// ZoopException rather than a null result.
		return request(2, uri, msu, jo2, null, null);
	}
	
	public final JSONObject put(String uri, String msu, JSONObject jo2) throws Exception {
		return request(1, uri, msu, jo2, null, null);
	}

	/**
	 * Posts a charge; the client id goes in the X-Zoop-TUID header so that a retried charge is
	 * recognised by the server.
	 */
	public final JSONObject sendCharge(String uri, String msu, JSONObject charge, String clientId) throws ZoopException, Exception {
		return postWithTuid(uri, msu, charge, clientId);
	}

	/**
	 * Confirms (or undoes) a charge the server approved.
	 */
	public final JSONObject sendConfirmation(String uri, String msu, JSONObject confirmation) throws Exception {
		// Goes through put and request, so, unlike sendCharge, no X-Zoop-TUID header is added.
		return put(uri, msu, confirmation);
	}

	public final JSONObject get(String uri, String msu) throws Exception {
		// Method 3 ignores any body, so none is passed.
		return request(3, uri, msu, null, null, null);
	}
	
	public final void cancelRequests() {
		// Reaches only the client of the most recent request or postWithTuid call; the clients
		// made in sendJsonAsync and postText are local.
		if (null != client) client.cancelAllRequests(true);
	}


	/**
	 * Sends a request and waits for the answer.
	 * @param method 1 PUT, 2 POST, 3 GET, 4 DELETE
	 * @param eTag sent as If-None-Match when not null
	 * @param newETag receives the ETag of the response when not null
	 * @return the response body, or null if the server answered "not modified" to an eTag
	 */
	public final JSONObject request(int method, String uri, String msu, JSONObject jo2
			, String eTag, final StringBuffer newETag) throws ZoopException, Exception {

		String s = uri;
		try {
			if (null != jo2) s += "\njson=" + jo2.toString(5);
			
			if (null != eTag) s += "\neTag=" + eTag;
			// Logs the buffer's current contents, which the success handler may then extend.
			if (null != newETag) s += ", newETag=" + newETag;
		} catch (Exception e) {
			ZoopLogger.logExceptionWithId(677338, e);
		}
		ZoopLogger.logMessageNumber(677300, s, method);
		
		// Single-slot arrays let the anonymous handler, which can capture only final locals, hand
		// its results back; they are read right after the blocking call returns.
		final JSONObject[] retJo = new JSONObject[1];
		final Exception[] cachedEx = new Exception[1];
		final boolean[] completed = new boolean[] { false };

		int timeout = ParameterStore.getInstance().getIntOrDefault("HTTP Timeout", 10);
    	// Stored in the shared field so cancelRequests can reach this request.
    	client = new SyncHttpClient();

		client.setUserAgent( userAgent );
		if (null != msu) client.setBasicAuth(msu, "" );
		client.setTimeout( timeout );
		
		// The header belongs to this fresh client, so an If-None-Match never carries over into a
		// later request.
		if (null != eTag) client.addHeader("If-None-Match", eTag);

		StringEntity se = null;
		// A null jo2 leaves se null, so PUT, POST and DELETE go out without a body.
		if (null != jo2) se = new StringEntity(jo2.toString());
		JsonHttpResponseHandler rh = new JsonHttpResponseHandler() {
			@Override
	        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				ZoopLogger.deleteLogRange(677154, statusCode);
	        	try {
	        		if (null != newETag) {
	        			// Every header named ETag, compared ignoring case, is appended, so two
	        			// such headers would end up joined in one string.
	        			for (Header h: headers) {
	        				if (0 == h.getName().compareToIgnoreCase("ETag")) {
	        					newETag.append(h.getValue());		
	        				}
	        			}
	        		}
					retJo[0] = response;
					completed[0] = true;
				} catch (Exception e) {
					ZoopLogger.logExceptionWithId(677155, e);
					completed[0] = false;
					cachedEx[0] = e;
				}
	        }
			
			@Override
			public boolean getUseSynchronousMode() {
				// True makes the library run these callbacks on the calling thread before
				// client.put, post, delete or get returns, which is what lets completed be checked
				// right afterwards.
				return true;
			}
			
			@Override
			public void onFailure(int statusCode, Header[] content, String headers, Throwable throwable) {
				ZoopLogger.logExceptionWithId(677463, throwable);
				ZoopException z = new ZoopException(677463, statusCode, null);
				cachedEx[0] = z;
				completed[0] = false;
				
			}

	        @Override
	        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				ZoopLogger.logId(677186);
	        	try {
					ZoopLogger.logExceptionWithId(677189, throwable);
					// If errorResponse is null or cannot be printed, the exception stored by the
					// inner catch is later overwritten by the status-based ZoopException set
					// below.
					try {
						ZoopLogger.logMessageNumber(677187, "JSON=\n" + errorResponse.toString(5), statusCode);
					} catch (Exception e) {
						cachedEx[0] = e;
						completed[0] = false;
					}    	
					// Example: with eTag "v1" and a 304 answer, retJo stays null and completed is
					// true, so request returns null. Without an eTag, the same 304 becomes
					// ZoopException 677279.
					if (304 == statusCode) { //not modified
						if (null != eTag) {
							retJo[0] = null;
							completed[0] = true;
							return;
						} else {
							cachedEx[0] = new ZoopException(677279, statusCode, errorResponse);
							completed[0] = false;
							return;
						}
					}
					
					// A 500 and every other status give ZoopExceptions that differ only in their
					// code, 677280 versus 677281.
					if (500 == statusCode) {
						cachedEx[0] = new ZoopException(677280, statusCode, errorResponse);
						completed[0] = false;
						return;
					}
					
					cachedEx[0] = new ZoopException(677281, statusCode, errorResponse);
					completed[0] = false;
				} catch (Exception e) {
					ZoopLogger.logExceptionWithId(677188, e);
					completed[0] = false;
					cachedEx[0] = e;
					return;
				}    	
	        }
		};

		
		// A method outside 1 to 4 sends nothing, so completed stays false with no stored
		// exception, and the generic exception below is thrown.
		if (1 == method) { //PUT
			ZoopLogger.logMessageExtra(677151,uri, "");
			client.put(TripleDesCipher.context.getApplicationContext(), uri, se, "application/json", rh);
		} else if (2 == method) { //POST
			ZoopLogger.logMessageExtra(677152,uri, "");
			client.post(TripleDesCipher.context.getApplicationContext(), uri, se, "application/json", rh);
		} else if (4 == method) { //DELETE
			ZoopLogger.logMessageExtra(677152,uri, "");
			client.delete(TripleDesCipher.context.getApplicationContext(), uri, se, "application/json", rh);
		} else if (3 == method) { //GET
			ZoopLogger.logMessage(677190,uri);
			client.get(TripleDesCipher.context.getApplicationContext(), uri, rh);
		}
		
		
		if (!completed[0]) {
			ZoopLogger.logId(677145);
			// The exception stored by a handler is rethrown as itself; when none was stored, a
			// generic one is thrown.
			if (null == cachedEx[0]) throw new Exception("No usable response");
			throw cachedEx[0];
		}
		ZoopLogger.logId(677146);
		// Holds whatever onSuccess received, or null from the 304-with-eTag branch.
		return retJo[0];
	}
	
	/**
	 * Sends a POST request with an X-Zoop-TUID header and waits for the answer.
	 */
	public final JSONObject postWithTuid(String uri, String msu, JSONObject jo2, String tuid) throws ZoopException, Exception {
		// Logged with 2, the POST code used by request.
		ZoopLogger.logMessageNumber(677300, uri, 2);
		final JSONObject[] retJo = new JSONObject[1];
		final Exception[] cachedEx = new Exception[1];
		final boolean[] completed = new boolean[] { false };
		
    	int timeout = ParameterStore.getInstance().getIntOrDefault("HTTP Timeout", 10);
		client = new SyncHttpClient();

		client.setUserAgent( userAgent );
		if (null != msu) client.setBasicAuth(msu, "" );
		client.setTimeout( timeout );
		
		// Without a tuid the request still goes out, just without the header, after a warning is
		// logged.
		if (null != tuid) {
			client.addHeader("X-Zoop-TUID", tuid);
		} else {
			ZoopLogger.logWarningId(677495);
		}
		
		StringEntity se = null;
		if (null != jo2) se = new StringEntity(jo2.toString());
		// Same handler shape as in request, except that ETags are ignored and there is no 304
		// case, so a 304 becomes ZoopException 677281.
		JsonHttpResponseHandler rh = new JsonHttpResponseHandler() {
			@Override
	        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				ZoopLogger.deleteLogRange(677154, statusCode);

	        	try {
					retJo[0] = response;
					completed[0] = true;
				} catch (Exception e) {
					ZoopLogger.logExceptionWithId(677155, e);
					completed[0] = false;
					cachedEx[0] = e;
				}
	        }
			@Override
			public boolean getUseSynchronousMode() {
				return true;
			}
			
			@Override
			public void onFailure(int statusCode, Header[] content, String headers, Throwable throwable) {
				ZoopLogger.logExceptionWithId(677463, throwable);
				ZoopException z = new ZoopException(677463, statusCode, null);
				cachedEx[0] = z;
				completed[0] = false;
				
			}

	        @Override
	        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				ZoopLogger.logId(677186);
	        	try {
					ZoopLogger.logExceptionWithId(677189, throwable);
					try {
						ZoopLogger.logMessageNumber(677187, "JSON=\n" + errorResponse.toString(5), statusCode);
					} catch (Exception e) {
						cachedEx[0] = e;
						completed[0] = false;
					}    	

					
					if (500 == statusCode) {
						cachedEx[0] = new ZoopException(677280, statusCode, errorResponse);
						completed[0] = false;
						return;
					}
					
					cachedEx[0] = new ZoopException(677281, statusCode, errorResponse);
					completed[0] = false;
				} catch (Exception e) {
					ZoopLogger.logExceptionWithId(677188, e);
					completed[0] = false;
					cachedEx[0] = e;
					return;
				}    	
	        }
		};

		

		ZoopLogger.logMessageExtra(677152,uri, "");

		// Blocks until the synchronous handler has run, as in request.
		client.post(TripleDesCipher.context.getApplicationContext(), uri, se, "application/json", rh);
		
		
		if (!completed[0]) {
			ZoopLogger.logId(677145);
			if (null == cachedEx[0]) throw new Exception("No usable response");
			throw cachedEx[0];
		}
		ZoopLogger.logId(677146);
		return retJo[0];
	}

	/**
	 * Uploads a text as a text/plain file to the configured log address.
	 * @param text
	 * @param filename
	 * @param responseHandler
	 */
	public final void postText(String text, String filename, AsyncHttpResponseHandler responseHandler) {
		// The text is sent as a multipart file part named after filename, through a blocking
		// client whose outcome goes only to responseHandler. Errors in building the part or in
		// sending are logged, not thrown.
		RequestParams rp = new RequestParams();
		ByteArrayInputStream bais = null;
		try {
			bais = new ByteArrayInputStream(text.getBytes("utf-8"));
		} catch (UnsupportedEncodingException e1) {
		}
		try {
			rp.put(filename, bais, filename, "text/plain");
		} catch (Exception e) {
			ZoopLogger.logExceptionWithId(677147, e);
		}

		try {
			SyncHttpClient client = new SyncHttpClient();
			client.setUserAgent( userAgent );
			client.post(ParameterStore.getInstance().getStringKey(878198), rp, responseHandler);
		} catch (Exception e ) {
			ZoopLogger.logExceptionWithId(677148, e);
		}
		
	}
	
	/**
	 * Replaces every occurrence of the literal MARKETPLACE_ID, so "/marketplaces/MARKETPLACE_ID/x"
	 * with the id "m1" becomes "/marketplaces/m1/x". A null id makes String.replace throw a
	 * NullPointerException.
	 */
	public static String replaceMarketplaceId(String url) throws Exception {
		String marketplaceId = ZoopAPI.getInstance().getMarketplaceId();
		url = url.replace("MARKETPLACE_ID", marketplaceId);
		return url;
	}
	
	/**
	 * Receives the outcome of sendJsonAsync, carrying no status code or body.
	 */
	public interface Callback {
		public void onSuccess();
		
		public void onFailure();
	}

}
