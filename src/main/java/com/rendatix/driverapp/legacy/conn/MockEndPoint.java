/*
 * Answers API requests from bundled asset files instead of the network. Both resolve overloads
 * ignore their request data and call exec. exec maps the request URL to mock/<path>data.json and
 * parses that file into a MockResponse with the shared Gson. It then hands the response's code,
 * headers and body bytes to the response handler.
 */
package com.rendatix.driverapp.legacy.conn;

import android.content.Context;
import android.util.Log;

import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.legacy.model.MockResponse;
import com.rendatix.driverapp.legacy.util.BuildUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * This endpoint output a mock String
 *
 */
public class MockEndPoint extends ApiEndPoint {
	
	private static final String TAG = MockEndPoint.class.getSimpleName();
	
	public MockEndPoint(Context context, String url) {
		super(context, url, false);
	}
	
	@Override
	public void resolve(AsyncHttpResponseHandler responseHandler) {
		exec(responseHandler);
	}
	
	@Override
	public void resolve(final String data, final String action, final AsyncHttpResponseHandler responseHandler) {
		exec(responseHandler);
	}
	
	public void exec(AsyncHttpResponseHandler responseHandler) {
		String path = "";
		try {
			path = "mock/" + getMockUrl() + "data.json";
			String data = loadFile(path);
			MockResponse res = MainApplication.gson.fromJson(data, MockResponse.class);
			responseHandler.onFinish();
			responseHandler.onSuccess(res.getCode(), res.getHeaders(), res.getData().getBytes());
		} catch (Exception e){
			String message = "MockEndPoint error: " + path + ", " + e.getMessage();
			Log.e(TAG, message);
		}
	}

	/**
	 * The request's path relative to the REST base, which names its folder under mock/ in the
	 * assets; the query string is left out.
	 */
	private String getMockUrl() {
		String path = getUrl().substring(BuildUtil.getUrl(getContext()).length());
		int query = path.indexOf('?');
		return query < 0 ? path : path.substring(0, query);
	}

	public String loadFile(String file) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try{
			InputStream inputStream = getContext().getResources().getAssets().open(file);
			// The buffer is sized from available() and filled by one read. If opening fails, the
			// empty stream yields an empty string.
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			stream.write(buffer);
			stream.close();
			inputStream.close();
		} catch (Exception e) {
			Log.e(TAG, "File " + file + " not found!");
		}
		return stream.toString();
	}

	/**
	 * Same read as the instance method, for callers that have only a Context.
	 */
	public static String loadFile(Context context, String file) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try{
			InputStream inputStream = context.getResources().getAssets().open(file);
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			stream.write(buffer);
			stream.close();
			inputStream.close();
		} catch (Exception e) {
			Log.e(TAG, "File " + file + " not found!");
		}
		return stream.toString();
	}

}
