// Stand-in for the Zendesk support SDK's AnonymousIdentity (com.zendesk.sdk.model.network), which
// no registry serves: an identity with an optional name and e-mail, an external id and the SDK's
// GUID, stored as JSON by IdentityStorage.
package com.zendesk.sdk.model.network;

public class AnonymousIdentity implements Identity {

    private String name;
    private String email;
    private String externalId;
    private String sdkGuid;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getSdkGuid() {
        return sdkGuid;
    }

    public static class Builder {

        private final AnonymousIdentity identity = new AnonymousIdentity();

        /**
         * Only the external id can be set here; Zendesk's builder also has withNameIdentifier and
         * withEmailIdentifier.
         */
        public Builder withExternalIdentifier(String externalId) {
            identity.externalId = externalId;
            return this;
        }

        public AnonymousIdentity build() {
            return identity;
        }
    }
}
