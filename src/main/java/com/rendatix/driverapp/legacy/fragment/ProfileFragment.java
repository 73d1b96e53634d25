/*
 * Shows the signed-in user's profile from locally stored preferences and refreshes it from the
 * server. onActivityCreated first fills the screen from UserPref, then requests the user by stored
 * id. A successful response is parsed with the shared Gson instance, saved back to UserPref and
 * rendered again by fillScreen, so the views always read from the preferences rather than from the
 * response. A failed request shows an error message and, on 401 or 404, logs the user out.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.model.User;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.ResponseUtil;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

import timber.log.Timber;

public class ProfileFragment extends Fragment {

    private static final String TAG = ProfileFragment.class.getSimpleName();

    // Components
    private BaseMenuActivity activity;
    private ScreenHolder holder;
    /**
     * A process-wide singleton loader that is shared with the rest of the app.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Get instance of the fragment
     *
     * @return new ProfileFragment
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        holder = new ScreenHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires a BaseMenuActivity host. This callback runs after onCreateView, so
        // holder already exists when fillScreen uses it.
        activity = (BaseMenuActivity) getActivity();
        activity.setActionBarTitle(getString(R.string.title_profile));
        // Filling from cached preferences first keeps the screen populated while the request is in
        // flight.
        fillScreen();
        callUserProfile(UserPref.getId(activity));
    }

    public void callUserProfile(String userId) {

        // onFinish hides this indicator after both success and failure.
        activity.showLoadingHorizontal();

        RendatixRestClient
                .get(activity, getString(R.string.url_get_user, userId),
                        new AsyncHttpResponseHandler() {

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                try {
                                    // Any exception here, including a decoding or parse error, is
                                    // only logged and no message is shown.
                                    String response = new String(responseBody, "UTF-8");

                                    User user = MainApplication.gson.fromJson(response, User.class);
                                    // Gson returns null for an empty body, and that case shows the
                                    // JSON error message instead.
                                    if (user != null) {
                                        UserPref.setUser(activity, user);
                                        // Screen holder
                                        fillScreen();
                                    } else {
                                        activity.showMessage(R.string.message_error_json);
                                    }
                                } catch (Exception e) {
                                    Timber.e(e);
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers,
                                    byte[] responseBody, Throwable error) {

                                try {
                                    // Exceptions raised while building the message are only
                                    // logged, and the logout check below still runs.
                                    activity.showMessage(ResponseUtil.getErrorMessage(activity,
                                            activity.getJsonFromBytes(responseBody),
                                            statusCode));
                                } catch (JSONException e) {
                                    Timber.e(e);
                                } catch (UnsupportedEncodingException e) {
                                    Timber.e(e);
                                }

                                // These two statuses end the session whether or not the error
                                // message could be shown.
                                if (statusCode == 401 ||
                                        statusCode == 404) {
                                    ((BaseMenuActivity) activity).errorNavigator.logout();
                                }
                            }

                            @Override
                            public void onFinish() {
                                activity.hideLoadingHorizontal();
                            }

                        });
    }

    private void fillScreen() {


        holder.name.setText(UserPref.getName(activity));
        holder.phone.setText(StringUtil.phoneFormat(UserPref.getPhone1(activity)));
        holder.email.setText(UserPref.getEmail(activity));
        String cnpj = StringUtil.formatCNPJ(UserPref.getCnpj(activity));
        holder.cnpj.setText(cnpj);

        // Load image
        if (!StringUtil.isEmpty(UserPref.getImage(activity))) {
            imageLoader.displayImage(UserPref.getImage(activity), holder.profileImage);
        }

        // The listener is set again on every fill, and each new one replaces the previous one.
        holder.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showLogoutDialog();
            }
        });

        // While the user is marked as working, the logout button is hidden and an explanatory
        // message is shown in its place.
        if (UserPref.isWorking(activity)) {
            holder.logout.setVisibility(View.GONE);
            holder.logoutBlockedMessage.setVisibility(View.VISIBLE);
        } else {
            holder.logout.setVisibility(View.VISIBLE);
            holder.logoutBlockedMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Caches this layout's views, looked up once when the view is created.
     */
    private class ScreenHolder {

        private TextView name;
        private TextView email;
        private TextView phone;
        private TextView cnpj;
        private TextView logout;
        private CircleImageView profileImage;
        private TextView logoutBlockedMessage;

        public ScreenHolder(View view) {
            name = (TextView) view.findViewById(R.id.profile_name);
            email = (TextView) view.findViewById(R.id.profile_email);
            phone = (TextView) view.findViewById(R.id.profile_phone);
            cnpj = (TextView) view.findViewById(R.id.profile_cnpj);
            logout = (TextView) view.findViewById(R.id.profile_logout);
            profileImage = (CircleImageView) view.findViewById(R.id.profile_image);
            logoutBlockedMessage = (TextView) view.findViewById(R.id.profile_logout_blocked_message);
        }

    }

}
