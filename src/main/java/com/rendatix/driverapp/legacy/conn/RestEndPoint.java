/*
 * Sends requests for an endpoint through a LegacyRestClient that each instance creates in its
 * constructor, using the URL that ApiEndPoint resolves against the base URL.
 */
package com.rendatix.driverapp.legacy.conn;

import android.content.Context;

import com.rendatix.driverapp.data.network.LegacyRestClient;
import com.rendatix.driverapp.data.network.LegacyRestClientMethod;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class RestEndPoint extends ApiEndPoint {

    public final static String ENCODE = "UTF-8";
    public final static String BASE_USER_AGENT = "DriverApp-Android-v";

    private LegacyRestClient legacyRestClient;

    public RestEndPoint(Context context, String url, boolean isAbsoluteUrl) {
        super(context, url, isAbsoluteUrl);
        initClient(context);
    }

    private void initClient(Context context) {
        legacyRestClient = new LegacyRestClient(context);
    }

    /**
     * The bodiless overload always sends a GET with a null body.
     */
    public void resolve(AsyncHttpResponseHandler responseHandler) {
        legacyRestClient.request(LegacyRestClientMethod.GET, getUrl(), null, responseHandler);
    }

    public void resolve(String data, String method, AsyncHttpResponseHandler handler) {
        // The method name is upper-cased before lookup, so post, Post and POST all map through
        // byValue as POST.
        LegacyRestClientMethod legacyRestClientMethod = LegacyRestClientMethod.Companion.byValue(method.toUpperCase());

        legacyRestClient.request(legacyRestClientMethod, getUrl(), data, handler);
    }
}
