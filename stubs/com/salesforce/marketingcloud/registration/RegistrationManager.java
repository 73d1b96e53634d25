// Stand-in for the Salesforce Marketing Cloud SDK's registration manager
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves: contact keys and
// attributes are recorded nowhere and sent nowhere.
package com.salesforce.marketingcloud.registration;

import androidx.annotation.NonNull;

public class RegistrationManager {

    @NonNull
    public Editor edit() {
        return new Editor();
    }

    public static class Editor {
        @NonNull
        public Editor setContactKey(@NonNull String contactKey) {
            return this;
        }

        @NonNull
        public Editor setAttribute(@NonNull String key, @NonNull String value) {
            return this;
        }

        @NonNull
        public Editor clearAttribute(@NonNull String key) {
            return this;
        }

        public boolean commit() {
            // Edits are dropped and commit always returns true, while the SDK's editor saves them
            // for registration.
            return true;
        }
    }
}
