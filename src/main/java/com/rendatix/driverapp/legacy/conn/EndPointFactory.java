/*
 * Creates REST endpoints for the request helpers. Every method returns a RestEndPoint, or null
 * when url is null. The HTTP method is chosen later by the resolve call, not by which factory
 * method built the endpoint.
 */
package com.rendatix.driverapp.legacy.conn;

import android.content.Context;

public class EndPointFactory {

    public static ApiEndPoint get(Context context, String url) {
        if (url == null) {
            return null;
        }
        return new RestEndPoint(context, url, false);
    }

    /**
     * Only this overload lets a caller mark the URL as absolute; the others always prefix the base
     * URL.
     */
    public static ApiEndPoint get(Context context, String url, boolean isAbsoluteUrl) {
        if (url == null) {
            return null;
        }
        return new RestEndPoint(context, url, isAbsoluteUrl);
    }

    public static ApiEndPoint post(Context context, String url) {

        if (url == null) {
            return null;
        }
        return new RestEndPoint(context, url, false);
    }

    public static ApiEndPoint put(Context context, String url) {
        if (url == null) {
            return null;
        }
        return new RestEndPoint(context, url, false);
    }

    public static ApiEndPoint delete(Context context, String url) {
        if (url == null) {
            return null;
        }
        return new RestEndPoint(context, url, false);
    }
}
