// Stand-in for the Zendesk support SDK's AuthenticationType (com.zendesk.sdk.model), which no
// registry serves: the two kinds of identity IdentityStorage stores, by the name it stores them under.
package com.zendesk.sdk.model;

public enum AuthenticationType {
    JWT("jwt"),
    ANONYMOUS("anonymous");

    private final String authenticationType;

    AuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    /** The type stored under the given name, or null for an unknown name. */
    public static AuthenticationType getAuthType(String authenticationType) {
        for (AuthenticationType type : values()) {
            if (type.authenticationType.equals(authenticationType)) {
                return type;
            }
        }
        return null;
    }
}
