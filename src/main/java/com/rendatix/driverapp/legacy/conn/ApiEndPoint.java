/*
 * Holds a request's context and path and leaves sending to subclasses: resolve with only a handler
 * sends a bodiless request, and resolve with data and a method name sends a body.
 */
package com.rendatix.driverapp.legacy.conn;

import android.content.Context;

import com.rendatix.driverapp.legacy.util.BuildUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public abstract class ApiEndPoint {

    private String url;
    private Context context;
    private boolean isAbsoluteUrl;

    public ApiEndPoint(Context context, String url, boolean isAbsoluteUrl) {
        this.context = context;
        this.url = url;
        this.isAbsoluteUrl = isAbsoluteUrl;
    }

    public Context getContext() {
        return context;
    }

    /**
     * A relative path is appended to the base URL that BuildUtil derives from the context, while
     * an absolute one is returned as given.
     */
    public String getUrl() {
        if(!isAbsoluteUrl) {
            return BuildUtil.getUrl(context) + url;
        } else {
            return url;
        }

    }

    public abstract void resolve(AsyncHttpResponseHandler responseHandler);

    public abstract void resolve(String data, String method, AsyncHttpResponseHandler handler);
}
