// Stand-in for the Insider marketing SDK (com.useinsider:insider), which no registry serves.
// A marketing service: it records nothing and sends nothing, and shows no push of its own.
package com.useinsider.insider;

import android.app.Application;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class Insider {

    /** The one instance the app talks to. */
    public static final Insider Instance = new Insider();

    private final InsiderUser currentUser = new InsiderUser();

    private Insider() {
    }

    public void init(Application application, String partnerName) {
    }

    public void setSplashActivity(Class<?> splashActivity) {
    }

    public void handleFCMNotification(Context context, RemoteMessage remoteMessage) {
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }
}
