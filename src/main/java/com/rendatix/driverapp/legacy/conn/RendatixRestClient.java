/*
 * Static entry points for the app's legacy HTTP calls. get, post, put and delete first check the
 * URL with isAllowed, then build a RestEndPoint through EndPointFactory and resolve it with the
 * method name. A refused URL only triggers the handler's finish message. postUnrestricted skips
 * that check, postAWS uploads a file to a form's action URL with its own client, and logout posts
 * to the logout URL and then runs a callback.
 */
package com.rendatix.driverapp.legacy.conn;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.model.AWSForm;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public class RendatixRestClient {

    private final static String TAG = RendatixRestClient.class.getSimpleName();

    public final static String RESTRICTED_ACTION_AVAILABILITY = "disponibilidade/";
    public final static String RESTRICTED_ACTION_DRIVER_LOCATION = "motorista/localizacao/";
    public final static String ENCODE = "UTF-8";

    public static void get(final Context context, final String url, final AsyncHttpResponseHandler responseHandler) {
        get(context, url, false, responseHandler);
    }

    /**
     * When isAbsoluteUrl is true, url is sent as given instead of being appended to the base URL.
     */
    public static void get(final Context context, String url, boolean isAbsoluteUrl, final AsyncHttpResponseHandler responseHandler) {
        if (isAllowed(context, url)) {
            ApiEndPoint endPoint = EndPointFactory.get(context, url, isAbsoluteUrl);
            endPoint.resolve(responseHandler);
        } else {
            // Sending only the finish message lets the handler run its onFinish cleanup without a
            // success or failure callback, so callers waiting on those callbacks see nothing.
            responseHandler.sendFinishMessage();
            Log.i(TAG, "URL restricted: " + url);
        }
    }

    public static void post(Context context, String url, String data, AsyncHttpResponseHandler responseHandler) {
        if (isAllowed(context, url)) {
            ApiEndPoint endPoint = EndPointFactory.post(context, url);
            // RestEndPoint upper-cases the lower-case method name to pick the client method.
            endPoint.resolve(data, "post", responseHandler);
        } else {
            responseHandler.sendFinishMessage();
            Log.i(TAG, "URL restricted: " + url);
        }
    }

    public static void put(Context context, String url, String data, AsyncHttpResponseHandler responseHandler) {
        if (isAllowed(context, url)) {
            ApiEndPoint endPoint = EndPointFactory.put(context, url);
            endPoint.resolve(data, "put", responseHandler);
        } else {
            responseHandler.sendFinishMessage();
            Log.i(TAG, "URL restricted: " + url);
        }
    }

    public static void delete(Context context, String url, String data, AsyncHttpResponseHandler responseHandler) {
        if (isAllowed(context, url)) {
            ApiEndPoint endPoint = EndPointFactory.delete(context, url);
            endPoint.resolve(data, "delete", responseHandler);
        } else {
            responseHandler.sendFinishMessage();
            Log.i(TAG, "URL restricted: " + url);
        }
    }

    /**
     * This skips isAllowed, so a null url yields a null endpoint from the factory and a
     * NullPointerException on resolve.
     */
    public static void postUnrestricted(Context context, String url, String data, AsyncHttpResponseHandler responseHandler) {
        ApiEndPoint endPoint = EndPointFactory.post(context, url);
        endPoint.resolve(data, "post", responseHandler);
    }

    /**
     * Sends the signed fields from awsForm and the photo as a multipart form to awsForm's action
     * URL, retrying up to 3 times with a 40 second timeout. Any exception, such as a missing photo
     * file, is only logged, and the handler then receives no callback.
     */
    public static void postAWS(final Context context, AWSForm awsForm, File photo, AsyncHttpResponseHandler responseHandler) {

        try {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("policy", awsForm.getFields().getPolicy());
            params.put("success_action_redirect", awsForm.getFields().getSuccess_action_redirect());
            params.put("AWSAccessKeyId", awsForm.getFields().getAWSAccessKeyId());
            params.put("acl", awsForm.getFields().getAcl());
            params.put("signature", awsForm.getFields().getSignature());
            params.put("key", awsForm.getFields().getKey());
            params.put("x-amz-storage-class", "STANDARD");
            params.put("file", photo);

            client.setMaxRetriesAndTimeout(3, 40 * 1000);
            client.setTimeout(40 * 1000);
            client.post(context, awsForm.getAction(), params, responseHandler);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * A null or empty url is refused through TextUtils.isEmpty before the restricted path check is
     * applied.
     */
    private static boolean isAllowed(Context context, String url) {
        return !TextUtils.isEmpty(url) && (!url.contains(RESTRICTED_ACTION_AVAILABILITY) || !url.contains(RESTRICTED_ACTION_DRIVER_LOCATION));
    }

    /**
     * The logout request has no body, and executeAfterLogout runs on both success and failure. If
     * the logout URL is refused, only the finish message is sent and the callback does not run.
     */
    public static void logout(Context context, final Function0 executeAfterLogout) {
        RendatixRestClient.post(context, context.getString(R.string.url_logout), null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                executeAfterLogout.invoke();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                executeAfterLogout.invoke();
            }
        });
    }
}
