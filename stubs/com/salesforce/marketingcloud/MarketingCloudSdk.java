// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves. A marketing service: init reports success at once, requestSdk hands
// the instance to its listener once init has run (earlier requests wait for it), and the
// registration and push managers record nothing and send nothing.
package com.salesforce.marketingcloud;

import android.content.Context;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.ArrayList;
import java.util.List;

public class MarketingCloudSdk {

    public enum InitializationStatus { SUCCESS }

    public interface InitializationListener {
        void complete(@NonNull InitializationStatus status);
    }

    public interface WhenReadyListener {
        void ready(@NonNull MarketingCloudSdk sdk);
    }

    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();

    private final RegistrationManager registrationManager = new RegistrationManager();
    private final PushMessageManager pushMessageManager = new PushMessageManager();

    private MarketingCloudSdk() {
    }

    public static void init(@NonNull Context context, @NonNull MarketingCloudConfig config,
                            @NonNull InitializationListener listener) {
        List<WhenReadyListener> ready;
        synchronized (MarketingCloudSdk.class) {
            if (instance == null) instance = new MarketingCloudSdk();
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        // Success is reported at once on the caller's thread, unlike the SDK, which initializes in
        // the background and can report a failed status.
        listener.complete(InitializationStatus.SUCCESS);
        for (WhenReadyListener each : ready) each.ready(instance);
    }

    public static void requestSdk(@NonNull WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (MarketingCloudSdk.class) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    @NonNull
    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    @NonNull
    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }
}
