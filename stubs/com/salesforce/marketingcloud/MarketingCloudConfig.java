// Stand-in for the Salesforce Marketing Cloud SDK's config (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves: the settings init takes, which the stand-in never sends anywhere.
package com.salesforce.marketingcloud;

import android.content.Context;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

public class MarketingCloudConfig {

    private MarketingCloudConfig() {
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every setter ignores its argument and build returns an empty config, unlike the SDK's
     * builder, which keeps these settings for init.
     */
    public static class Builder {
        @NonNull
        public Builder setApplicationId(@NonNull String applicationId) {
            return this;
        }

        @NonNull
        public Builder setAccessToken(@NonNull String accessToken) {
            return this;
        }

        @NonNull
        public Builder setMid(@NonNull String mid) {
            return this;
        }

        @NonNull
        public Builder setMarketingCloudServerUrl(@NonNull String serverUrl) {
            return this;
        }

        @NonNull
        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delay) {
            return this;
        }

        @NonNull
        public Builder setNotificationCustomizationOptions(@NonNull NotificationCustomizationOptions options) {
            return this;
        }

        @NonNull
        public MarketingCloudConfig build(@NonNull Context context) {
            return new MarketingCloudConfig();
        }
    }
}
