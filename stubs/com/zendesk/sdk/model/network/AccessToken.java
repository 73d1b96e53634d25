// Stand-in for the Zendesk support SDK's AccessToken (com.zendesk.sdk.model.network), which no
// registry serves: the bearer token IdentityStorage stores as JSON.
package com.zendesk.sdk.model.network;

public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
