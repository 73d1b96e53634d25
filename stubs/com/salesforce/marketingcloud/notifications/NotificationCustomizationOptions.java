// Stand-in for the Salesforce Marketing Cloud SDK's notification options
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves: the small icon,
// launch intent and channel the stand-in's pushes would use (it shows none).
package com.salesforce.marketingcloud.notifications;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationCustomizationOptions {

    public interface LaunchIntentProvider {
        @Nullable
        PendingIntent getNotificationPendingIntent(@NonNull Context context, @NonNull Object message);
    }

    public interface NotificationChannelIdProvider {
        @NonNull
        String getNotificationChannelId(@NonNull Context context, @NonNull Object message);
    }

    private NotificationCustomizationOptions() {
    }

    @NonNull
    public static NotificationCustomizationOptions create(@DrawableRes int smallIconResId,
                                                          @Nullable LaunchIntentProvider launchIntentProvider,
                                                          @Nullable NotificationChannelIdProvider channelIdProvider) {
        // All three arguments are dropped, while the SDK's options keep them to build the
        // notifications it shows.
        return new NotificationCustomizationOptions();
    }
}
